/*
 * Bottom-sheet dialog with three actions: cancel, open the oil discount explanation, or check gas
 * stations along the route for bizNo. Checking asks CargoSourceDetailVM for the route points, and
 * the latLng observer sorts them into start, end and waypoints. It turns each into a JSON
 * name/location object and URL-encodes them, then gets the current position (or "0,0" without
 * permission). Only then does it open the full-screen web map page with these as query parameters
 * and dismiss itself. The observer is registered in onViewCreated, so it is already listening
 * before any click can trigger a request.
 */
package com.lanvozo.shipper.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.LatLngBean
import com.lanvozo.shipper.bean.MyOfferBean
import com.lanvozo.shipper.manager.LocationManager
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.page.other.web.FullScreenWebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.webdelegate.HomeDelegateWebView
import com.google.gson.Gson
import java.net.URLEncoder

class GasStationOperationDialog(private var bizNo: String, private var myOfferBean: MyOfferBean) : DialogFragment() {

    /**
     * setStyle is applied here because DialogFragment reads the style when it builds the dialog,
     * which happens after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Window sizing is done in onStart, when the dialog's window exists: full width, content
        // height, anchored to the bottom, with a transparent background so only the layout's own
        // background shows.
        dialog?.window?.apply {
            // 设置弹窗的布局模式
            setGravity(Gravity.BOTTOM)
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            setBackgroundDrawableResource(android.R.color.transparent)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gas_station_operation, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each dialog instance has its own view model and its own
        // latLng results.
        val vm: CargoSourceDetailVM = ViewModelProvider(this).get(CargoSourceDetailVM::class.java)
        view.findViewById<AppCompatTextView>(R.id.tv_cancel).clickWithTrigger {
            dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.tv_discount_information).clickWithTrigger {
            dismiss()
            // Shown through parentFragmentManager, so the new dialog is hosted by the same manager
            // as this one rather than by the fragment being dismissed.
            OilDiscountExplanationDialog(myOfferBean).show(parentFragmentManager, "oil")
        }
        view.findViewById<AppCompatTextView>(R.id.tv_check_gas_stations).clickWithTrigger {
            // Only starts the request; the result is handled by the latLng observer below.
            vm.requestLatLng(bizNo)


        }
        vm.latLng.observe(this){
            // A null data payload leaves the dialog open and does nothing.
            it.data?.let {
                var startList: MutableList<LatLngBean> = mutableListOf()
                var endList: MutableList<LatLngBean> = mutableListOf()
                var hasNadList: MutableList<LatLngBean> = mutableListOf()
                // Attribute 1 holds the start (type 1) and end (type 2) points, attribute 2 the stops in between
                it.forEach {
                    if (it.addressAttribute == 1) {
                        if (it.addressType == 1) {
                            startList.add(it)
                        } else if (it.addressType == 2) {
                            endList.add(it)
                        }
                    } else if (it.addressAttribute == 2) {
                        hasNadList.add(it)
                    }

                }
                // Without both a start and an end point nothing opens and the dialog stays up.
                if (startList.isNullOrEmpty() || endList.isNullOrEmpty()) {
                    return@observe
                }
                // If several start or end points exist, the last one in response order is used.
                var startLatLng = startList.last()
                var endLatLng = endList.last()

                // The name joins province, city, district and address with no separator, and null
                // parts become empty. The location is "longitude,latitude" with nulls as 0.0, e.g.
                // longitude 116.4 and latitude 39.9 give "116.4,39.9".
                var origin = mapOf(
                    "name" to "${startLatLng.province ?: ""}${startLatLng.city ?: ""}${startLatLng.district ?: ""}${startLatLng.address ?: ""}",
                    "location" to "${startLatLng.longitude ?: 0.0},${startLatLng.latitude ?: 0.0}"
                )

                var destination = mapOf(
                    "name" to "${endLatLng.province ?: ""}${endLatLng.city ?: ""}${endLatLng.district ?: ""}${endLatLng.address ?: ""}",
                    "location" to "${endLatLng.longitude ?: 0.0},${endLatLng.latitude ?: 0.0}"
                )
                var endpointList = mutableListOf<Map<String, String>>()
                // Waypoints keep the order they had in the response.
                for (i in hasNadList.indices) {
                    var endpoint = mapOf(
                        "name" to "${hasNadList[i].province ?: ""}${hasNadList[i].city ?: ""}${
                            hasNadList[i].district ?: ""
                        }${hasNadList[i].address ?: ""}",
                        "location" to "${hasNadList[i].longitude ?: 0.0},${
                            hasNadList[i].latitude ?: 0.0
                        }"
                    )
                    endpointList.add(endpoint)

                }
                // Gson writes each map as a JSON object, e.g.
                // {"name":"…","location":"116.4,39.9"}, and the waypoint list as a JSON array,
                // which is empty when there are no waypoints.
                var originStr = Gson().toJson(origin)
                var destinationStr = Gson().toJson(destination)
                var endpointListStr = Gson().toJson(endpointList)

                try {
                    // The JSON is encoded once here so its quotes, braces and commas survive as
                    // query values. startWebView inserts these strings without encoding them
                    // again.
                    val origin = urlEncode(originStr)
                    val destination = urlEncode(destinationStr)
                    val endpointList = urlEncode(endpointListStr)
                    // The flag lets only the first location result open the page. isAdded stops a
                    // late result after the dialog is gone, where requireContext in startWebView
                    // would throw.
                    var reported = false
                    getCurrentLocationAsync {
                        if (reported || !isAdded) return@getCurrentLocationAsync
                        reported = true
                        var location =it
                        startWebView(origin, destination, endpointList, location)
                        // Dismissed only after the web page has been launched.
                        dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }



        }


    }


    /**
     * Form-style encoding, so spaces become "+" and other reserved characters become %XX escapes.
     */
    private fun urlEncode(value: String): String {
        return URLEncoder.encode(value, "UTF-8")
    }

