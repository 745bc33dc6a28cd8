/*
 * Test helpers that act as the WeChat app. weChatReply lets the SDK's own MMessageActV2 channel
 * send a response to this app and takes the started intent back from Robolectric. installWeChat
 * installs a WeChat package with the signature the SDK expects, plus a WeChatProvider under
 * WeChat's authority that records the arguments of each query.
 */
package com.lanvozo.shipper.wxapi

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** WeChat's answer as the WeChat app sends it: the SDK's own channel to this app's .wxapi entry activity. */
fun weChatReply(context: Context, resp: BaseResp, entry: String? = null): Intent {
    val bundle = Bundle()
    // The response travels only as the bundle filled here, not as an object.
    resp.toBundle(bundle)
    // Under Robolectric the started activity does not run; the intent is only recorded, which is
    // why nextStartedActivity reads it back below.
    MMessageActV2.send(context, MMessageActV2.Args().apply {
        targetPkgName = context.packageName
        targetClassName = entry
        this.bundle = bundle
    })
    // WeChat marks what it sends with its token
    return shadowOf(context.applicationContext as Application).nextStartedActivity
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
}

/** WeChat's provider that takes mini-program launches; it keeps the arguments of each. */
class WeChatProvider : ContentProvider() {
    val launches = mutableListOf<List<String>>()
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // A query with no selection arguments is still counted, as an empty list.
        launches += selectionArgs?.toList() ?: emptyList()
        // An empty cursor, so every query gets a result with no rows.
        return MatrixCursor(arrayOf("_id"))
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

/** WeChat as installed on a phone: its package, signed with the certificate the SDK checks, and its provider. */
fun installWeChat(app: Application): WeChatProvider {
    // Read by reflection from a private static field of the SDK, so the installed signature is the
    // very one the SDK compares against.
    val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
        .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(cert))
    })
    // Robolectric registers the created provider under this authority, so content-resolver queries
    // to it land in the returned object.
    return Robolectric.buildContentProvider(WeChatProvider::class.java)
        .create(ProviderInfo().apply { authority = "com.tencent.mm.sdk.comm.provider" }).get()
}
