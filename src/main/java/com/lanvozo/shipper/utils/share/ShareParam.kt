package com.lanvozo.shipper.utils.share

import android.graphics.Bitmap

/**
 * Platform codes compared against mPlatform.
 */
const val WEIXIN =0
const val WEIXIN_FREIND =1
const val QQ =2
const val MESSAGE =3

/**
 * What to share and where: [mPlatform] is one of the codes above; a share is a web page when [url]
 * is set, with [thumbUrl] (fetched through ShareContext's ByteArrayAdapter) or [thumbBitmap] as its
 * picture.
 */
class ShareParam {
    var title: String? = null
    var text: String? = null
    var url: String? = null
    var thumbUrl: String? = null
    var thumbBitmap: Bitmap? = null
    var mPlatform: Int? = null
}
