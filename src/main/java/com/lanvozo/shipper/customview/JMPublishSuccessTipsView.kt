/*
 * Shows a tip banner that slides in from the top of a container. showWithAnimation attaches and
 * animates it; the close icon, or a delayed hideWithAnimation when autoDismiss is set, detaches
 * it. Each exit removes the view through its current parent, so whichever runs second finds no
 * ViewGroup parent and does nothing.
 */
package com.lanvozo.shipper.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.lanvozo.shipper.R
import com.lanvozo.shipper.utils.MainHandler
import com.lanvozo.shipper.utils.ScreenUtils

class JMPublishSuccessTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    var iv_close: ImageView? = null

    init {
        //加载xml 赋予 root layout
        LayoutInflater.from(context).inflate(R.layout.layout_snatch_publish_success, this)
        iv_close = this.findViewById(R.id.iv_publish_close)
        iv_close?.setOnClickListener {
            (parent as? ViewGroup)?.removeView(this@JMPublishSuccessTipsView)
        }
    }

    fun showWithAnimation(viewGroup: ViewGroup?, autoDismiss: Boolean = true) {
        viewGroup ?: return
        viewGroup.addView(this)
        // Starts one view height above its resting place, then settles at status bar height plus
        // 5dp over 500 ms.
        translationY = -height.toFloat()
        animate()
                .translationY(ScreenUtils.getStatusBarHeight(context).toFloat() + ScreenUtils.dip2px(context, 5f))
                .setDuration(500)
                .setInterpolator(OvershootInterpolator(0.7f))
                .start()
        if (autoDismiss) {
            // Hides 2000 ms after the call, so the slide-out starts about 1.5 s after the 500 ms
            // slide-in ends.
            MainHandler.postDelayed({ hideWithAnimation() }, 2000)
        }
    }

    private fun hideWithAnimation() {
        animate()
                .translationY(-height.toFloat())
                .setDuration(500)
                .withEndAction {
                    (parent as? ViewGroup)?.removeView(this@JMPublishSuccessTipsView)
                }
                .start()
    }

    /**
     *   将事件交给我消费了，不再让上层处理
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
