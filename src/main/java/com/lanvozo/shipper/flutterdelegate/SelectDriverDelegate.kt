/*
 * Bridges Flutter method-channel calls from a driver and agent selection screen to the Android
 * activity that hosts it. hand() lists the method names this delegate answers, and call()
 * dispatches on them. The init call reads launch extras from the activity's attached bundle and
 * returns them to Flutter as a JSON string. The selection calls pack Flutter's choice into an
 * Intent, set RESULT_OK and finish the activity, while back_result_refresh posts a
 * WholeListRefresh on the default EventBus and leaves the screen open.
 */
package com.lanvozo.shipper.flutterdelegate

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.WholeListRefresh
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class SelectDriverDelegate: BaseFlutterDelegate(),IMethodHandCmd {

    override fun spealMthodHandCmd(): IMethodHandCmd? {
        return this
    }

    /**
     * Each name here must match a branch of the when in call(); a listed name without a branch
     * falls through and never gets a reply on its result.
     */
    override fun hand(): MutableList<String> {
        return mutableListOf(
            "select_driver_init_method",
            "select_driver_method",
            "driver_info_method",
            "native_assign_agent",
            "native_assign_agent_result",
            "native_agent_inquiry_list",
            "back_result_refresh"
        )
    }

    override fun call(method: String, arguments: Any?, result: MethodChannel.Result) {
       when(method){
            "select_driver_init_method"->{
                // A driver is kept only when its driverCode is non-empty, so a bean with a blank
                // code counts as no selection and its key is left out of the reply.
                val selectDriver: Parcelable? = try {
                    if (getActivity().getAttachBundle()?.getParcelable<DriverBean>("selectDriver")?.driverCode.isNullOrEmpty().not()) {
                        getActivity().getAttachBundle()?.getParcelable<DriverBean>("selectDriver")
                    } else null
                } catch (e: Exception) {
                    // the bundle may hold a DriverBeanParam instead of a DriverBean
                    if (getActivity().getAttachBundle()?.getParcelable<DriverBeanParam>("selectDriver")?.driverCode.isNullOrEmpty().not()) {
                        getActivity().getAttachBundle()?.getParcelable<DriverBeanParam>("selectDriver")
                    } else null
                }
                // The same typed read with fallback, but the value is sent to Flutter under the
                // key "otherDriver", not "otherDriverBean".
                val otherDriverBean: Parcelable? = try {
                    if (getActivity().getAttachBundle()?.getParcelable<DriverBean>("otherDriverBean")?.driverCode.isNullOrEmpty().not()) {
                        getActivity().getAttachBundle()?.getParcelable<DriverBean>("otherDriverBean")
                    } else null
                } catch (e: Exception) {
                    if (getActivity().getAttachBundle()?.getParcelable<DriverBeanParam>("otherDriverBean")?.driverCode.isNullOrEmpty().not()) {
                        getActivity().getAttachBundle()?.getParcelable<DriverBeanParam>("otherDriverBean")
                    } else null
                }
                // LinkedHashMap keeps insertion order, so the JSON lists the two flags and
                // sourceNumber before the drivers; because of the false and "" defaults these
                // three keys are present whenever the bundle exists.
                val resultHashMap: LinkedHashMap<String, Any> = LinkedHashMap()
                getActivity().getAttachBundle()?.getBoolean("isOnlySetTakeDriver",false)?.let {
                    resultHashMap.put("isOnlySetTakeDriver", it)
                }
                getActivity().getAttachBundle()?.getBoolean("isSelectAgent",false)?.let {
                    resultHashMap.put("isSelectAgent", it)
                }
                getActivity().getAttachBundle()?.getString("sourceNumber","")?.let {
                    resultHashMap.put("sourceNumber", it)
                }
                if (selectDriver != null) {
                    resultHashMap["selectDriver"] = selectDriver
                }
                if (otherDriverBean != null) {
                    resultHashMap["otherDriver"] = otherDriverBean
                }
                result.success(Gson().toJson(resultHashMap))
            }
            "select_driver_method"->{
                // arguments must be a JSON string, or the cast throws; its "selectDriver" and
                // "otherDriver" keys are mapped back to the same extra names the init call reads.
                val map: Map<String, DriverBean> = Gson().fromJson(
                    arguments as String,
                    object : TypeToken<Map<String, DriverBean>>() {}.type
                )
                val intent = Intent()
                intent.putExtra("selectDriver", map["selectDriver"])
                intent.putExtra("otherDriverBean", map["otherDriver"])
                // Both extras are null when Flutter sent no selectDriver.
                intent.putExtra("paymentPromiseDays", map["selectDriver"]?.paymentPromiseDays)
                intent.putExtra("refundPerformanceBond", map["selectDriver"]?.refundPerformanceBond)
                getActivity().setResult(Activity.RESULT_OK, intent)
                getActivity().finish()
                result.success(null)
            }
            "driver_info_method"->{
                // Unlike select_driver_method, the reply is sent before the result is set; a null
                // argument yields an empty driverCode.
                result.success(true)
                val intent = Intent()
                intent.putExtra("driverCode", arguments?.toString() ?: "")
                getActivity().setResult(Activity.RESULT_OK, intent)
                getActivity().finish()
            }
            "native_assign_agent","native_agent_inquiry_list"->{
                result.success(true)
                // arguments carry userCode, agentPhone and agentName
                val map1: Map<String, Any> = Gson().fromJson(
                    GsonUtils.toJson(arguments!!),
                    object : TypeToken<Map<String, Any>>() {}.type
                )
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "quickAgentInfo", QuickAgentInfo(
                        phone = map1["agentPhone"].toString(),
                        name = map1["agentName"].toString(),
                        userId = map1["userCode"].toString(),
                    )
                )
                getActivity().setResult(Activity.RESULT_OK, resultIntent)
                getActivity().finish()
            }
            "native_assign_agent_result"->{
                // Only a Boolean true closes the screen, with no result data; for any other value
                // the activity stays open and result is never answered.
                if (arguments is Boolean && arguments) {
                    getActivity().setResult(Activity.RESULT_OK)
                    getActivity().finish()
                }
            }
            "back_result_refresh"->{
                // Unchecked cast: "refresh" must be present and Boolean, or the cast throws. This
                // branch never answers result.
                val map: Map<String, Any> = arguments as Map<String, Any>
                val refresh = map["refresh"] as Boolean
                if (refresh) {
                    EventBus.getDefault().post(WholeListRefresh())
                }
            }
        }
    }
}
