/*
 * Callback for the share request. It shows loading while pending and toasts the error on failure.
 * On success it builds a ShareParam from the ShareEntity and opens a ShareTypeDialog tagged
 * "share".
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.share.ShareParam
import com.blankj.utilcode.util.ToastUtils

class ShareCallback(private val activity: MainActivity) : RemoteDataCall<ShareEntity> {

    override fun loadingCall() {
        super.loadingCall()
        activity.showLoading()
    }

    override fun failCall(throwable: Throwable) {
        super.failCall(throwable)
        activity.dismissLoading()
        ToastUtils.showShort(throwable.message)
    }

    override fun successCall(shareEntity: ShareEntity) {
        activity.dismissLoading()
        val param = ShareParam()
        param.text = shareEntity.content
        // The title joins the two city abbreviations with a dash and puts the car length into a
        // fixed phrase. For example, X, Y and 9.6 give "X—Y 货源找9.6车—" followed by the fixed
        // ending.
        param.title = shareEntity.fromCityAbbr + "—" + shareEntity.toCityAbbr + " 货源找" + shareEntity.carLength + "车—发货找车上云帆"
        param.url = shareEntity.h5PageUrl
        param.thumbUrl = shareEntity.iconPath
        val dialog = ShareTypeDialog()
        // The parameter is set before show so the dialog has it when it opens.
        dialog.shareParam = param
        dialog.show(activity.supportFragmentManager, "share")
    }

}
