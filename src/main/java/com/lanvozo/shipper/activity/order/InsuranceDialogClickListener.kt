/*
 * Opens the insurance dialog with the current package price pair; its callback stores the returned
 * pair in the view model and shows that pair's total premium.
 */
package com.lanvozo.shipper.activity.order

import android.view.View
import android.widget.TextView
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.entity.CalculateBean
import kotlin.Pair

internal class InsuranceDialogClickListener(private val activity: ConfigOrderNewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = ConfigOrderNewActivity.InsuranceDialog()
        dialog.pckPrice = activity.mConfigOrderVM.pckPrice
        dialog.callBack = object : CallBack<Pair<Double, CalculateBean>?> {
            override fun call(t: Pair<Double, CalculateBean>?) {
                activity.mConfigOrderVM.pckPrice = t
                // A null pair, bean or premium leaves the label empty.
                activity.findViewById<TextView>(R.id.tv_insurance).text = t?.second?.premiumAmountTotal?.toString()?:""
            }
        }
        dialog.show(activity.supportFragmentManager, "")
    }
}
