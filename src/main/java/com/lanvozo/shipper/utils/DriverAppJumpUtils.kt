/*
 * Launches a separate driver app at a named page. jump2Driver first checks that the package is
 * installed and toasts if it is not. It then starts an explicit ACTION_VIEW intent from
 * buildDriverIntent that targets the fixed package and splash activity and carries the page name
 * as the page query parameter of a fixed URI. Launch errors are logged and toasted instead of
 * propagating, and buildIntent returns the same kind of intent with an empty page.
 */
package com.lanvozo.shipper.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import com.blankj.utilcode.util.ToastUtils

object DriverAppJumpUtils {

    private const val TAG = "DriverAppJumpUtils"

    /** 目标 App 包名 */
    const val TARGET_PACKAGE = "com.valmelio.driver"

    /** 目标 Activity 全路径 */
    const val TARGET_ACTIVITY = "com.valmelio.driver.core.SplashActivity"

    /**
     * 检查目标 App 是否已安装
     */
    fun isAppInstalled(context: Context): Boolean {
        return try {
            // 查询包信息，若不存在则抛出 NameNotFoundException
            context.packageManager.getPackageInfo(TARGET_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // 对新建的 DriverPushParams 执行 block，返回不带页面名的跳转 Intent
    fun buildIntent(
        context: Context,
        block: DriverPushParams.() -> Unit = {}
    ): Intent {
        DriverPushParams().apply(block)
        return buildDriverIntent(context, "")
    }

    fun jump2Driver(
        context: Context,
        pageName:String,
    ) {
        // 0. 前置检查：目标 App 是否已安装
        if (!isAppInstalled(context)) {
            Log.w(TAG, "$TARGET_PACKAGE not installed, jump aborted")
            ToastUtils.showShort("未安装com.valmelio.driver，请先下载")
            return
        }

        val intent = buildDriverIntent(context, pageName)

        // startActivity can still throw, for example ActivityNotFoundException when the named
        // activity cannot be resolved, so the launch is wrapped.
        try {
            context.startActivity(intent)
            Log.d(TAG, "jump success → $TARGET_ACTIVITY")
        } catch (e: Exception) {
            Log.e(TAG, "jump failed", e)
            ToastUtils.showShort("跳转失败: ${e.message}")
        }
    }

    /**
     * 构建跳转 Intent：页面名通过 URI 的 page 参数传递
     */
    private fun buildDriverIntent(context: Context, pageName: String): Intent {
        val uri = Uri.parse("valmelio://wake/jumpPage?page=${pageName}").buildUpon().build()
        // FLAG_ACTIVITY_NEW_TASK is what lets the launch succeed from a non-Activity context such
        // as an application context.
        return Intent(Intent.ACTION_VIEW, uri).apply {
            component = ComponentName(TARGET_PACKAGE, TARGET_ACTIVITY)
            // ✅ 显式指向司机App，防止 URI 命中其他 handler
            `package` = TARGET_PACKAGE
            // 在新 Task 中启动，并清除目标 Activity 之上的 Activity
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }


}
