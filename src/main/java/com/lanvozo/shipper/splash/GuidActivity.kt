/*
 * Shows the first-launch guide as an image banner; its confirm button records that the guide was
 * seen and moves on. The bottom bar holding the button is visible only on the last page. Confirm
 * goes to the privacy screen while show_privacy is unset or true, and to the main screen
 * otherwise.
 */
package com.lanvozo.shipper.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.databinding.ActivityGuideBinding
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.utils.clickWithTrigger
import com.weldevo.base.utils.DataStoreUtils

class GuidActivity : JBaseActivity() {

    private val viewBind: ActivityGuideBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGuideBinding.inflate(layoutInflater)
    }

    companion object{
        const val GUID_SHOW = "guid_show"
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        viewBind.tvConfirm.clickWithTrigger {
            // Written as false before navigating, so later reads of GUID_SHOW see the guide as
            // already shown.
            DataStoreUtils.getInstance().putDataBlock(GUID_SHOW, false)
            if (DataStoreUtils.getInstance().getDataBlocking("show_privacy", true)) {
                startActivity(Intent(this, PrivacyActivity::class.java))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }

        viewBind.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // The last page is size - 1; with the single image created below, that is position
                // 0.
                viewBind.llBottom.visibility = if (position == viewBind.banner.data.size - 1) View.VISIBLE else View.INVISIBLE
            }
        })


        viewBind.banner.setAdapter(GuidImageAdapter())
            .setLifecycleRegistry(lifecycle)
            .create(mutableListOf(R.mipmap.image_guide_1))
    }

}
