/*
 * Lets the user pick a place on an AMap map and returns the chosen PoiItem to the caller as the
 * activity result. onCreate does one of two things. If a "keywords" extra is present, it runs a
 * district search; the result moves the camera to the district centre and drops a marker there.
 * Otherwise it clicks the my-location button after one second. When mapCanSelectOtherLocation is
 * true, each time the camera stops, the app searches for POIs around the map centre. Typing in the
 * search box runs a keyword POI search instead. Both kinds of search fill the shared
 * AddressAdapter, and the confirm button returns the row at select_pos.
 */
package com.lanvozo.shipper.activity.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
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
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.customview.SmartButton
import com.lanvozo.shipper.databinding.ItemPoiBinding
import com.lanvozo.shipper.utils.UtilsKeyBoard
import com.lanvozo.shipper.view.OverlapAppBarLayout
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapAddressActivity : JBaseActivity(), DistrictSearch.OnDistrictSearchListener,
    AMap.OnMarkerDragListener {

    /**
     * Created in onCreate and cancelled in onDestroy, so the delayed location click is dropped if
     * the activity is destroyed within the first second.
     */
    private lateinit var mMainScope: CoroutineScope
    /**
     * Defaults to true when the extra is absent. When false, the camera listener neither searches
     * nor moves the marker, so the list is filled only by the district result or by typing.
     */
    private var mapCanSelectOtherLocation = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_address)
        // The MapView must get its saved state before initView reads its map, so this call has to
        // stay ahead of initView.
        findViewById<MapView>(R.id.map).onCreate(savedInstanceState)
        initView()
        mMainScope = MainScope()
        mapCanSelectOtherLocation = intent?.getBooleanExtra("mapCanSelectOtherLocation", true)!!
        // With no keyword, the code waits one second and then reuses the location button's
        // handler. If no location fix exists by then, that click does nothing.
        val keywords = intent.getStringExtra("keywords")
        if (keywords == null) {
            mMainScope.launch {
                delay(1000)
                findViewById<ImageView>(R.id.iv_mylocation).callOnClick()
            }
        } else search(keywords)
    }

    /**
     * 存放结果
     */
    class AddressAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_poi) {
        /**
         * This is the index into data that the confirm button returns. It starts at 0 and is reset
         * to 0 whenever new search results arrive.
         */
        var select_pos = 0
        override fun convert(holder: BaseViewHolder, item: PoiItem) {
            val binding = DataBindingUtil.bind<ItemPoiBinding>(holder.itemView)!!
            binding.poi = item
            binding.executePendingBindings()
            // Only the row whose position equals select_pos shows the check icon. The item click
            // listener rebinds the old and new rows so the icon moves between them.
            if (select_pos == holder.layoutPosition) {
                binding.ivSelect.visibility = View.VISIBLE
            } else {
                binding.ivSelect.visibility = View.GONE
            }
            // A negative distance shows only the snippet. For example, 320 gives "320m内 | snippet"
            // and 1500 gives "1.5km内"; the km form leaves out the snippet. Locale.CHINA keeps the
            // decimal separator as a dot.
            if (item.distance < 0) {
                binding.tvSubtitel.text = item.snippet
            } else {
                binding.tvSubtitel.text = if (item.distance >= 1000) {
                    String.format(Locale.CHINA, "%.1f", item.distance / 1000f) + "km内"
                } else "${item.distance}m内 | ${item.snippet}"
            }
        }

    }

    lateinit var mAddressAdapter: AddressAdapter

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // 定位
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
            .myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_locationstyle)
            )//设置定位蓝点的图标
        myLocationStyle.myLocationType(1)
        findViewById<MapView>(R.id.map).map.setMyLocationStyle(myLocationStyle)//设置定位蓝点的Style
        findViewById<MapView>(R.id.map).map.isMyLocationEnabled = true// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        val uiSettings = findViewById<MapView>(R.id.map).map.uiSettings//获取UiSettings对象
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.setLogoBottomMargin(50)
        // Animates the camera to the current fix at zoom 18 with no tilt or bearing. If there is
        // no fix yet, it leaves the camera where it is.
        findViewById<ImageView>(R.id.iv_mylocation).setOnClickListener {
            val myLocation = findViewById<MapView>(R.id.map).map.myLocation
            if (myLocation != null) {
                findViewById<MapView>(R.id.map).map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(
                                myLocation.latitude,
                                myLocation.longitude
                            ), 18f, 0f, 0f
                        )
                    )
                )
            }
        }
        mAddressAdapter = AddressAdapter()
        // Saves the old index before overwriting it, so that only the previously selected row and
        // the newly tapped row are redrawn.
        mAddressAdapter.setOnItemClickListener { _, _, position ->
            val last = mAddressAdapter.select_pos
            mAddressAdapter.select_pos = position
            if (last != -1) mAddressAdapter.notifyItemChanged(last)
            mAddressAdapter.notifyItemChanged(position)
        }
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAddressAdapter
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.HORIZONTAL
            )
        )
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change starts a new unbounded keyword search with spaces removed.
            // Clearing the box searches with an empty keyword.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val string = s.toString().replace(" ", "")
                searchPio(string, null)
            }
        }
        findViewById<EditText>(R.id.edit_search).addTextChangedListener(textWatcher)
        // Collapses the app bar when the finger lifts. Returning false lets the EditText still
        // handle the touch for focus and the cursor.
        findViewById<EditText>(R.id.edit_search).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                findViewById<OverlapAppBarLayout>(R.id.appbar).setExpanded(false, true)
            }
            false
        }
        findViewById<SmartButton>(R.id.btn_sure).setOnClickListener {
            // With an empty list, nothing is returned and the activity stays open.
            if (mAddressAdapter.data.isEmpty()) return@setOnClickListener
            val poiItem = mAddressAdapter.data[mAddressAdapter.select_pos]
            val intent = Intent()
            // The caller reads the selected PoiItem from the "mRegeocode" extra once RESULT_OK
            // comes back.
            intent.putExtra("mRegeocode", poiItem)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Pressing on the list moves focus to the confirm button and hides the keyboard. Returning
        // false leaves scrolling and item clicks working.
        findViewById<RecyclerView>(R.id.recycler_view).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<SmartButton>(R.id.btn_sure).isFocusable = true
                findViewById<SmartButton>(R.id.btn_sure).isFocusableInTouchMode = true
                findViewById<SmartButton>(R.id.btn_sure).requestFocus()
                UtilsKeyBoard.closeKeybord(findViewById<EditText>(R.id.edit_search))
            }
            false
        }
        findViewById<MapView>(R.id.map).map.addOnCameraChangeListener(object :
            AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // The bottom panel becomes visible the first time the camera settles.
                if (findViewById<LinearLayout>(R.id.linearLayout2).visibility != View.VISIBLE) {
                    findViewById<LinearLayout>(R.id.linearLayout2).visibility = View.VISIBLE
                }
                if (mapCanSelectOtherLocation) {
                    // Searches around the current camera centre and moves the single marker there.
                    val target = findViewById<MapView>(R.id.map).map.cameraPosition.target
                    getAddresslist(LatLonPoint(target.latitude, target.longitude))
                    addMarker(target)
                }
            }
        })
        findViewById<TextView>(R.id.btn_cancle).setOnClickListener {
            finish()
        }
        findViewById<MapView>(R.id.map).map.setOnMarkerDragListener(this)
    }

    /**
     * Runs an asynchronous district search capped at 20 results. The result arrives in
     * onDistrictSearched because this activity is registered as the listener.
     */
    private fun search(keywords: String) {
        val districtSearch = DistrictSearch(this)
        val districtSearchQuery = DistrictSearchQuery()
        districtSearchQuery.setKeywords(keywords)//传入关键字
        districtSearchQuery.setPageSize(20);
        districtSearch.query = districtSearchQuery
        districtSearch.setOnDistrictSearchListener(this);
        districtSearch.searchDistrictAsyn();
    }

    /**
     * The type and city are both empty and the page size is 30. When a point is given, results are
     * limited to a circle of radius 50000 around it; otherwise the keyword search is unbounded.
     */
    private fun searchPio(keyWord: String, mLatLonPoint: LatLonPoint?) {
        val query = PoiSearch.Query(keyWord, "", "")
        query.pageSize = 30
        val poiSearch = PoiSearch(this, query)
        if (mLatLonPoint != null) poiSearch.bound = PoiSearch.SearchBound(mLatLonPoint, 50000)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult, rCode: Int) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Each new result set resets the selection to the first row, so the confirm
                    // button returns the first POI until the user taps another. Success is the
                    // only status handled; other statuses leave the old list and selection in
                    // place.
                    mAddressAdapter.select_pos = 0
                    mAddressAdapter.setNewInstance(result.pois)
                }
            }

            override fun onPoiItemSearched(p0: PoiItem, p1: Int) {
            }

        })
        poiSearch.searchPOIAsyn()
    }

    /**
     * The map's own state is saved in the same bundle that onCreate later passes back to
     * MapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map).onSaveInstanceState(outState)
    }

    /**
     * The MapView's lifecycle follows the activity's, as the AMap SDK requires.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map).onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        findViewById<MapView>(R.id.map).onDestroy()
        // Cancelling the scope stops the one-second location click if it has not fired yet.
        mMainScope.cancel()
    }

    /**
     * Holds the only marker on the map. addMarker removes it before placing a new one.
     */
    var marker: Marker? = null

    /*region 搜索城市信息 */
    override fun onDistrictSearched(mDistrictResult: DistrictResult) {
        // Only the first district is used. An empty result leaves the map and list unchanged.
        val list = mDistrictResult.getDistrict()
        list.firstOrNull()?.apply {
            findViewById<MapView>(R.id.map).map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(
                            center.latitude,
                            center.longitude
                        ),
                        18f,
                        0f,
                        0f
                    )
                )
            )
            addMarker(LatLng(center.latitude, center.longitude))
            // When the map is fixed, this is the only place a nearby search runs, so the list
            // reflects the district centre.
            if (!mapCanSelectOtherLocation) {
                getAddresslist(LatLonPoint(center.latitude, center.longitude))
            }
        }
    }

    /*endregion*/
    /**
     * 在地图上添加Marker
     */
    private fun addMarker(latLng: LatLng) {
        // Removing the old marker first keeps at most one marker on the map.
        marker?.remove()
        val markerOption = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mark))
            .position(latLng)
        marker = findViewById<MapView>(R.id.map).map.addMarker(markerOption)
    }

    /*region 获取地址列表  */
    private fun getAddresslist(target: LatLonPoint) {
        // An empty keyword together with a point gives a list of nearby POIs around the target.
        searchPio("", target)

    }
    /*endregion*/

    override fun onMarkerDrag(p0: Marker) {
    }

    override fun onMarkerDragEnd(p0: Marker) {
    }

    override fun onMarkerDragStart(p0: Marker) {
    }
}
