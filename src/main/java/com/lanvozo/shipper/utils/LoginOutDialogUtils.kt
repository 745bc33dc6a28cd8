/*
 * Shows one non-cancelable "login expired" dialog and, once the user dismisses it, clears the
 * stored token and user info, stops push, opens MainActivity and posts a TokenEvent. A lazily
 * created shared instance holds both the dialog and its lifecycle callback, so repeated show()
 * calls reuse the same dialog instead of stacking new ones.
 */
package com.lanvozo.shipper.utils

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.page.MainActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import org.greenrobot.eventbus.EventBus

class LoginOutDialogUtils {

    companion object {

        private var loginOutDialogUtils : LoginOutDialogUtils? = null

        fun getInstance() : LoginOutDialogUtils{
            if (loginOutDialogUtils == null){
                loginOutDialogUtils = LoginOutDialogUtils()
            }
            return loginOutDialogUtils!!
        }
    }

    private var outDialog : MessageDialog? = null
    private var callback : DialogLifecycleCallback<MessageDialog>? = null

    fun show(){
        // The dialog is built once and kept for the life of the shared instance; later calls only
        // reattach the callback and show it again.
        if (outDialog == null){
            outDialog = MessageDialog.build()
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("登录已失效，请重新登录")
                .setOkButton("确定")
        }
        outDialog!!.setDialogLifecycleCallback(createCallBack())
        // Guards against a second show() while the dialog is already visible, for example when
        // several requests report an expired token at once.
        if (!outDialog!!.isShow){
            outDialog!!.show()
        }
    }

    private fun createCallBack() : DialogLifecycleCallback<MessageDialog>{
        if (callback == null){
            callback = object : DialogLifecycleCallback<MessageDialog>(){
                override fun onDismiss(dialog: MessageDialog?) {
                    super.onDismiss(dialog)
                    // Dropping the cached callback here makes the next show() create a fresh one,
                    // so the logout steps run once per dismissal.
                    callback = null
                    UserInfoManage.getInstance().clearTokenInfo()
                    UserInfoManage.getInstance().clearUserInfo()
                    // When the dialog is null, stopping push and opening MainActivity are skipped,
                    // but the stored info is still cleared and the TokenEvent is still posted.
                    if (dialog != null){
                        //停止推送
                        JPushInterface.stopPush(dialog.ownActivity)
                        dialog.ownActivity.startActivity(Intent(dialog.ownActivity,MainActivity::class.java))
                    }
                    EventBus.getDefault().post(TokenEvent())
                }
            }
        }
        return callback!!
    }
}
