/*
 * Bottom sheet that shares a web page to WeChat friends or WeChat Moments through ShareSDK. The
 * page is built from the ShareEntity the caller assigns before a button is tapped. onCreateView
 * inflates the layout. onViewCreated wires three buttons, and each one dismisses the sheet.
 */
package com.lanvozo.shipper.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.lanvozo.shipper.R
import com.lanvozo.shipper.entity.flutterentity.ShareEntity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareDialog : BottomSheetDialogFragment() {
    lateinit var shareEntity: ShareEntity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_share, container, false)

        return view
    }

    override fun onStart() {
        // After super.onStart the dialog is shown and the view has its sheet parent. That parent's
        // background is cleared so only the layout's own background is drawn.
        super.onStart()
        (view?.parent as ViewGroup?)?.setBackgroundResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_weixin).setOnClickListener {
            share(Wechat.NAME)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_pengyouquan).setOnClickListener {
            share(WechatMoments.NAME)
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * If shareEntity was never assigned, nothing is shared, but the caller still dismisses the
     * sheet.
     */
    fun share(platformName: String) {
        if (::shareEntity.isInitialized) {
            val shareParams = Platform.ShareParams()
            shareParams.imageUrl = shareEntity!!.iconPath
            // The title joins the from and to city abbreviations and the car length with fixed
            // text.
            shareParams.title =
                shareEntity!!.fromCityAbbr + "—" + shareEntity!!.toCityAbbr + "货源找" + shareEntity!!.carLength + "车—发货找车上云途"
            shareParams.text = shareEntity!!.content
            shareParams.url = shareEntity!!.h5PageUrl
            shareParams.shareType = Platform.SHARE_WEBPAGE
            ShareSDK.getPlatform(platformName).share(shareParams)
        }
    }
}
