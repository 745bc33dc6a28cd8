package com.lanvozo.shipper.utils.share

/**
 * A share converted for WeChat by WeixinShare.cover: [isShareToFrind] picks Moments over a chat,
 * [thumbData] holds the picture bytes.
 */
class WeixinShareParam {
    var title: String? = null
    var text: String? = null
    var url: String? = null
    var isShareToFrind: Boolean? = null
    var thumbData: ByteArray? = null
}