    /**
     * If the fragment has no activity, the callback is never invoked and the web page is never
     * opened.
     */
    private fun getCurrentLocationAsync(onLocationResult: (String) -> Unit) {
        activity?.let { activity ->
            // Without location permission the page gets "0,0" as the current position
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Called synchronously, before any location request is made.
                onLocationResult("0,0")
                return
            }

            val locationManager = LocationManager(activity as Context, false)
            locationManager.setOnLocationLinstener { location ->
                val result = "${location.longitude},${location.latitude}"
                LogUtils.dTag("Location","位置："+result)
                onLocationResult(result)
            }
            locationManager.startLocation()
        }
    }


    /**
     * Builds the map page URL. The token and bcCode are encoded here, and a missing value becomes
     * an empty string. origin, destination, waypoints and location arrive ready to use. The status
     * bar and bottom safe-area heights are passed through px2dp before being sent.
     */
    private fun startWebView(origin: String, destination: String, endpointList: String, location: String) {
        var token = UserInfoManage.instance.getTokenInfo()?.token ?: ""
        val statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext())
        val bottomSafeHeight = ScreenUtils.getBottomSafeHeight(requireContext())
        val topHeight = ScreenUtils.px2dp(requireContext(), statusBarHeight)
        val bottomHeight = ScreenUtils.px2dp(requireContext(), bottomSafeHeight)

        val baseUrl = BaseStringConstant.getH5Url()
        val path = "${baseUrl}/oil/map?"
        val queryParams = "token=${
            URLEncoder.encode(token, "UTF-8")
        }" +
                "&topHeight=${topHeight}" +
                "&bottomSafeHeight=${bottomHeight}" +
                "&source=fy_shipper" +
                "&origin=${origin}" +
                "&destination=${destination}" +
                "&waypoints=${endpointList}" +
                "&location=${location}" +
                "&bcCode=${urlEncode(UserInfoManage.instance.getUserInfo()?.onlineBusinessCompanyCode ?: "")}"

        // The page opens without an app bar, and the delegate is passed by class name for
        // FullScreenWebViewActivity to use.
        val param = WebViewParam().apply {
            url = path + queryParams
            needAppBar = false
            mDelegateWebViewFragmentClassName = HomeDelegateWebView::class.java.name
        }
        val intent = FullScreenWebViewActivity.getIntent(requireActivity(), param)
        requireContext().startActivity(intent)

    }
}
