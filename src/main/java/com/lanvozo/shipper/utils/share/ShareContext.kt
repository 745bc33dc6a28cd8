/*
 * Holds process-wide share configuration in a static instance that the builder's init() creates.
 * Every engine reads the context, app ids, byte adapter and listener map from it, so init() must
 * run first or reading instance throws. Listeners are filed here by key and removed by the engines
 * as they report.
 */
package com.lanvozo.shipper.utils.share

import android.content.Context

class ShareContext(shareContextBuidler: ShareContextBuidler) {
    var qqId: String? = null
    var wexinID: String? = null
    var mByteArrayAdapter: ByteArrayAdapter? = null
    var context: Context?

    val keyToShareListenner = mutableMapOf<String,ShareListenner>()

    companion object {
        lateinit var instance: ShareContext

        fun getAppName(context: Context): String? {
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // labelRes is 0 when the label is a literal string, so getString throws and null
                // is returned.
                val labelRes = packageInfo.applicationInfo.labelRes
                return context.resources.getString(labelRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }

    init {
        this.qqId = shareContextBuidler.qqId
        this.wexinID = shareContextBuidler.wexinID
        this.mByteArrayAdapter = shareContextBuidler.mByteArrayAdapter
        this.context = shareContextBuidler.context
    }

    class ShareContextBuidler(internal var context: Context) {
        internal var qqId: String? = null
        internal var wexinID: String? = null
        internal var mByteArrayAdapter: ByteArrayAdapter? = null
        fun wexinAppId(wexinID: String): ShareContextBuidler {
            this.wexinID = wexinID
            return this
        }
        fun mByteArrayAdapter(mByteArrayAdapter: ByteArrayAdapter): ShareContextBuidler {
            this.mByteArrayAdapter = mByteArrayAdapter
            return this
        }
        fun qqAppId(qqId: String): ShareContextBuidler {
            this.qqId = qqId
            return this
        }
        fun init() {
            ShareContext.instance = ShareContext(this)
        }
    }
}
