/*
 * Hosts a Flutter page as a fragment and answers its channel calls natively. The engine comes from
 * EngineManage and starts on the route that getInitialRoute gives. configureFlutterEngine opens
 * two channels on that engine's messenger and makes this fragment the handler of both, so
 * onMethodCall treats calls from either channel alike. Four method names are answered directly.
 * Any other call goes to FlutterBridgeRegistry with a context whose invoker sends back to Flutter
 * over the module-UI channel, and a call that no handler claims ends as notImplemented.
 */
package com.lanvozo.shipper.flutterdelegate

import android.content.Context
import com.jm.shipper.EngineManage
import com.jm.shipper.JMFlutterActivity
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.utils.NetHeadUtils
import com.weldevo.base.net.ApiConfig
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.ClientUtils
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * A Flutter page inside a native screen (a tab). It answers the route, base URL and header calls
 * as ModuleUIFlutterDelegate does, and hands the rest to FlutterBridgeRegistry. The route comes
 * from the argument ROUTE_KEY, by default the order list.
 */
open class JMFlutterFragment : FlutterFragment(), MethodChannel.MethodCallHandler {

    /**
     * Set in configureFlutterEngine and null before then, so the safe calls made through it do
     * nothing until the engine is configured.
     */
    var moudleUIMethodChannel: MethodChannel? = null
    var singleMethodChannel: MethodChannel? = null

    /**
     * A ROUTE_KEY argument always wins because it is read first, and a subclass overrides only the
     * fallback.
     */
    override fun getInitialRoute(): String = arguments?.getString(ROUTE_KEY) ?: ORDER_LIST_ROUTE

    /**
     * initialRoute reads getInitialRoute(), so a subclass's override decides which route the
     * engine starts on.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine =
        EngineManage.getInstance().createEngine(context, null, initialRoute)

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        val messenger = flutterEngine.dartExecutor
        moudleUIMethodChannel = MethodChannel(messenger, JMFlutterActivity.MODULE_UI_CHANNEL).also {
            it.setMethodCallHandler(this)
        }
        singleMethodChannel = MethodChannel(messenger, JMFlutterActivity.SINGLE_CHANNEL).also {
            it.setMethodCallHandler(this)
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // Answers with one map holding the start route, the device model and the salt derived
            // from the current base URL.
            initialize_router_method -> result.success(
                mutableMapOf<String, Any?>(
                    "router" to initialRoute,
                    "param" to hashMapOf<String, Any>("phoneModels" to ClientUtils.getModel()),
                    "salt" to ApiConfig.GatewayClient.getSalt(NetConstant.baseUrl)
                )
            )
            net_base_url_method -> result.success(NetConstant.baseUrl)
            net_h5_base_url_method -> result.success(BaseStringConstant.getBaseUrl())
            net_head_ingo_method -> result.success(NetHeadUtils.getNetHead(requireActivity()))
            else -> {
                // dispatched is false when no registered handler claims the method.
                // requireActivity throws if the fragment is no longer attached.
                val dispatched = FlutterBridgeRegistry.dispatchMethod(
                    call, result,
                    FlutterBridgeContext(requireActivity(), FlutterBridgeHost.MODULE_UI_DELEGATE) { method, arguments ->
                        moudleUIMethodChannel?.invokeMethod(method, arguments)
                    }
                )
                if (!dispatched) result.notImplemented()
            }
        }
    }

    companion object {
        const val ROUTE_KEY = "router_name_key"

        /** SPECIFY_CARRIER_ORDER in MethodNames. */
        const val ORDER_LIST_ROUTE = SPECIFY_CARRIER_ORDER
    }
}
