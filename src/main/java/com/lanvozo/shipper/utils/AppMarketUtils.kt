package com.lanvozo.shipper.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils

/**
 * 跳转到应用市场工具类
 *
 */
class AppMarketUtils {


    /**
     * 检查是否有应用市场
     *
     * @return true或false
     */
    fun checkHasMarket(activity: Activity): Boolean {
        // On OPPO this returns true before any intent is built or resolved, so the result does not
        // depend on installed stores.
        if (isOppoDevice()) {
            return true
        }

        val packageManager = activity.packageManager
        val intent = if (isHuaWei()) {
            Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=com.lanvozo.shipper"))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanvozo.shipper"))
        }
        // Flag 0 applies no extra filtering; a non-empty list means at least one activity can
        // handle the details URI.
        val list = packageManager.queryIntentActivities(intent, 0)
        return list.isNotEmpty()
    }


    /**
     * 检查应用是否已安装
     */
    fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        // An empty name returns false without asking the package manager for its package list.
        if (TextUtils.isEmpty(pkgName)) {
            return false
        }
        var packageInfo: PackageInfo
        val applicationInfo: MutableList<PackageInfo> =
            context.packageManager.getInstalledPackages(0)
        // Scans every installed package in order and returns on the first exact packageName match;
        // a full pass with no match falls through to false.
        for (i in applicationInfo.indices) {
            packageInfo = applicationInfo[i]
            if (pkgName == packageInfo.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 打开司机端应用
     *
     * @param context        上下文
     */
    fun jump2Driver(
        context: Context
    ) {
        val intent = Intent()
        val cp =
            ComponentName("com.valmelio.driver", "com.valmelio.driver.core.SplashActivity")
        // With an explicit component, startActivity throws ActivityNotFoundException when that
        // package or activity is absent, and nothing in this method catches it.
        intent.component = cp
        val dataUri = intent.data
        context.startActivity(intent)
    }


    fun jump2Market(activity: Activity) {
        // Any exception from building the URI or starting the activity, such as no handler for the
        // scheme, becomes a long toast instead of propagating.
        try {
            val uri: Uri
            if (isHuaWei()) {
                uri = Uri.parse("appmarket://details?id=com.lanvozo.shipper")
            } else {
                uri = Uri.parse("market://details?id=com.lanvozo.shipper")
            }
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            ToastUtils.showLong("未找到应用市场")
        }
    }

    /**
     * 获取手机厂商
     *
     * @return 手机厂商
     */
    private fun getPhoneBrand(): String {
        val androidBuild = Build.MANUFACTURER
        // An empty MANUFACTURER yields "unknown", which contains none of the substrings isHuaWei
        // tests for.
        return if (androidBuild.isNotEmpty()) androidBuild.lowercase(java.util.Locale.getDefault()) else "unknown"
    }

    fun isHuaWei(): Boolean {
        return getPhoneBrand().let {
            it.contains("HUAWEI") || it.contains("OCE")
                    || it.contains("huawei") || it.contains("honor")
        }
    }

    fun isOppoDevice(): Boolean {
        // The comparison ignores case but needs the whole value to match, so "oppo" passes and a
        // longer name containing "oppo" does not.
        return Build.MANUFACTURER.equals("OPPO", true)
    }


}
