/*
 * Turns a tapped order button, given as a ButtonAction plus a loose parameter map, into the
 * matching action: opening a native or Flutter page, showing a confirmation dialog, or calling a
 * view model. invokeWithButton is the single entry point, and each branch hands off to one
 * handler. A handler reads its keys from the map, may run a permission lookup or an order check
 * first, and then usually opens a page through the shared startActivity helper. That helper
 * returns results through the caller's ActivityResultLauncher when one is given. Screens are
 * refreshed afterwards by posting WholeListRefresh or WholeOrderRefresh on EventBus, and the
 * object itself keeps no state between calls.
 */
package com.lanvozo.shipper.page.order.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ArrivalsEntity
import com.lanvozo.shipper.bean.ButtonAction
import com.lanvozo.shipper.bean.ButtonAction.*
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.WholeListRefresh
import com.lanvozo.shipper.bean.WholeOrderRefresh
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.dialog.SureSignDialog
import com.lanvozo.shipper.flutterdelegate.FlutterNormalActionHelper
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity.WholeFlutterEngineIntentBuilder
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.page.mine.CompanySourceCodeActivity
import com.lanvozo.shipper.page.order.details.ChangeFreightActivity
import com.lanvozo.shipper.page.order.details.EvaluateActivity
import com.lanvozo.shipper.page.order.details.OrderApplyToPayActivity
import com.lanvozo.shipper.page.order.details.OrderCarChangeActivity
import com.lanvozo.shipper.page.order.details.OrderDetailActivity
import com.lanvozo.shipper.page.order.details.UploadReceiptActivity
import com.lanvozo.shipper.page.order.details.vm.OrderDetailVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.page.vm.UdeskVM
import com.lanvozo.shipper.utils.ArriveCheckListener
import com.lanvozo.shipper.utils.BulkDepartArriveCheckUtils
import com.lanvozo.shipper.utils.FlutterRouterPopUtils
import com.lanvozo.shipper.utils.OrderCheckUtils
import com.lanvozo.shipper.utils.OrderCheckUtils.CheckResultListener
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.SelectDriverUtils
import com.google.gson.Gson
import com.jm.shipper.JMFlutterActivity.JMCachedEngineIntentBuilder
import com.weldevo.base.utils.ClientUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import org.greenrobot.eventbus.EventBus

/**
 * Stateless singleton, so its handlers can be called from list and detail screens alike. All
 * per-order data arrives in the params map, whose values are cast to concrete types (String, Int,
 * Boolean); a value of another type fails the cast and throws.
 */
object OrderButtonActionHelper {

