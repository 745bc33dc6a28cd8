/*
 * Turns the fetched share data into a ShareParam and opens the share-type dialog with it, hiding
 * the loading state first. Failures hide loading and toast the message.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.share.ShareParam

class ShareEntityCallback(private val activity: SnatchDetailActivity) :
    RemoteDataCall<ShareEntity> {
    override fun successCall(shareEntity: ShareEntity) {
        activity.dismissLoading()

        val param = ShareParam().apply {
            text = shareEntity.content
            // The title joins the two city abbreviations with a dash, then appends fixed text that
            // contains the car length. For example, cities A and B give a title that starts with
            // "A—B".
            title = shareEntity.run { "$fromCityAbbr—$toCityAbbr" } + " 货源找${shareEntity.carLength}车—发货找车上安途"
            url = shareEntity.h5PageUrl
            thumbUrl = shareEntity.iconPath
        }

        // Each success shows a new dialog instance, and the param is assigned before show is
        // called.
        ShareTypeDialog().apply { shareParam = param }
            .show(activity.supportFragmentManager, "share")
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }
}
