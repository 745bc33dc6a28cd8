/*
 * Turns a fetched share entity into a share dialog, with loading shown while the request runs. On
 * success the entity's content, link and icon fill a ShareParam that ShareTypeDialog displays.
 * Failures dismiss loading and toast the error message.
 */
package com.lanvozo.shipper.flutterdelegate

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading
import com.lanvozo.shipper.utils.share.ShareParam

internal class ShareCallback(private val fragment: MainTabFlutterFragment) :
    RemoteDataCall<ShareEntity> {
    override fun successCall(data: ShareEntity) {
        dismissLoading(fragment)
        val shareParam = ShareParam()
        shareParam.text = data.content
        // The title joins the origin and destination city abbreviations with a dash, then places
        // the car length inside a fixed phrase.
        shareParam.title =
            data.fromCityAbbr + "—" + data.toCityAbbr + " 货源找" + data.carLength + "车—发货找车上蜂羽"
        shareParam.url = data.h5PageUrl
        shareParam.thumbUrl = data.iconPath
        val shareTypeDialog = ShareTypeDialog()
        shareTypeDialog.shareParam = shareParam
        shareTypeDialog.show(fragment.requireActivity().supportFragmentManager, "share")
    }

    override fun loadingCall() {
        super.loadingCall()
        showLoading(fragment)
    }

    override fun failCall(t: Throwable) {
        super.failCall(t)
        dismissLoading(fragment)
        ToastUtils.showShort(t.message)
    }
}
