/*
 * Handles two Flutter method-channel calls for a host activity: one answers false, the other takes
 * login data as JSON, stores token and user info, posts the token over EventBus, shows a toast and
 * may close the activity.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.AllUserInfo
import com.lanvozo.shipper.bean.TokenEvent
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class LoginFlutterDelegate : BaseFlutterDelegate(), IMethodHandCmd {

    override fun spealMthodHandCmd(): IMethodHandCmd = this

    override fun hand(): MutableList<String> = mutableListOf(
            "login_success_method",
            "show_switch_url_button"
    )

    override fun call(method: String, arguments: Any?, result: MethodChannel.Result) {
        if ("show_switch_url_button" == method) {
            result.success(false)
        } else if (method == "login_success_method") {
            // The reply goes back before any work, so Flutter gets an empty string even if parsing
            // or saving then fails.
            result.success("")
            // These defaults stay when arguments aren't a String or parsing throws, giving the
            // first toast and closing the activity.
            var popPage = true
            var showSuccess = true
            if (arguments is String) {
                try {
                    val allUserInfo = GsonUtils.fromJson(arguments, AllUserInfo::class.java)
                    popPage = allUserInfo.popPage ?: true
                    // A failure in here is swallowed after popPage was read, so the event post is
                    // skipped but the close decision stands.
                    try {
                        showSuccess = allUserInfo.showLoginSuccess != false
                        UserInfoManage.instance.saveTokenInfo(allUserInfo.loginResultBean)
                        UserInfoManage.instance.saveUserInfo(allUserInfo.userInfo)
                        EventBus.getDefault().post(TokenEvent(allUserInfo.loginResultBean))
                    } catch (ignored: Exception) { }
                } catch (ignored: Exception) { }
            }
            if (showSuccess) {
                ToastUtils.showShort("登录成功")
            } else {
                ToastUtils.showShort("修改密码成功!")
            }
            // The activity is kept open only when the JSON sets popPage to false explicitly.
            if (popPage) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
