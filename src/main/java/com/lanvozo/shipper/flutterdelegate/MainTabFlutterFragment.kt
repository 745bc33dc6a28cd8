package com.lanvozo.shipper.flutterdelegate

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.page.order.help.OrderButtonActionVM
import com.lanvozo.shipper.page.order.model.repository.WholeModelRepository
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.SourceRemarkEditUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch

/**
 * The capacity (运力) tab: the Flutter module's home page. Besides JMFlutterFragment's calls it
 * answers the tab's own methods (METHOD_*), mostly by opening native or Flutter pages and telling
 * Flutter to refresh its finding-car list afterwards.
 */
class MainTabFlutterFragment : JMFlutterFragment() {

    /** A driver picked beforehand ("driverCode", "realname"), passed once to the assign page. */
    var selectDriver: Map<String, Any?>? = null

    /** The Flutter call waiting for an assign/reassign to finish. */
    var backResult: MethodChannel.Result? = null

    /** Non-empty when the assign is for a snatched order (assign instead of reset). */
    var snatchOrdersTag: String? = null

    var buttonPermission: ButtonPermission? = null

    val orderButtonActionVM: OrderButtonActionVM by lazy { ViewModelProvider(this)[OrderButtonActionVM::class.java] }
    private val orderVM: OrderVM by lazy { ViewModelProvider(this)[OrderVM::class.java] }
    private val cargoSourceDetailVM: CargoSourceDetailVM by lazy { ViewModelProvider(this)[CargoSourceDetailVM::class.java] }
    val mWholeModelRepository = WholeModelRepository()

    override fun getInitialRoute(): String = arguments?.getString(ROUTE_KEY) ?: CAPACITY_ROUTE

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderButtonActionVM.createOrDeleteDriverResult.observe(this) { it.hand(successCall = { number ->
            AssignDriverAction(this)(number ?: orderButtonActionVM.operateNumber)
        }) }
        orderButtonActionVM.result.observe(this) { it.hand(ReassignDriverCallback(this) as RemoteDataCall<Any>) }
        orderButtonActionVM.snatchOrdersResult.observe(this) { it.hand(AssignDriverCallback(this) as RemoteDataCall<Any>) }
        cargoSourceDetailVM.shareEntity.observe(this) { it.hand(ShareCallback(this)) }
        PermissionCheckUtils.getInstance().getButtonPermission(requireActivity(), ButtonPermissionUpdater(this))
    }

    /** Asks Flutter to reload the finding-car list of the home page. */
    fun notifyModuleUIRefresh() {
        moudleUIMethodChannel?.invokeMethod("refresh_home_findingCar_list", null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            METHOD_ASSIGN_DRIVER -> {
                // arguments: the cargo source number, or a map with "sourceNumber" and "snatchOrders"
                val map = call.arguments as? Map<*, *>
                val number = (map?.get("sourceNumber") ?: call.arguments) as String
                snatchOrdersTag = map?.get("snatchOrders") as? String
                backResult = result
                orderButtonActionVM.checkAssignDriver(number)
            }
            METHOD_CHANGE_BID -> orderVM.requestCanModifyPrice(call.arguments as String)
                .observe(this) { it.hand(ModifyPriceCallback(this, call)) }
            METHOD_SHARE_SOURCE -> {
                cargoSourceDetailVM.initcargoSourceNumber(call.arguments as String)
                cargoSourceDetailVM.getShareParam()
            }
            "share_source_code_source" -> SourceRemarkEditUtils
                .shareSourceCodeSource(requireActivity(), call.arguments as String, BulkSourceResultCallback(this, call))
            METHOD_EDIT_REMARK -> {
                val map = call.arguments as Map<*, *>
                SourceRemarkEditUtils.editRemark(
                    requireActivity(), map["sourceNumber"] as String, (map["remark"] as? String) ?: "", ChangeResultCallback(this)
                )
            }
            METHOD_BUTTON_PERMISSION -> PermissionCheckUtils.getInstance()
                .getButtonPermission(requireActivity(), ButtonPermissionCallback(call, result))
            METHOD_ORDER_DETAILS -> OrderDetailsCallback(this)(call.arguments as? String)
            METHOD_TEMPLATE_DETAIL -> lifecycleScope.launch {
                loadTemplateDetail(call.arguments as String, TemplateDetailCallback(this@MainTabFlutterFragment, call))
            }
            METHOD_BILL_PAGE -> lifecycleScope.launch { openBillPage() }
            METHOD_SINGLE_BILL_PAGE -> lifecycleScope.launch { openSingleBillPage() }
            METHOD_WHOLE_ADDRESS -> lifecycleScope.launch { openWholeAddress() }
            METHOD_BULK_SHIPMENT -> lifecycleScope.launch { openBulkShipmentWithAuth() }
            else -> super.onMethodCall(call, result)
        }
    }

    companion object {
        /** The Flutter module's home page. */
        const val CAPACITY_ROUTE = "/"

        const val METHOD_ASSIGN_DRIVER = "assign_driver"
        const val METHOD_CHANGE_BID = "change_bid"
        const val METHOD_SHARE_SOURCE = "share_source"
        const val METHOD_EDIT_REMARK = "edit_source_remark"
        const val METHOD_BUTTON_PERMISSION = "button_permission"
        const val METHOD_ORDER_DETAILS = "order_details"
        const val METHOD_TEMPLATE_DETAIL = "template_detail"
        const val METHOD_BILL_PAGE = "open_bill_page"
        const val METHOD_SINGLE_BILL_PAGE = "open_single_bill_page"
        const val METHOD_WHOLE_ADDRESS = "open_whole_address"
        const val METHOD_BULK_SHIPMENT = "open_bulk_shipment"
    }
}
