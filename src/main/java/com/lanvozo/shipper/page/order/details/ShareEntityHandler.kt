/*
 * Turns a share entity into share parameters (text, title, page URL, thumbnail) and shows the
 * share type dialog with them.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.utils.share.ShareParam

class ShareEntityHandler(private val activity: SourceDetailActivity) : (ShareEntity) -> Unit {
    override fun invoke(shareEntity: ShareEntity) {
        val startCity = shareEntity.fromCityAbbr
        val endCityAddress = shareEntity.toCityAbbr
        val carLength = shareEntity.carLength
        val shareParam = ShareParam()
        shareParam.text = shareEntity.content
        // The title is the start city, a dash, the end city, then the car length inside fixed
        // text; a null field is printed as "null".
        shareParam.title = startCity + "—"+endCityAddress+ " 货源找" + carLength + "车—发货找车上云驿"
        shareParam.url = shareEntity.h5PageUrl
        shareParam.thumbUrl = shareEntity.iconPath
        val dialog = ShareTypeDialog()
        dialog.shareParam = shareParam
        // The dialog is shown through the activity's fragment manager with the tag "share".
        dialog.show(activity.supportFragmentManager, "share")
    }
}
