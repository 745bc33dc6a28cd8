/*
 * Launches the driver selection screen and, when it returns with RESULT_OK, puts the driver from
 * the "driver" extra into the view model's replacement-driver live data.
 */
package com.lanvozo.shipper.activity.order

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanvozo.shipper.activity.driver.SelectDriverActivity
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity
import com.lanvozo.shipper.util.result.SimOnActivityResultListener
import com.lanvozo.shipper.util.result.SimpResult

internal class SelectDriverClickListener(private val activity: ConfigOrderNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SimpResult.getInstance().startActivityForResult(activity, Intent(activity, SelectDriverActivity::class.java),
            object : SimOnActivityResultListener {
                override fun simpOnActivityResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        // A null Intent or a missing extra sets the value to null, while any other
                        // result code leaves the value untouched.
                        activity.mConfigOrderVM.replaceDriverInfoLD.value =
                            data?.getSerializableExtra("driver") as ConfigDriverEntity.Driver?
                    }
                }
            })
    }
}
