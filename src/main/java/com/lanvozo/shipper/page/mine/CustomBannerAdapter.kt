/*
 * Each banner page shows a label chosen from openStage and subOpenStage, and a click on a page
 * reports its position and view to callBack.
 */
package com.lanvozo.shipper.page.mine

import android.view.View
import android.widget.TextView

import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack2
import com.lanvozo.shipper.bean.XishangStepBean
import com.lanvozo.shipper.utils.clickWithTrigger
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class CustomBannerAdapter : BaseBannerAdapter<XishangStepBean>() {

    var callBack: CallBack2<Int, View>? = null


    override fun bindData(
        holder: BaseViewHolder<XishangStepBean>,
        data: XishangStepBean,
        position: Int,
        pageSize: Int
    ) {
        val tvState = holder.findViewById<TextView>(R.id.tv_state)

        // In stage 1, subOpenStage 1 shows open now, 2 shows under review and any other value
        // shows reapply. In stage 2, values 1 and 2 show payment verification and other values set
        // no text. Any other stage shows the account entry.
        when (data.openStage) {
            1 -> when (data.subOpenStage) {
                "1" -> tvState.text = "立即开启"
                "2" -> tvState.text = "审核中..."
                else -> tvState.text = "再次申请"
            }
            2 -> when (data.subOpenStage) {
                "1" -> tvState.text = "打款验证"
                "2" -> tvState.text = "打款验证"
            }
            else -> {
                tvState.text = "查看锡商账户"
            }
        }

        // The listener is set again on every bind, and with no callBack set a click does nothing.
        holder.itemView.clickWithTrigger {
            callBack?.call(position, it)
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.view_xishang_entrance
    }
}
