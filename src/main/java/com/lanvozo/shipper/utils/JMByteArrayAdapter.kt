/*
 * Downloads the bytes at a url synchronously with one shared OkHttp client, so callers must run it
 * off the main thread.
 */
package com.lanvozo.shipper.utils

import com.lanvozo.shipper.utils.share.ByteArrayAdapter
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the bytes behind a url (a share thumbnail); an empty array when it can't be had. */
class JMByteArrayAdapter : ByteArrayAdapter {

    override fun adapter(url: String): ByteArray = try {
        // use closes the response; a missing body, a bad url or a network error all give an empty
        // array.
        client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.bytes() } ?: ByteArray(0)
    } catch (e: Exception) {
        ByteArray(0)
    }

    private companion object {
        val client = OkHttpClient()
    }
}
