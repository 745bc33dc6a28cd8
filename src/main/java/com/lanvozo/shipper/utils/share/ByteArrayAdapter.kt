/*
 * WeixinShare.cover calls this from a worker thread to fetch thumbnail bytes.
 */
package com.lanvozo.shipper.utils.share

/**
 * 将一个url转换为其数据bytearray的接口
 */
interface ByteArrayAdapter {
    fun adapter(url: String):ByteArray
}
