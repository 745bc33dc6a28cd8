/*
 * Gates actions on the cached user's authentication state. Each public check reads
 * UserInfoManage's user info and returns true to allow the action. Otherwise it returns false
 * after showing either a review-pending toast or a notice dialog, and when no user info is cached
 * every check returns true. Each dialog's confirm button opens a Flutter page through
 * JMCachedEngineIntentBuilder. The general auth dialog first requests user info on IO, then picks
 * its route from the token's password field and deliveryNature.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.LoginFlutterDelegate
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.jm.shipper.JMFlutterActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AuthDialogUtils {


    /**
     * Blocks and shows the auth dialog for authStatus 2 or 4, or for shipperStatus 4 combined with
     * authType 1. It blocks with an optional toast for authStatus 0, and passes every other case.
     */
    fun showAuthDialog(context: Context, showToast:Boolean = true):Boolean{
        UserInfoManage.getInstance().getUserInfo()?.let{
            LogUtils.d("it.authStatus "  + it.authStatus + "-" + it.shipperStatus + "-" + it.authType)
            // The shipperStatus clause is checked regardless of authStatus: authStatus 1,
            // shipperStatus 4, authType 1 still shows the dialog and returns false.
            if(it.authStatus==2 || it.authStatus ==4|| (it.shipperStatus==4&&it.authType==1)){
                showAuthTipsDialog(context)
                return false
            }else if (it.authStatus==0){
                //审核中
                if (showToast) {
                    // With showToast false the caller is blocked silently while review is pending.
                    ToastUtils.showShort("资料审核中，请稍后再试")
                }
                return false
            }
        }
        return true
    }

    /**
     * 仅公司认证审核
     */
    fun showCompanyAuthDialog(context: Context, showToast: Boolean = true):Boolean{
        // Only authType 2 with authStatus 1 passes, and authType 2 with authStatus 0 gets the
        // review toast. Every other pair, e.g. authType 1 with authStatus 1, opens the
        // company-only dialog and returns false.
        UserInfoManage.getInstance().getUserInfo()?.let {
            //不是公司认证
             if (!(it.authType == 2 && it.authStatus == 1)){
                 if(it.authType ==2&&it.authStatus == 0){
                     if (showToast) {
                         ToastUtils.showShort("资料审核中，请稍后再试")
                     }
                 }else{
                     showCompanyAuthTipsDialog(context)
                 }
                 return false
             }

        }
        return true
    }

    /**
     * Same as showAuthDialog minus the shipperStatus/authType clause, so authStatus 1 passes here
     * whatever shipperStatus is.
     */
    fun showTrivialAuthDialog(context: Context, showToast: Boolean = true): Boolean {
        UserInfoManage.getInstance().getUserInfo()?.let {
            if (it.authStatus == 2 || it.authStatus == 4) {
                showAuthTipsDialog(context)
                return false
            } else if (it.authStatus == 0) {
                //审核中
                if (showToast) {
                    ToastUtils.showShort("资料审核中，请稍后再试")
                }
                return false
            }
        }
        return true
    }

    private fun showAuthTipsDialog(context: Context) {
        NormalNoticeDialog(
            context,
            "请先认证",
            "为了保障您的合法权益，请先进行企业/个人认证，认证后可发货、参与平台活动等，福利多多",
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    // A new MainScope runs on the main thread; only the user-info request is moved
                    // to IO, and the intent is built and started back on Main.
                    MainScope().launch {
                        val result = withContext(Dispatchers.IO) {
                            // runCatching turns a failed request into a failure that getOrNull
                            // maps to null, so on error no page opens and nothing is shown.
                            runCatching {
                                UserRepository().requestUserInfo()
                            }
                        }
                        result.getOrNull()?.let { info ->
                            val intent = if ("1" == UserInfoManage.getInstance().getTokenInfo()?.password) {
                                JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/register")
                                    .addActivityDelegate(LoginFlutterDelegate::class.java)
                                    .addParam(Bundle().apply { putString("phone", UserInfoManage.getInstance().getUserInfo()?.phone) })
                                    .build(context)
                            } else {
                                // deliveryNature 0 opens the nature-selection page with onlySelect
                                // false. Any other value, including null user info, opens the
                                // authentication page.
                                if (UserInfoManage.getInstance().getUserInfo()?.deliveryNature == 0) {
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authnatureshipmentpage")
                                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                                        .addParam(Bundle().apply { putBoolean("onlySelect", false) })
                                        .isSingleParam(true)
                                        .build(context)
                                } else {
                                    JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authentication")
                                        .addActivityDelegate(BaseFlutterDelegate::class.java)
                                        .build(context)
                                }
                            }
                            context.startActivity(intent)
                        }
                    }
                }
            },
            "下次再说",
            sureText = "去认证"
        ).show()
    }

    private fun showCompanyAuthTipsDialog(context: Context) {
        NormalNoticeDialog(
            context,
            "提示",
            "仅限企业用户使用",
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    // Unlike showAuthTipsDialog, this opens the submission page immediately with
                    // authType 1 and submitType "submit", without refreshing user info first.
                    context.startActivity(
                        JMFlutterActivity.JMCachedEngineIntentBuilder("native/login/authenticationsubmit")
                            .addActivityDelegate(LoginFlutterDelegate::class.java)
                            .addParam(Bundle().apply {
                                putInt("authType", 1)
                                putString("submitType", "submit")
                            })
                            .build(context)
                    )
                }
            },
            "下次再说",
            sureText = "去认证"
        ).show()
    }


}
