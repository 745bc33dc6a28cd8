/*
 * Shows pending-task prompts on an Activity and starts the screen for whichever task the user
 * picks. `show` picks one of two dialogs: a blocking electronic-sign prompt or a list of every
 * waiting deal. Choices are routed through `openTask` or `openElectronicSignTask`, which build an
 * Intent for either a Flutter page or a web contract page. Before starting the Intent, each one
 * calls the caller's `onOpenTask` callback. The only state is the current electronic-sign dialog;
 * it is dismissed when the observed lifecycle is destroyed.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.WaitingDeal
import com.lanvozo.shipper.dialog.ButtonClickListener
import com.lanvozo.shipper.dialog.TipDialog
import com.lanvozo.shipper.dialog.WaitingDealDialog
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView

class ShipmentWaitingDealHelper(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner? = activity as? LifecycleOwner,
) : DefaultLifecycleObserver {

    private var electronicSignDialog: TipDialog? = null

    init {
        // When the activity is not a LifecycleOwner and none is passed in, nothing is observed, so
        // the owner must call destroy() itself.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
    }

    fun show(
        waitingDeals: List<WaitingDeal>,
        electronicSignConfigValue: String?,
        onOpenElectronicSign: (WaitingDeal) -> Unit,
        onOpenTask: () -> Unit,
    ) {
        // Showing a dialog on a finishing or destroyed activity would fail, so the call is
        // silently dropped.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Only the first deal with the sign code is used, even if several match.
        val electronicSignDeal = waitingDeals.firstOrNull { deal ->
            deal.businessCode == BUSINESS_CODE_ELECTRONIC_SIGN
        }
        // The electronic sign prompt takes priority over the other pending tasks when enabled
        if (electronicSignDeal != null && electronicSignConfigValue?.trim() == "1") {
            // Repeated calls while the prompt is up do not stack a second dialog.
            if (electronicSignDialog?.isShowing == true) {
                return
            }
            // The prompt cannot be closed with Back. Confirming hands the matched deal to the
            // caller, and declining finishes the whole activity.
            electronicSignDialog = TipDialog(
                activity,
                "电子签实名与授权提示",
                "因电子签新政要求，需您进行电子签实名验证(每年一次)和电子签名授权,以确保后续业务合同的合规有效性",
                "查看详情",
                "稍后再说",
                {
                    onOpenElectronicSign(electronicSignDeal)
                },
                {
                    activity.finish()
                },
                canBackDismiss = false
            ).apply {
                show()
            }
            return
        }

        // Reached when the sign prompt does not apply, for example when the config changes from
        // "1" to "0". Any sign dialog still open is closed before the list dialog appears.
        dismissElectronicSignDialog()
        if (waitingDeals.isNotEmpty()) {
            WaitingDealDialog(activity, waitingDeals, object : ButtonClickListener {
                override fun buttonClick(waitingDeal: WaitingDeal?) {
                    // A null deal means the dialog closed without a choice, which finishes the
                    // activity.
                    if (waitingDeal == null) {
                        activity.finish()
                    } else {
                        openTask(waitingDeal, onOpenTask)
                    }
                }
            }).show()
        }
    }

    fun openElectronicSignTask(
        waitingDeal: WaitingDeal,
        configValue: String?,
        onOpenTask: () -> Unit,
    ) {
        // Trimming means " 1 " also selects the Flutter page, while null or any other value falls
        // back to the web contract page.
        val intent = if (configValue?.trim() == "1") {
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder(FLUTTER_ROUTE_ELECTRONIC_SIGN)
                .build(activity)
        } else {
            contractStep1Intent(waitingDeal)
        }
        // The callback runs before the new screen is started.
        onOpenTask()
        activity.startActivity(intent)
    }

    private fun openTask(waitingDeal: WaitingDeal, onOpenTask: () -> Unit) {
        // Codes not listed here return early, so neither onOpenTask nor startActivity runs.
        val intent = when (waitingDeal.businessCode) {
            "QDWHHT" -> contractStep1Intent(waitingDeal)
            "WHJYXX" -> WholeFlutterActivity.WholeFlutterEngineIntentBuilder(FLUTTER_ROUTE_MANAGEMENT_INFORMATION)
                .build(activity)
            "QDYWCNS" -> contractStep1Intent(waitingDeal)
            BUSINESS_CODE_ELECTRONIC_SIGN -> contractStep1Intent(waitingDeal)
            else -> return
        }
        onOpenTask()
        activity.startActivity(intent)
    }

    private fun contractStep1Intent(waitingDeal: WaitingDeal): Intent = WebViewActivity.getIntent(
        activity,
        WebViewParam().apply {
            // The route follows the base URL's hash, and the task code, token and business code
            // are added as query values. With no stored token, the template writes the text
            // "null".
            url = BaseStringConstant.getBaseUrl() +
                "#/contract/step1?taskCode=${waitingDeal.taskCode}" +
                "&token=${UserInfoManage.getInstance().getTokenInfo()?.token}" +
                "&businessCode=${waitingDeal.businessCode}"
            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
            enableCrop = false
        }
    )

    private fun dismissElectronicSignDialog() {
        if (electronicSignDialog?.isShowing == true) {
            electronicSignDialog?.dismiss()
        }
        // The field is cleared even when the dialog is hidden, so the next show builds a fresh
        // dialog.
        electronicSignDialog = null
    }

    /**
     * A second call finds the field already null and does nothing more.
     */
    fun destroy() {
        dismissElectronicSignDialog()
    }

}

/**
 * Shared by show, which gives this code priority, and openTask, which maps it to the contract
 * page.
 */
private const val BUSINESS_CODE_ELECTRONIC_SIGN = "DZQSQS"

private const val FLUTTER_ROUTE_ELECTRONIC_SIGN =
    "native/module.ui/ui/electronic_sign/electronic_sign_page"

private const val FLUTTER_ROUTE_MANAGEMENT_INFORMATION =
    "native/module.ui/ui/whole_deliver/management_information/management_information_page"
