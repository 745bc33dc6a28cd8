/*
 * Lets the user pick a point of interest on an AMap map and returns the chosen PoiItem to the
 * caller under the "mRegeocode" extra with RESULT_OK. On start it either looks up the district
 * named by the "keywords" extra and centres the map there, or jumps to the device location after a
 * short delay. Each time the camera settles, a nearby POI search around the map centre refills the
 * list, unless the shared mapCanSelectOtherLocation flag is cleared. Typing in the search box runs
 * keyword POI searches instead, and tapping a row moves the camera and the single marker to that
 * POI.
 */
package com.lanvozo.shipper.page.trivial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.databinding.ActivityMapAddressBinding
import com.lanvozo.shipper.databinding.ItemPoiBinding
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.utils.clickWithTrigger
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class MapAddressActivity : JBaseActivity(), DistrictSearch.OnDistrictSearchListener, AMap.OnMarkerDragListener {

    /**
     * Built lazily without locking because it is only touched from the main thread, first in
     * onCreate.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) { ActivityMapAddressBinding.inflate(layoutInflater) }
    lateinit var mAddressAdapter: AddressAdapter
    private lateinit var mMainScope: CoroutineScope
    /**
     * The map view must get onCreate before any map calls, so initView runs only after
     * viewBind.map.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        viewBind.map.onCreate(savedInstanceState)
        initView()
        mMainScope = MainScope()
        // Listeners are already registered by initView, but no camera callback can run before this
        // synchronous code ends, so the flag is set in time.
        mapCanSelectOtherLocation = intent.getBooleanExtra("mapCanSelectOtherLocation", true)
        val keywords = intent.getStringExtra("keywords")
        if (keywords.isNullOrEmpty()) {
            mMainScope.launch {
                // If no location fix has arrived after one second, the click handler's null check
                // on myLocation makes the click do nothing.
                delay(1000)
                viewBind.ivMylocation.callOnClick()
            }
        } else {
            search(keywords)
        }
    }

    private fun initView() {
        viewBind.map.map.setOnMarkerDragListener(this)
        val myLocationStyle = MyLocationStyle().myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_locationstyle)
        )
        myLocationStyle.myLocationType(1) //定位一次，且将视角移动到地图中心点。
        viewBind.map.map.myLocationStyle = myLocationStyle
        viewBind.map.map.isMyLocationEnabled = true
        val mUiSettings = viewBind.map.map.uiSettings
        mUiSettings.isZoomControlsEnabled = false //显示隐藏缩放按钮
        mUiSettings.isMyLocationButtonEnabled = false
        mUiSettings.setLogoBottomMargin(50)
        viewBind.ivMylocation.clickWithTrigger {
            viewBind.map.map.myLocation?.let {
                val mCameraUpdateFactory = CameraUpdateFactory.newCameraPosition(
                        CameraPosition(LatLng(it.latitude, it.longitude), 18F, 0f, 0f)
                )
                viewBind.map.map.animateCamera(mCameraUpdateFactory)
            }
        }
        mAddressAdapter = AddressAdapter()
        // The previous selection is saved first so only the old and new rows are redrawn, not the
        // whole list.
        mAddressAdapter.setOnItemClickListener { _, _, position ->
            val select_pos = mAddressAdapter.select_pos
            mAddressAdapter.select_pos = position
            val item = mAddressAdapter.getItem(position)
            // Cleared so the camera settle caused by updateCamera below keeps this list instead of
            // replacing it with a nearby search.
            mapCanSelectOtherLocation = false
            updateCamera(item.latLonPoint.latitude, item.latLonPoint.longitude)
            addMarker(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))
            if (select_pos != -1) {
                mAddressAdapter.notifyItemChanged(select_pos)
            }
            mAddressAdapter.notifyItemChanged(position)
        }
        viewBind.recyclerView.adapter = mAddressAdapter
        viewBind.recyclerView.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        )
        // 给输入框添加实时搜索的事件监听器
        viewBind.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Spaces are stripped before measuring, so "a b" counts as two characters and
                // triggers a keyword search.
                val searchKeyword = viewBind.editSearch.text.toString().replace(" ", "")
                val camera = viewBind.map.map.cameraPosition.target
                if (searchKeyword.length > 1) {
                    // Keyword search is scoped by the city of the current map centre, found by
                    // reverse geocoding; if that lookup returns null, no search runs.
                    getCurrentAddress(object : CurrentAddressResult {
                        override fun currentAddress(address: String) {
                            searchPio(searchKeyword, null, address)
                        }
                    })
                } else if (searchKeyword.length == 1) {

                } else {
                    // An empty box falls back to a nearby search around the map centre, restoring
                    // the list that typing replaced.
                    searchPio(searchKeyword, LatLonPoint(camera.latitude, camera.longitude))
                }
            }
        })

        viewBind.editSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                viewBind.appbar.setExpanded(false, true)
            }
            // Returning false lets the EditText still handle the touch, so it gains focus and
            // shows the cursor.
            false
        }

        viewBind.btnSure.clickWithTrigger {
            // With an empty list the button does nothing and the screen stays open.
            if (mAddressAdapter.data.isEmpty()) {
                return@clickWithTrigger
            } else {
                if (mAddressAdapter.select_pos != -1) {
                    val gatherPubAddress = mAddressAdapter.data[mAddressAdapter.select_pos]
                    val intent = Intent()
                    intent.putExtra("mRegeocode", gatherPubAddress)
                    setResult(Activity.RESULT_OK, intent)
                }
                // Finishes even when nothing is selected; the caller then gets no result data.
                finish()
            }
        }
        // Touching the list moves focus to the confirm button and hides the keyboard; returning
        // false keeps scrolling and row clicks working.
        viewBind.recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewBind.btnSure.isFocusable = true //可以获取焦点
                viewBind.btnSure.isFocusableInTouchMode = true
                viewBind.btnSure.requestFocus() //获取焦点
                UtilsKeyBoard.closeKeybord(viewBind.editSearch)
            }
            false
        }
        viewBind.map.map.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
            }

            override fun onCameraChangeFinish(p0: CameraPosition) {
                if (viewBind.linearLayout2.getVisibility() != View.VISIBLE)
                    viewBind.linearLayout2.setVisibility(View.VISIBLE)
                // A camera move started by the code itself (list tap) clears this flag first, so
                // that one settle skips the nearby search that would replace the list the user is
                // picking from; the flag is then restored to the caller's setting from the intent.
                if (mapCanSelectOtherLocation) {
                    val target = viewBind.map.map.cameraPosition.target
                    getAddresslist(LatLonPoint(target.latitude, target.longitude))
                    addMarker(target)
                }
                // Restores the intent setting after every settle, so a cleared flag only
                // suppresses one nearby search.
                mapCanSelectOtherLocation = intent.getBooleanExtra("mapCanSelectOtherLocation", true)
            }
        })
        viewBind.btnCancle.clickWithTrigger {
            finish()
        }
    }

    /**
     * Results arrive in onDistrictSearched, which uses only the first district.
     */
    private fun search(keywords: String) {
        val districtSearch = DistrictSearch(this)
        // 按照行政区名称查询
        val query = DistrictSearchQuery()
        query.keywords = keywords
        query.pageSize = 20
        districtSearch.query = query
        districtSearch.setOnDistrictSearchListener(this)
        //异步搜索行政区
        districtSearch.searchDistrictAsyn()
    }

    /**
     * With a point, results are limited to a 50000 m radius around it; without one, only the
     * keyword and the city text scope the search. Only the first page of up to 10 results is
     * fetched.
     */
    fun searchPio(keyWord: String, mLatLonPoint: LatLonPoint?, currentAddress: String = "") {
        // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型，二者选填其一
        val query = PoiSearch.Query(keyWord, "", currentAddress)
        query.pageSize = 10// 设置每页最多返回多少条poiitem
        query.pageNum = 0//设置查询页码
        // With cityLimit false the city text ranks results but does not exclude POIs outside that
        // city.
        query.cityLimit = false
        val poiSearch = PoiSearch(this, query)
        mLatLonPoint?.let {
            poiSearch.bound = PoiSearch.SearchBound(mLatLonPoint, 50000)
        }
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResult, rCode: Int) {
                // On any other result code the list is left unchanged.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    mAddressAdapter.select_pos = -1
                    val camera = viewBind.map.map.cameraPosition.target
                    poiResult.pois.forEach {
                        // Distances are measured from the camera centre at callback time, not at
                        // query time; a POI 1234 m away gets distance 1234.
                        it.distance = AMapUtils.calculateLineDistance(LatLng(camera.latitude, camera.longitude), LatLng(it.latLonPoint.latitude, it.latLonPoint.longitude)).toInt()
                    }
                    // Sorted nearest first; select_pos was reset above because old positions no
                    // longer match the new data.
                    mAddressAdapter.setNewInstance(poiResult.pois.sortedBy {
                        it.distance
                    }.toMutableList())
                }
            }

            override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {}
        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * Reverse geocodes the current map centre with a 200 m search radius and passes only the city
     * name to the callback.
     */
    fun getCurrentAddress(currentAddressResult: CurrentAddressResult) {
        val target = viewBind.map.map.cameraPosition.target
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                if (regeocodeResult != null) {
                    val formatAddress = regeocodeResult.regeocodeAddress.city
                    currentAddressResult.currentAddress(formatAddress)
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {}
        })
        geocodeSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(target.latitude, target.longitude), 200f, GeocodeSearch.AMAP))
    }

    /**
     * Callback used by getCurrentAddress to hand over the city name once the asynchronous lookup
     * finishes.
     */
    interface CurrentAddressResult {
        fun currentAddress(address: String);
    }

    /**
     * The map view keeps its own state, so each lifecycle event is forwarded to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBind.map.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewBind.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBind.map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBind.map.onDestroy()
        // Cancelling the scope also drops the delayed location click if the screen closes within
        // the first second.
        mMainScope.cancel()
    }

    /**
     * When the flag is true, the camera settle after updateCamera loads the nearby list itself;
     * when false, that settle skips it, so the list is fetched here directly.
     */
    override fun onDistrictSearched(mDistrictResult: DistrictResult) {
        mDistrictResult.district.firstOrNull()?.let {
            updateCamera(it.center.latitude, it.center.longitude)
            addMarker(LatLng(it.center.latitude, it.center.longitude))
            if (!mapCanSelectOtherLocation) {
                getAddresslist(LatLonPoint(it.center.latitude, it.center.longitude))
            }
        }
    }

    /**
     * Zoom 18 with no tilt or bearing; the animation ends in onCameraChangeFinish.
     */
    private fun updateCamera(latitude: Double, longitude: Double) {
        val mCameraUpdateFactory = CameraUpdateFactory.newCameraPosition(
                CameraPosition(LatLng(latitude, longitude), 18F, 0f, 0f)
        )
        viewBind.map.map.animateCamera(mCameraUpdateFactory)
    }

    /**
     * Holds the only marker on the map; addMarker removes it before placing a new one.
     */
    var marker: Marker? = null
    /**
     * True lets every camera settle refresh the nearby list; the intent extra can turn this off
     * for the whole screen.
     */
    private var mapCanSelectOtherLocation: Boolean = true

    private fun addMarker(latLng: LatLng) {
        marker?.remove()
        val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark))
                .position(latLng)
        marker = viewBind.map.map.addMarker(options)
    }

    /**
     * An empty keyword inside a radius bound makes searchPio return nearby POIs of any kind around
     * the point.
     */
    private fun getAddresslist(mLatLonPoint: LatLonPoint) {
        searchPio("", mLatLonPoint)
    }

    override fun needActionBar(): Boolean {
        return false
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    override fun onMarkerDrag(p0: Marker) {
    }

    override fun onMarkerDragEnd(p0: Marker) {
    }

    override fun onMarkerDragStart(p0: Marker) {
    }

    /**
     * Rows show a POI with a tick on the selected one; select_pos is -1 when none is selected.
     */
    class AddressAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi) {
        var select_pos = -1

        override fun convert(holder: BaseViewHolder, item: PoiItem) {
            // Non-null assertion relies on item_poi being a data-binding layout.
            val bind = DataBindingUtil.bind<ItemPoiBinding>(holder.itemView)!!
            bind.poi = item
            // Binds immediately so row views are up to date before the tick and subtitle below are
            // set.
            bind.executePendingBindings()
            // Compares against the holder's layout position, so notifyItemChanged on the old and
            // new positions is enough to move the tick.
            if (select_pos == holder.layoutPosition) {
                bind.ivSelect.visibility = View.VISIBLE
            } else {
                bind.ivSelect.visibility = View.GONE
            }
            // A negative distance means no distance is known, so only the snippet is shown.
            if (item.distance < 0) {
                bind.tvSubtitel.setText(item.snippet)
            } else {
                bind.tvSubtitel.setText(if (item.distance >= 1000) {
                    // Locale.CHINA keeps a dot as the decimal mark; 1234 m becomes "1.2km内 | "
                    // plus the snippet, while 850 m gives "850m内 | " plus the snippet.
                    String.format(Locale.CHINA, "%.1f", item.distance / 1000F) + "km内 | " + item.snippet
                } else {
                    item.distance.toString() + "m内 | " + item.snippet
                })
            }
        }
    }
}