    /**
     * contact may be null, in which case pages are started without waiting for a result.
     * orderButtonActionVM is needed only by the actions that send requests (assign driver, confirm
     * receipt, open source); with null those steps are skipped.
     */
    @JvmStatic
    fun invokeWithButton(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>,
        buttonAction: ButtonAction,
        orderButtonActionVM: OrderButtonActionVM?
    ) {
        LogUtils.d("buttonAction $buttonAction")
        // Each branch handles exactly one action or a pair of aliases. Actions not listed fall
        // into the empty else and do nothing.
        when(buttonAction) {
            ANOTHER_ORDER -> {
                anotherOrder(mContext, contact, params)
            }
            APPLY_TO_PAY -> {
                applyToPay(mContext, contact, params)
            }

            //取消订单
            CANCEL_ORDER -> {
                cancelOrder(mContext, contact, params)
            }
            //更新运费
            UPDATE_PRICE -> {
                updatePrice(mContext, contact, params)
                //重新指派
            }
            ASSIGN_DRIVER,
            RE_ASSIGN -> {
                reAssign(mContext, contact, params, orderButtonActionVM)
                //重新指派代理商
            }
            ASSIGN_AGENT,
            RE_ASSIGN_AGENT -> {
                // The analytics event is recorded only for a first agent assignment; re-assignment
                // goes straight to the agent list with no event.
                if(buttonAction == ASSIGN_AGENT) {
                    BuriedStatisticsManager.instance.sendEventObj(
                        mContext,
                        "ShipperMyOrderList_AppointAgent_click"
                    )
                }
                reAssignAgent(mContext, contact, params)
                //确认离厂
            }
            CONFIRM_DEPARTURE -> {
                confirmDeparture(mContext, contact, params)
                //撤销
            }
            REVOKE -> {
                revoke(mContext, contact, params)
                //确认到达
            }
            CONFIRM_ARRIVAL -> {
                confirmArrival(mContext, contact, params)
                //确认签收
            }
            CONFIRM_RECEIPT -> {
                confirmReceipt(mContext, params, orderButtonActionVM, contact)
                //上传回单
            }
            UPLOAD_RECEIPT -> {
                uploadReceipt(mContext, contact, params)

                //查看回单
            }
            VIEW_RECEIPT -> {
                viewReceipt(mContext, contact, params)
                //去评价
            }
            EVALUATION -> {
                // The EVALUATION and VIEW_EVALUATION branches cast orderNumber here without the
                // null check the other handlers make, so a missing value throws at the cast
                // itself.
                evaluation(mContext, params["orderNumber"] as String)
                //查看评价
            }
            VIEW_EVALUATION -> {
                evaluation(mContext, params["orderNumber"] as String, true)
                //联系客服
            }
            CONTACT_SERVICE -> {
                contactService(mContext, contact, params)
                //查看磅单
            }
            VIEW_SCALE_LIST -> {
                viewScaleList(mContext, contact, params)
                //整车-更新运费
            }
            NORMAL_UPDATE_PRICE -> {
                normalUpdatePrice(mContext, contact, params)
                //整车订单更新运费
            }
            BULK_UPDATE_PRICE -> {
                bulkUpdatePrice(mContext, contact, params)

            }
            //整车订单再来一单
            BULK_ANOTHER_ORDER -> {
                bulkAnotherOrder(mContext, contact, params)
            }
            //整车订单推送司机
            BULK_PUSH_DRIVER -> {
                bulkPushDriver(mContext,contact,params)
            }
            //查看货源码
            BULK_VIEW_SOURCE_CODE -> {
                bulkViewSourceCode(mContext,contact,params)
            }
            //开启货源
            BULK_OPEN_SOURCE -> {
                openBulkSource(mContext,contact,params,orderButtonActionVM)
            }
            //联系司机
            CALL_DRIVER -> {
                callDriver(mContext,contact,params)
            }

            //其余按钮不在此处理
            else -> {

            }
        }
    }

