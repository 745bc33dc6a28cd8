/*
 * Turns the server's version-check JSON into an XUpdate UpdateEntity. It also keeps the parsed
 * entity on App and logs a download statistics event when an APK URL is present. Only the
 * synchronous parseJson builds a result.
 */
package com.lanvozo.shipper.update

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.App
import com.lanvozo.shipper.bean.AppVersionEntity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

class CustomUpdateParser() : IUpdateParser {
    /**
     * Declaring the parser synchronous selects the single-argument parseJson below.
     */
    override fun isAsyncParser(): Boolean = false
    override fun parseJson(json: String): UpdateEntity {
        val jsonObject =
            GsonUtils.fromJson(json, AppVersionEntity::class.java)
        // The event fires only for a non-empty apkUrl, before any update decision is made.
        if (!jsonObject?.apkUrl.isNullOrEmpty()) {
            BuriedStatisticsManager.getInstance().sendEventObj(
                ActivityUtils.getTopActivity(), //当前展示的activity
                "Shipper-APK-Down")
        }
        // This keeps the latest server answer globally, whether or not an update exists.
        App.lastAppVersionEntity = jsonObject
        val updateEntity = UpdateEntity()
        updateEntity.setHasUpdate(jsonObject.ifUp)
        // Only upgradeType 2 forces the update; for example, 1 gives an optional update.
        updateEntity.setForce(jsonObject.upgradeType == 2)
        updateEntity.setVersionName(jsonObject.appVersion)
        updateEntity.setDownloadUrl(jsonObject.apkUrl)
        updateEntity.setUpdateContent(jsonObject.context)
        return updateEntity
    }

    override fun parseJson(json: String, callback: IUpdateParseCallback) {

    }
}
