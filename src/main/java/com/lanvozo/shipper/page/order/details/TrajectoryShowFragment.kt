/*
 * Shows one order's route on an AMap map, with driver details or a log list below it. onCreate
 * reads the type and order number that newInstance put in the arguments. onViewCreated gets
 * OrderVM, sets up the map and the click handlers, registers LiveData observers, and then fires
 * the requests whose results those observers render. The route result adds markers and a polyline
 * and moves the camera. Type 3 hides the header and shows a union order number and zero-load logs,
 * while other types show the driver and trajectory logs. The map view's lifecycle is forwarded by
 * hand from the fragment's callbacks.
 */
package com.lanvozo.shipper.page.order.details

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.bean.TrajectoryDetail
import com.lanvozo.shipper.bean.UserDriverLocation
import com.lanvozo.shipper.databinding.FragmentTrajectoryShowBinding
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import kotlin.math.atan2

/**
 * 描述：轨迹展示
 */
class TrajectoryShowFragment : JBaseFragment() {

    /**
     * Set in onCreateView, and every lifecycle forward uses a safe call, so a missing map view
     * makes those forwards do nothing.
     */
    private var mapView: TextureMapView? = null

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_NUMBER = "orderNumber"
        /**
         * Stores type and orderNumber in the arguments bundle so onCreate can read them back,
         * including after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(
            type: Int,
            orderNumber: String
        ) = TrajectoryShowFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putString(KEY_NUMBER, orderNumber)
            }
        }
    }

    internal val viewBind by viewBinding(FragmentTrajectoryShowBinding::bind)
    private lateinit var orderVM: OrderVM
    /**
     * Compared against 3 in several places: 3 selects the union-order path, and any other value
     * selects the driver-detail path.
     */
    internal var type = -1
    private var orderNumber = ""
    internal var aMap: AMap? = null
    /**
     * Stays null until the trajectoryDetail observer fires, so until then the copy and call clicks
     * do nothing.
     */
    internal var trajectoryDetail: TrajectoryDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("轨迹展示")
        // Bundle.getInt returns 0 for a missing key, so -1 appears only when arguments itself is
        // null.
        type = arguments?.getInt(KEY_TYPE)?: -1
        orderNumber = arguments?.getString(KEY_NUMBER)?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_trajectory_show,container,false)
        // The layout is inflated by hand so that mapView.onCreate receives the saved state before
        // the view is returned.
        mapView = view.findViewById<View>(R.id.map) as TextureMapView?
        mapView?.onCreate(savedInstanceState)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this scopes OrderVM to this fragment instance.
        orderVM = ViewModelProvider(this).get(OrderVM::class.java)
        // initView must run before the observers, because the orderLocation observer and drawLines
        // dereference aMap with !!.
        initView()
        addObserver()
        loadData()
    }

    private fun initView() {
        // This guard picks up the current view's map instance if initView runs again. The !! assumes
        // R.id.map is in the layout so that mapView is not null.
        if (aMap !== mapView?.map) {
            aMap = mapView?.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
        }
        viewBind.tvCopy.clickWithTrigger {
            trajectoryDetail?.let {
                // For type 3, the orderLocation observer later replaces this listener with one
                // that copies the union order number.
                val orderNumber = if (type == 3){
                    orderVM.orderLocation.value?.data?.unionOrderNumber
                }else{
                    it.orderNumber
                }
                ClipBoardUtil.clicpSetData(requireContext(),orderNumber)
                ToastUtils.showShort("复制成功")
            }
        }
        viewBind.ivCall.clickWithTrigger {
            trajectoryDetail?.let {
                PhoneUtils.dial(it.driverPhone)
            }
        }
    }

    //调用监听
    private fun addObserver() {
        // These observers are bound to the fragment view's lifecycle.
        // Each re-entry to onViewCreated adds an observer that is removed when that view
        // is destroyed.
        orderVM.orderLocation.observe(viewLifecycleOwner, Observer { result->
            result.hand { trajectoryResult ->
                try {
                    // Each location string is "lng,lat", so index 1 is the latitude. For example,
                    // "116.4,39.9" becomes LatLng(39.9, 116.4). A bad number or a missing comma
                    // throws, and the empty catch then skips every remaining step.
                    val startArray = trajectoryResult.fromCityLocation.split(",")
                    val endArray = trajectoryResult.toCityLocation.split(",")
                    val fromLatLng = LatLng(startArray[1].toDouble(),startArray[0].toDouble())
                    val toLatLng = LatLng(endArray[1].toDouble(),endArray[0].toDouble())
                    drawLines(trajectoryResult.userDriverLocationAddress, fromLatLng, toLatLng)
                    // The camera centres on the driver's last reported point, or on the start
                    // point when no points were reported.
                    val messageLatLng = if (trajectoryResult.userDriverLocationAddress.isNotEmpty()) {
                        val lastPosition = trajectoryResult.userDriverLocationAddress[trajectoryResult.userDriverLocationAddress.size-1]
                        LatLng(lastPosition.lat.toDouble(),lastPosition.lng.toDouble())
                    }else
                        fromLatLng
                    // Zoom 10, with tilt and bearing both 0.
                    val cameraUpdate: CameraUpdate =
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(messageLatLng, 10F, 0f,  0f)
                        )
                    aMap!!.animateCamera(cameraUpdate)
                    if (type == 3) {
                        viewBind.llHead.visibility = View.GONE
                        viewBind.lineCenter.visibility = View.GONE
                        viewBind.tvNumber.text = "聚盟单号：${trajectoryResult.unionOrderNumber}"
                        // Replaces the copy listener set in initView, so for type 3 the copy reads
                        // the value from this result.
                        viewBind.tvCopy.clickWithTrigger {
                            trajectoryResult?.let { result ->
                                ClipBoardUtil.clicpSetData(requireContext(),result.unionOrderNumber)
                                ToastUtils.showShort("复制成功")
                            }
                        }
                    }
                }catch (e:Exception){}
            }
        })
        // loadData requests this only when type is not 3.
        orderVM.trajectoryDetail.observe(viewLifecycleOwner, Observer{ result ->
            result.hand {
                trajectoryDetail = it
                viewBind.bottomContent.visibility = View.VISIBLE
                viewBind.driverName.text = it.driverName
                // For example, "A123 | truck | 9.6".
                viewBind.tvCarInfo.text = "${it.carNumber} | ${it.carType} | ${it.carLength}"
                viewBind.tvNumber.text = "订单号：${it.orderNumber}"
                Glide.with(this)
                    .load(it.driverLogo)
                    .error(R.mipmap.ic_persion_logo)
                    .into(viewBind.ivHead)
                // linesContent takes this adapter or the ZeroLoadLogAdapter, and loadData requests
                // only one of the two per type.
                viewBind.linesContent.adapter = TrajectoryLogAdapter(it.logList)
            }
        })
        orderVM.zeroLoadLogInfo.observe(viewLifecycleOwner, Observer{ result ->
            result.hand {
                viewBind.linesContent.adapter = ZeroLoadLogAdapter(it)
            }
        })
    }

    private fun loadData() {
        // The route is requested for every type, then either the detail or the zero-load log is
        // requested depending on type.
        orderVM.requestOrderTrajectory(orderNumber,type)
        if (type != 3) {
            orderVM.requestTrajectoryDetail(orderNumber)
        } else {
            orderVM.requestZeroLoadLogList(orderNumber)
        }
    }


    internal fun drawLines(polylineData: List<UserDriverLocation>, startLatLng: LatLng, endLatLng: LatLng) {
        val startMarker: MarkerOptions = MarkerOptions()
        startMarker.position(startLatLng)
        startMarker.draggable(false)
        startMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_start_location)))
        startMarker.isFlat = false
        val endMarker: MarkerOptions = MarkerOptions();
        endMarker.position(endLatLng);
        endMarker.draggable(false);
        endMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_end_location)));
        endMarker.isFlat = false;
        aMap!!.addMarker(startMarker)
        aMap!!.addMarker(endMarker)
        val latLngs = ArrayList<LatLng>()
        polylineData.forEach {
            latLngs.add(LatLng(it.lat.toDouble(),it.lng.toDouble()))
        }
        // dp2px converts the 5 dp width into pixels, so the line keeps the same size on screens of
        // different density.
        val polyLineOption = PolylineOptions()
            .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
            .addAll(latLngs)
            .width(SizeUtils.dp2px(5F).toFloat())
            .color(Color.parseColor("#b51f21"))
        // the car marker sits at the last reported location, or at the start if none
        var position = startLatLng
        // The car marker sits on the last polyline point, which is the same point the camera
        // centres on.
        if (polylineData.isNotEmpty()){
            polylineData[polylineData.size-1].run {
                position = LatLng(lat.toDouble(),lng.toDouble())
            }
        }
        aMap!!.addPolyline(polyLineOption)
        val carMarker: MarkerOptions = MarkerOptions();
        carMarker.position(position)
        carMarker.draggable(false);
        carMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.ic_jumeng_car)));
        // A flat marker lies on the map surface, so its rotateAngle is applied relative to the
        // map.
        carMarker.isFlat = true;
        // Turns the car icon toward the destination using the angle from getRotateAngle.
        carMarker.rotateAngle(getRotateAngle(position, endLatLng));
        aMap!!.addMarker(carMarker);
    }

    /**
     * atan2(dLat, dLng) gives the direction in degrees counterclockwise from east, and subtracting
     * 90 rebases it on north. For a destination due north, atan2(1, 0) = 90 and the result is 0.
     * For due east, atan2(0, 1) = 0 and the result is -90. When both points are equal, atan2(0, 0)
     * = 0 and the result is -90.
     */
    private fun getRotateAngle(curLatLng: LatLng, endLatLng: LatLng): Float {
        val x = endLatLng.latitude - curLatLng.latitude
        val y = endLatLng.longitude - curLatLng.longitude
        return (atan2(x, y) * 180.0 / Math.PI).toFloat() - 90f
    }


    /**
     * TextureMapView needs these forwarded calls to resume and pause its rendering along with the
     * fragment.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }
    /**
     * The map is destroyed in onDestroy rather than onDestroyView, so it lives until the fragment
     * itself ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }
    /**
     * Lets the map write its own state into the bundle that onCreateView later passes to
     * mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

}