    /**
     * Opens the Flutter delivery page, pre-filled from an existing source or order, but only when
     * the user's button permissions include code 10101; otherwise it shows a toast.
     */
    private fun anotherOrder(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>
    ) {
        // Like most handlers below, a missing orderNumber is a programming error and throws a
        // plain Exception before any UI appears.
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }
        //货源再来一单需校验按钮权限
        PermissionCheckUtils.getInstance().getButtonPermission(null,object : PermissionCheckUtils.ButtonPermissionListener{
            override fun buttonPermission(buttonPermission: ButtonPermission?, oppositeScreens: Boolean) {
                // A null permission result is treated the same as a missing code: the toast is
                // shown and nothing is opened.
                if (buttonPermission != null && buttonPermission.buttonPermission.contains("10101")) {
                    val intent = WholeFlutterEngineIntentBuilder().addParam(Bundle()
                        .apply {
                            // The key name depends on appOrderState. A value of 1, or no value at
                            // all, sends the number as "sourceNumber"; any other Int, e.g. 3,
                            // sends it as "orderNumber". A non-Int value fails the cast.
                            if(params["appOrderState"] != null) {
                                val orderState = params["appOrderState"] as Int
                                if(orderState == 1) {
                                    putString("sourceNumber", params["orderNumber"] as String)
                                }else{
                                    putString("orderNumber", params["orderNumber"] as String)
                                }
                            }else{
                                putString("sourceNumber", params["orderNumber"] as String)
                            }
                        }
                    )
                        .build(mContext)
                    startActivity(mContext, contact, intent)
                } else {
                    ToastUtils.showLong("抱歉，贵司的莼鲈账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                }
            }
        })
        // This event is sent right after the permission request is issued, so it is recorded
        // whether or not the permission is later granted.
        BuriedStatisticsManager.instance.sendEventObj(
            mContext, "deliverMore_Click", mutableMapOf(
                "source" to "整车订单列表",
                "orderNumber" to params["orderNumber"] as String
            )
        )


    }

    /**
     * 申请开票
     */
    fun applyToPay(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }
        // The invoice-application page needs only the order number and is opened through the
        // shared helper, so a given launcher receives its result.
        val intent = Intent(mContext, OrderApplyToPayActivity::class.java)
            .apply {
                putExtra("orderNumber", params["orderNumber"] as String)
            }
        startActivity(mContext, contact, intent)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // orderType is required up front even though only the source-cancel branch below reads it.
        if (params["orderType"] == null) {
            throw Exception("必须包含orderType参数")
        }

        // Branch order matters. An appOrderState equal to the Int 1 cancels a cargo source;
        // otherwise billState 1 blocks the cancel; otherwise only orderState 2 through 5 may
        // cancel. For example, appOrderState 2, billState null and orderState 3 reaches
        // cancelOrderAction, while orderState 6 gets the "refresh and retry" toast.
        if (params["appOrderState"] == 1) {
            if (mContext is FragmentActivity) {
                // Payment fields are read as any Number and narrowed to Int, so a Double such as
                // 2.0 from decoded JSON becomes 2, and a missing or non-numeric value becomes
                // null.
                FlutterNormalActionHelper.cancelSourceAction(
                    mContext,
                    params["orderNumber"] as String,
                    params["orderType"] as Int,
                    (params["paymentMethod"] as? Number)?.toInt(),
                    (params["payMethod"] as? Number)?.toInt(),
                    object : FlutterNormalActionHelper.ActionHelperResult {
                        override fun actionResult(needLastRefresh: Boolean, resultData: Any) {
                            // After a successful source cancel, the detail page closes itself,
                            // while the main screen reloads its list through the event bus. Other
                            // hosts get neither.
                            if (needLastRefresh) {
                                if (mContext is OrderDetailActivity) {
                                    mContext.finish()
                                } else if (mContext is MainActivity) {
                                    EventBus.getDefault().post(WholeListRefresh())
                                }
                            }
                        }
                    }
                )
            }
        } else if (params["billState"] == 1) {
            ToastUtils.showShort("订单已申请预开发票，不支持取消")
        } else if (params["orderState"] as Int? != 2 && params["orderState"] as Int? != 3
            && params["orderState"] as Int? != 4 && params["orderState"] as Int? != 5
        ) {
            ToastUtils.showShort("订单状态异常，请刷新后重试")
        } else {
            // Outside a FragmentActivity neither cancel flow runs and nothing is shown, because
            // the Flutter helpers need one as host.
            if (mContext is FragmentActivity) {
                FlutterNormalActionHelper.cancelOrderAction(
                    mContext, params["orderNumber"] as String, params["hasDeposit"] as Boolean?
                        ?: false, (params["paymentMethod"] as? Number)?.toInt(),
                    (params["payMethod"] as? Number)?.toInt(), object : FlutterNormalActionHelper.ActionHelperResult {
                        override fun actionResult(needLastRefresh: Boolean, resultData: Any) {
                            if (needLastRefresh) {
                                // The list refresh is posted before a detail page finishes, so the
                                // list underneath is reloaded when the user returns to it.
                                EventBus.getDefault().post(WholeListRefresh())
                                if (mContext is OrderDetailActivity) {
                                    mContext.finish()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 更新运费
     */
    fun updatePrice(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The intent is built before the eligibility check so that both branches below open the
        // same Flutter bid-change route.
        val intent = WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/change_bid/change_bid_page")
            .addParam(Bundle().apply {
                putString("cargoSourceNumber", params["orderNumber"] as String)
            }).build(mContext)


        if (mContext is FragmentActivity) {
            // A fresh OrderVM is created from the activity's default factory to ask the server
            // whether the price may still be changed for this number.
            val orderViewModel = mContext.defaultViewModelProviderFactory.create(OrderVM::class.java)
            orderViewModel.requestCanModifyPrice(params["orderNumber"] as String)
                .observe(mContext as LifecycleOwner) { dataCanModify ->
                    dataCanModify.handWithToast {
                        // The page opens only from inside the block passed to handWithToast, so it
                        // opens only as part of handling the server's answer.
                        startActivity(mContext, contact, intent)
                    }
                }
        } else {
            // Contexts that cannot observe LiveData skip the eligibility request and open the page
            // directly.
            startActivity(mContext, contact, intent)
        }
    }

    /**
     * 重新指派
     */
    fun reAssign(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>,
        orderButtonActionVM: OrderButtonActionVM?
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        orderButtonActionVM?.run {
            // operateNumber is set before the payload is built, so the next call reads the order
            // number back as sourceNumber. With a null view model, sourceNumber is null.
            operateNumber = params["orderNumber"] as String
        }

        // Both driver entries use a safe cast, so a missing or differently typed value reaches
        // dealBeanParma as null instead of throwing.
        val content = SelectDriverUtils().dealBeanParma(
            params["driver"] as? DriverBeanParam
            , params["takeDriver"] as? DriverBeanParam
            , sourceNumber = orderButtonActionVM?.operateNumber
        )

        // The prepared driver payload travels to the Flutter assign-driver page as a single
        // "content" string.
        val intent = WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/assign_driver/assign_driver_page")
            .addParam(Bundle().apply {
                putString("content", content)
            })
            .build(mContext)
        startActivity(mContext, contact, intent)
    }

    /**
     * 重新指派代理商
     */
    fun reAssignAgent(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>,
        routerName: String = "native/agents/agent_list_page",
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The agent list uses the cached-engine builder with SelectDriverDelegate attached.
        // routerName lets callers reuse this flow with another Flutter route, keyed by the same
        // cargoSourceNumber.
        val builder = JMCachedEngineIntentBuilder(routerName)
            .addActivityDelegate(SelectDriverDelegate::class.java)
            .addParam(Bundle().apply {
                putString(
                    "cargoSourceNumber",
                    params["orderNumber"] as String
                )
            })

        startActivity(mContext, contact, builder.build(mContext))
    }

    /**
     * 确认离厂
     */
    fun confirmDeparture(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        params: Map<String, Any?>
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }
        if (mContext is Activity) {
            // Inside an Activity, the order passes OrderCheckUtils first, with check code 100 for
            // departure. The car-change page opens from the callback, which does not read its
            // passed flag.
            OrderCheckUtils.getInstance().checkOrders(
                mContext,
                mutableListOf(params["orderNumber"] as String),
                100,
                object : CheckResultListener{
                    override fun checkResult(passed: Boolean) {
                        // Only a value of exactly true takes the bulk path, which runs the bulk
                        // departure check and opens the page from need2Next. false, null or a
                        // non-Boolean takes the direct path.
                        if (params["isBulk"] == true) {
                            BulkDepartArriveCheckUtils().depart(mContext,
                                params["orderNumber"] as String,
                                object : ArriveCheckListener {
                                    override fun need2Next(arrivalsEntity: ArrivalsEntity?) {
                                        val intent = Intent(mContext, OrderCarChangeActivity::class.java)
                                            .apply {
                                                putExtra("orderNumber", params["orderNumber"] as String)
                                            }
                                        startActivity(mContext, contact, intent)
                                    }
                                })
                        } else {
                            val intent: Intent = Intent(mContext, OrderCarChangeActivity::class.java)
                                .apply {
                                    putExtra("orderNumber", params["orderNumber"] as String)
                                }
                            startActivity(mContext, contact, intent)
                        }
                    }
                }
            )
        } else {
            // Contexts that are not an Activity skip all checks and open the car-change page
            // straight away.
            val intent = Intent(mContext, OrderCarChangeActivity::class.java).apply {
                putExtra("orderNumber", params["orderNumber"] as String)
            }
            startActivity(mContext, contact, intent)
        }
    }

    /**
     * 撤销
     */
    fun revoke(mContext: Context, contact: ActivityResultLauncher<Intent>?, params: Map<String, Any?>) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // Revoking needs a FragmentActivity for the dialog and LiveData; any other context makes
        // this call a no-op.
        if (mContext is FragmentActivity) {
            NormalNoticeDialog(
                mContext,
                "撤销取消订单？",
                "撤销后订单恢复取消前状态",
                object : NormalNoticeDialog.ClickListener {
                    override fun click() {
                        val viewModels =
                            (mContext as FragmentActivity).defaultViewModelProviderFactory.create(OrderVM::class.java)
                        viewModels.requestUndoCancelOrder(params["orderNumber"] as String)
                            .observe(mContext as LifecycleOwner) {
                                it.hand(object : RemoteDataCall<Any?> {
                                    override fun loadingCall() {
                                        super.loadingCall()
                                    }

                                    override fun successCall(data: Any?) {
                                        ToastUtils.showShort("撤销成功")
                                        // Success and failure both post WholeOrderRefresh, so the
                                        // shown order state is reloaded either way. A failure also
                                        // shows the server message as a toast.
                                        EventBus.getDefault().post(WholeOrderRefresh())
                                    }

                                    override fun failCall(throwable: Throwable) {
                                        super.failCall(throwable)
                                        ToastUtils.showShort(throwable.message)
                                        EventBus.getDefault().post(WholeOrderRefresh())
                                    }
                                })
                            }
                    }
                }).show()

        }
    }

    /**
     * 确认到达
     */
    fun confirmArrival(mContext: Context, contact: ActivityResultLauncher<Intent>?, params: Map<String, Any?>) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        if (mContext is Activity) {
            // Mirrors confirmDeparture with check code 101. The car-change page also gets
            // isFaChe=false, which tells it this is an arrival rather than a departure.
            OrderCheckUtils.getInstance().checkOrders(mContext,
                mutableListOf(params["orderNumber"] as String),
                101, object : CheckResultListener {
                    override fun checkResult(passed: Boolean) {
                        if (params["isBulk"] == true) {
                            BulkDepartArriveCheckUtils().arrive(mContext,
                                params["orderNumber"] as String,
                                object : ArriveCheckListener {
                                    override fun need2Next(arrivalsEntity: ArrivalsEntity?) {
                                        val intent = Intent(mContext, OrderCarChangeActivity::class.java)
                                            .apply {
                                                putExtra("orderNumber", params["orderNumber"] as String)
                                                putExtra("isFaChe", false)
                                                // In this bulk branch isBulk is already known to be
                                                // true. The cast throws only if the key holds a
                                                // non-Boolean.
                                                putExtra("isBulk", (params["isBulk"] ?: false) as Boolean)
                                            }
                                        startActivity(mContext, contact, intent)
                                    }
                                })
                        } else {
                            // The non-bulk Activity path sends no isBulk extra, unlike the two
                            // other arrival paths.
                            val intent: Intent = Intent(mContext, OrderCarChangeActivity::class.java)
                                .apply {
                                    putExtra("orderNumber", params["orderNumber"] as String)
                                    putExtra("isFaChe", false)
                                }
                            startActivity(mContext, contact, intent)
                        }
                    }
                }
            )
        } else {
            val intent = Intent(mContext, OrderCarChangeActivity::class.java).apply {
                putExtra("orderNumber", params["orderNumber"] as String)
                putExtra("isFaChe", false)
                // Without an Activity no check runs, and isBulk falls back to false when absent.
                putExtra("isBulk", (params["isBulk"] ?: false) as Boolean)
            }
            startActivity(mContext, contact, intent)
        }
    }

    /**
     * 确认签收
     */
    fun confirmReceipt(
        mContext: Context,
        params: Map<String, Any?>,
        orderButtonActionVM: OrderButtonActionVM?,
        contact: ActivityResultLauncher<Intent>?
    ) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }
        if (mContext is Activity) {
            // Check code 102 guards receipt confirmation. The way the receipt is confirmed then
            // depends on orderType.
            OrderCheckUtils.getInstance().checkOrders(mContext,
                mutableListOf(params["orderNumber"] as String),
                102,
                object : CheckResultListener {
                    override fun checkResult(passed: Boolean) {
                        // orderType 1 asks for confirmation in a MessageDialog, 4 opens the
                        // Flutter confirm-receipt route, and any other value, including null or a
                        // non-Int, uses SureSignDialog. For example, orderType 2 shows
                        // SureSignDialog.
                        when (params["orderType"] as? Int) {
                            1 -> {
                                val dialog = MessageDialog.show(
                                    "确认签收？",
                                    "签收后不可再修改运费，请确保运费等信息准确无误后，再进行签收",
                                    "确认签收",
                                    "取消"
                                )
                                dialog.setOkButton { baseDialog, v ->
                                    orderButtonActionVM?.requestConfirmReceipt(params["orderNumber"] as String)
                                    false
                                }
                            }
                            4 -> {
                                FlutterRouterPopUtils.startConfirmReceipt(
                                    mContext,
                                    Bundle().apply {
                                        putString("orderNumber", params["orderNumber"] as String)
                                    }, true, contact
                                )
                            }
                            else -> {
                                SureSignDialog(mContext, object : SureSignDialog.ClickListener {
                                    override fun click() {
                                        orderButtonActionVM?.requestConfirmReceipt(params["orderNumber"] as String)
                                    }
                                }).show()
                            }
                        }
                    }
                })
        } else {
            // Same three-way switch as inside the check callback, but without the order check.
            // Both copies must change together.
            when (params["orderType"] as? Int) {
                1 -> {
                    MessageDialog.show(
                        "确认签收？",
                        "签收后不可再修改运费，请确保运费等信息准确无误后，再进行签收",
                        "确认签收",
                        "取消"
                    )
                    .setOkButton { baseDialog, v ->
                        orderButtonActionVM?.requestConfirmReceipt(params["orderNumber"] as String)
                        false
                    }
                }
                4 -> {
                    FlutterRouterPopUtils.startConfirmReceipt(
                        mContext,
                        Bundle().apply {
                            putString("orderNumber", params["orderNumber"] as String)
                        }, true, contact
                    )
                }
                else -> {
                    SureSignDialog(mContext, object : SureSignDialog.ClickListener {
                        override fun click() {
                            orderButtonActionVM?.requestConfirmReceipt(params["orderNumber"] as String)
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * 上传回单
     */
    fun uploadReceipt(mContext: Context, contact: ActivityResultLauncher<Intent>?, params: Map<String, Any?>) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // UploadReceiptActivity serves both uploading and viewing; type 1 here selects upload, and
        // viewReceipt passes 2.
        val intent: Intent = Intent(mContext, UploadReceiptActivity::class.java).apply {
            putExtra("orderNumber", params["orderNumber"] as String)
            putExtra("type", 1)
            // receiptState is required here: a null or non-Int value throws at this cast.
            putExtra("receiptState", params["receiptState"] as Int)
        }
        startActivity(mContext, contact, intent)
    }

    /**
     * 撤销签收
     */
    fun revokeReceipt(mContext: Context, contact: ActivityResultLauncher<Intent>?, params: Map<String, Any?>) {
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // Shows a confirmation and then asks the detail view model, passed in under the
        // "OrderDetailsVM" key, to revoke the bulk-order signature. Any other value under that key
        // makes the confirm button do nothing.
        NormalNoticeDialog(mContext,
            "提示",
            "撤销签收后订单信息不变，订单状态恢复待签收，您可再次确认签收，确定撤销签收吗？",
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    if (params["OrderDetailsVM"] != null && params["OrderDetailsVM"] is OrderDetailVM) {
                        (params["OrderDetailsVM"] as OrderDetailVM).bulkOrderRevokeSign()
                    }
                }
            }).show()
    }

    /**
     * 查看回单
     */
    fun viewReceipt(mContext: Context, contact: ActivityResultLauncher<Intent>?, params: Map<String, Any?>) {

        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        val intent: Intent = Intent(mContext, UploadReceiptActivity::class.java).apply {
            putExtra("orderNumber", params["orderNumber"] as String)
            // type 2 opens UploadReceiptActivity in view mode.
            putExtra("type", 2)
            // receiptState is optional here. It is skipped when null or when its text form is
            // empty, e.g. "", but any other non-Int value still throws at the cast.
            if (params["receiptState"] != null && params["receiptState"].toString().isNotEmpty()) {
                putExtra("receiptState", params["receiptState"] as Int)

            }

        }
        startActivity(mContext, contact, intent)
    }

    /**
     * 评价 & 查看评价
     */
    private fun evaluation(mContext: Context, orderNumber: String,  isView : Boolean = false) {
        val intent = Intent(mContext, EvaluateActivity::class.java)
        intent.putExtra("isWhole", true)
        // The mode flag is inverted into numbers: rating (isView false) sends 2, viewing sends 1.
        intent.putExtra("isView", if (!isView) 2 else 1)
        intent.putExtra("orderNumber", orderNumber)
        // Starts directly on the context and ignores any result launcher, so callers get no result
        // back from this page.
        mContext.startActivity(intent)
    }

    /**
     * Single launch point for most pages. With a launcher, the result is delivered to the caller's
     * registered callback; without one, the page is started with no result.
     */
    private fun  startActivity(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        intent: Intent
    ) {
        if (contact == null) {
            mContext.startActivity(intent)
        } else {
            contact.launch(intent)
        }
    }

    //联系客服
    private fun contactService(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // Support parameters always carry the fixed page source "订单详情" plus the order number;
        // UdeskVM turns them into the session parameters used to build the chat URL.
        val stringObjectHashMap = HashMap<String, Any>()
        stringObjectHashMap["pageSource"] = "订单详情"
        stringObjectHashMap["orderNumber"] = params["orderNumber"] as String
        // Only a FragmentActivity can host UdeskVM and observe its LiveData; any other context
        // opens nothing.
        if (mContext is FragmentActivity) {
            val value = UdeskVM.getUdeskVM(mContext)
            value.getUdeskParam(stringObjectHashMap)
                .observe(mContext as LifecycleOwner) { map ->
                    map.handWithToast { mapParam ->
                        run {
                            val url = UdeskVM.url(mapParam)
                            val param = WebViewParam()
                            param.url = url
                            // The support web page is started on the context directly, so the
                            // result launcher is not used here.
                            mContext.startActivity(WebViewActivity.getIntent(mContext, param))
                        }
                    }
                }
        }
    }

    //查看磅单
    private fun viewScaleList(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The weighbridge-slip list opens through FlutterRouterPopUtils with only the order
        // number, and contact is not used.
        FlutterRouterPopUtils.startViewPoundList(mContext,Bundle().apply {
            putString("orderNumber", params["orderNumber"] as String)
        },true)
    }

    //整车订单更新运费
    fun bulkUpdatePrice(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // Only JBaseActivity hosts run the order check, with code 103; other contexts go straight
        // to the freight-change page.
        if(mContext is JBaseActivity){
            OrderCheckUtils.getInstance().checkOrders(mContext as Activity,
                mutableListOf(params["orderNumber"] as String),
                103, object: CheckResultListener{
                    override fun checkResult(passed: Boolean) {
                        var intent = Intent(mContext, ChangeFreightActivity::class.java)
                        intent.putExtra("source_number", params["orderNumber"] as String)
                        // With a launcher, the prepared intent is launched for a result. Without
                        // one, ChangeFreightActivity.start opens the page instead, and only for a
                        // FragmentActivity.
                        if(contact != null){
                            startActivity(mContext, contact, intent)
                        }else {
                            if (mContext is FragmentActivity) {
                                ChangeFreightActivity.start(mContext as Activity, params["orderNumber"] as String)
                            }
                        }
                    }
                })
        }else {
            // Same launch choice as inside the check callback, minus the check.
            var intent = Intent(mContext, ChangeFreightActivity::class.java)
            intent.putExtra("source_number", params["orderNumber"] as String)
            if (contact != null) {
                startActivity(mContext, contact, intent)
            } else {
                if (mContext is FragmentActivity) {
                    ChangeFreightActivity.start(mContext as Activity, params["orderNumber"] as String)
                }
            }
        }

    }

    //整车-更新运费
    fun normalUpdatePrice(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The context is cast to Activity without a type test, so calling this from a non-Activity
        // context throws ClassCastException.
        OrderCheckUtils.getInstance().checkOrders(mContext as Activity,
            mutableListOf(params["orderNumber"] as String),
            103, object: CheckResultListener{
                override fun checkResult(passed: Boolean) {
                        val intent: Intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                            "native/module.ui/ui/whole_deliver/change_freight/change_freight_page"
                        )
                            .addParam(Bundle().apply {
                                // toString is used here instead of a cast, so a numeric order
                                // number is also accepted.
                                putString("orderNumber", params["orderNumber"].toString())
                            })
                            .build(mContext)
                        startActivity(mContext, contact, intent)
                }
            })

    }

    //再来一单
    fun bulkAnotherOrder(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The bulk variant of "order again" requires button permission code 10109 and opens the
        // native BulkShipmentActivity instead of the Flutter page.
        PermissionCheckUtils.getInstance().getButtonPermission(null,object: PermissionCheckUtils.ButtonPermissionListener{
            override fun buttonPermission(buttonPermission: ButtonPermission?, oppositeScreens: Boolean) {
                if (buttonPermission != null && buttonPermission.buttonPermission.contains("10109")) {
                    // As in anotherOrder, appOrderState 1 or absent passes the number as the third
                    // argument of start; any other Int passes it as the fourth.
                    if(params["appOrderState"] != null){
                        val orderState = params["appOrderState"] as Int
                        if(orderState == 1){
                            BulkShipmentActivity.start(mContext, null, params["orderNumber"] as String)
                        }else{
                            BulkShipmentActivity.start(mContext, null, null, params["orderNumber"] as String)
                        }
                    }else{
                        BulkShipmentActivity.start(mContext, null, params["orderNumber"] as String)
                    }
                } else {
                    ToastUtils.showLong("抱歉，贵司的莼鲈账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                }
            }
        })
    }

    //查看货源码
    fun bulkViewSourceCode(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The source-code page needs only the order number and ignores the launcher.
        CompanySourceCodeActivity.start(mContext, params["orderNumber"] as String)
    }

    //推送司机
    fun bulkPushDriver(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        var intent = WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/push_driver/push_driver_list_page")
            .addParam(Bundle().apply {
                // driverCodes is added only for a non-empty list, serialized by Gson into a JSON
                // array string; for example ["A1","B2"] becomes "[\"A1\",\"B2\"]". A null or empty
                // list omits the key.
                if(params["driverCodes"] != null) {
                    // The cast checks only that the value is a List, not its element type, so
                    // non-String elements pass through into the JSON.
                    var driverCodeList = params["driverCodes"] as List<String>?
                    if(driverCodeList != null && driverCodeList.isNotEmpty()){
                        putString("driverCodes", Gson().toJson(driverCodeList))
                    }

                }
                // cargoSourceNumber is always sent, whether or not driver codes were given.
                putString("cargoSourceNumber", params["orderNumber"] as String)
            })
            .build(mContext)

        startActivity(mContext, contact, intent)
    }

    //开启货源
    fun openBulkSource(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>,orderButtonActionVM: OrderButtonActionVM?){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // The dialog only confirms the choice; the open request is sent by the view model after
        // confirmation, and with a null view model nothing is sent.
        var dialogTile=  "确定开启货源？"
        var dialogMsg = "开启后则司机可正常接单，请确认是否开启货源？"
        NormalNoticeDialog(mContext,
            dialogTile,
            dialogMsg,
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    orderButtonActionVM?.openBulkSource(params["orderNumber"] as String)
                }
            }).show()
    }

    //联系司机
    fun callDriver(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>){

        // Unlike the other handlers, no orderNumber is needed here. A null or empty phone number
        // shows a toast instead of dialing, and any other value must be a String.
        if(params["callPhone"] == null || params["callPhone"] == ""){
            ToastUtils.showLong("未查找到对应手机号")
        }else{
            ClientUtils.call(mContext,params["callPhone"] as String)
        }
    }


    //关闭货源
    fun closeBulkSource(mContext: Context, contact: ActivityResultLauncher<Intent>?,params: Map<String, Any?>,orderButtonActionVM: OrderButtonActionVM?){
        if (params["orderNumber"] == null) {
            throw Exception("必须包含orderNumber参数")
        }

        // Mirror of openBulkSource: the warning text notes that drivers already pushed can no
        // longer take the order once the source is closed.
        val dialogTile=  "确定关闭货源？"
        val dialogMsg = "关闭后司机无法接单（包括已推送司机），请确认是否关闭货源？"

        NormalNoticeDialog(mContext,
            dialogTile,
            dialogMsg,
            object : NormalNoticeDialog.ClickListener {
                override fun click() {
                    // The close request is sent only after the user confirms, and only when a view
                    // model was passed in.
                    orderButtonActionVM?.closeBulkSource(params["orderNumber"] as String)
                }
            }).show()

    }
}
