package com.lanvozo.shipper.utils.share

/**
 * A share converted for QQ by QQShare.cover.
 */
class QQShareParam {
    var title: String? = null
    var text: String? = null
    var url: String? = null
    var thumbUrl: String? = null
}
