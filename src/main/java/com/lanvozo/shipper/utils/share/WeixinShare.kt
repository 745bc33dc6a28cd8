/*
 * Sends WeChat session or timeline shares through the Tencent open SDK. onInit must run before
 * share, which dereferences the shared IWXAPI with !!. cover turns a ShareParam into a
 * WeixinShareParam. It either returns it at once or, when a thumbnail url must be fetched, returns
 * null and hands the result to the callback from a worker thread. share then builds the media
 * message and sends it, with the key as the transaction.
 */
package com.lanvozo.shipper.utils.share

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class WeixinShare : ShareEngin<WeixinShareParam> {
    companion object {
        /**
         * Shared by all instances; onInit creates and registers it only while it is still null.
         */
        var api: IWXAPI? = null
    }

    override fun onInit() {
        if (api == null) {
            api =
                WXAPIFactory.createWXAPI(ShareContext.instance.context, ShareContext.instance.wexinID, true)
            api!!.registerApp(ShareContext.instance.wexinID)
        }
    }

    fun isWXAppInstalled(): Boolean {
        return api?.isWXAppInstalled ?: false
    }

    override fun share(param: ShareParamWithkey<WeixinShareParam>) {
        var mediaObject: WXMediaMessage.IMediaObject
        val url = param.param.url
        // With no url, the message is an image built from thumbData alone; otherwise it is a web
        // page.
        if (url==null|| url.isEmpty()) {
            mediaObject = WXImageObject(param.param.thumbData)
        }else {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = param.param.url
            mediaObject = webpage
        }
        val wxMediaMessage = WXMediaMessage(mediaObject)
        wxMediaMessage.title = param.param.title
        wxMediaMessage.description = param.param.text
        val thumb = param.param.thumbData
        if (thumb != null) {
            // A thumbnail that ImageUtils can't decode or compress ends the share with error -1,
            // and nothing is sent.
            try {
                wxMediaMessage.thumbData = compress(thumb)
            }catch (e:Throwable) {
                ShareContext.instance.keyToShareListenner.remove(param.key)?.onError(-1,"图片格式错误")
                return
            }
        }
        val req = SendMessageToWX.Req()
        req.transaction = param.key
        req.message = wxMediaMessage
        if (param.param.isShareToFrind!!) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            // Timeline shares need a WeChat whose supported API level is at least 0x21020001.
            // Below that, the share ends with error -1 and nothing is sent.
            if (api!!.getWXAppSupportAPI() < 0x21020001) {
                ShareContext.instance.keyToShareListenner.remove(param.key)?.onError(-1,"版本不支持分享朋友圈")
                return
            }
        }else {
            req.scene = SendMessageToWX.Req.WXSceneSession
        }
        // The listener stays in the map, because this method reports nothing after sending.
        api!!.sendReq(req)
    }

    private fun compress(thumb: ByteArray): ByteArray {
        // Re-encodes the bitmap through ImageUtils with a size bound of 32 KB, keeping thumbData
        // small.
        return ImageUtils.compressByQuality(ImageUtils.bytes2Bitmap(thumb), 32L * 1024)
    }

    override fun cover(
        param: ShareParam,
        callBack: CoverCallBack<WeixinShareParam>
    ): WeixinShareParam? {
        val weixinShareParam =
            WeixinShareParam()
        weixinShareParam.text = param.text
        weixinShareParam.title = param.title
        weixinShareParam.url = param.url
        weixinShareParam.isShareToFrind = param.mPlatform == WEIXIN_FREIND
        val thumbUrl = param.thumbUrl
        // A thumbUrl takes precedence over thumbBitmap. With no adapter set, cover throws instead
        // of calling back.
        if (thumbUrl != null) {
            val dataAdapter = ShareContext.instance.mByteArrayAdapter
                ?: throw Exception("请提前设置mByteArrayAdapter")
            Thread(Runnable {
                try {
                    weixinShareParam.thumbData = dataAdapter.adapter(thumbUrl)
                    callBack.callBack(weixinShareParam)
                }catch (e:Exception){
                    // A failure either in the fetch or inside the first callback leads to a
                    // callback with null.
                    callBack.callBack(null)
                }
            }).start()
            return null
        } else if (param.thumbBitmap != null) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 keeps the bitmap's detail; compress in share later limits the size to 32
            // KB.
            param.thumbBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100,byteArrayOutputStream)
            weixinShareParam.thumbData =byteArrayOutputStream.toByteArray()
        }
        return weixinShareParam
    }

    override fun isAppInstall(): Boolean {
        return api?.isWXAppInstalled ?: false
    }

}
