/*
 * Lets the user pick a province, city and area on three cascading wheels, or type a keyword and
 * pick a search hit, then reports the chosen path as a dash-joined string through resultCallBack.
 * Five shortcut rows instead report an index from 1 to 5 through resultIndexCallBack. Wheel data
 * is loaded level by level from CreateWholeRepository on mMainScope, and each wheel selection
 * resets the indices below it and reloads the lists beneath. On API 24 and above, update and
 * showAdaptiveAsDropDown position the window themselves, with update reading and writing
 * PopupWindow's private fields and methods by reflection.
 */
package com.lanvozo.shipper.customview

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.DistrictBean
import com.lanvozo.shipper.bean.DistrictSearchBean
import com.lanvozo.shipper.page.order.create.SearchAddressResultAdapter
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.textChangeFlow

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * bottomHeight, yPosition and viewHeight are used only in init, to size the whole window, the
 * tappable header and the linearMain section.
 */
class AddressSearchPopupWindow(
    /** 上下文 */
    var context: Activity,
    bottomHeight: Int,
    /** 点击回调接口 */
    private val resultCallBack: PopWindowResultCallBack<String>,
    private val resultIndexCallBack: PopWindowResultCallBack<Int>,
    private val popWindowDismissListener: PopWindowDismissListener,
    yPosition: Int,
    viewHeight: Int
) : PopupWindow() {
    /**
     * Assigned in initView. The search callbacks reach it through safe calls, so they do nothing
     * while it is still null.
     */
    private var searchResultAdapter: SearchAddressResultAdapter? = null
    private val mCreateWholeRepository: CreateWholeRepository by lazy {
        CreateWholeRepository()
    }

    /**
     * Runs every district and search request. The dismiss listener cancels it, so callbacks of
     * requests still pending at dismissal never run.
     */
    private val mMainScope = MainScope()
    /**
     * provinceList, cityList and areaList back the three wheels in order. Once loaded, areaList
     * always holds the "不限" placeholder at index 0, ahead of the fetched areas.
     */
    private val provinceList = mutableListOf<DistrictBean>()
    private val cityList = mutableListOf<DistrictBean>()
    private val areaList = mutableListOf<DistrictBean>()
    /**
     * These indices are read by the confirm button. Choosing on an upper wheel resets every lower
     * index to 0.
     */
    private var provinceIndex = 0
    private var cityIndex = 0
    private var areaIndex = 0
    /**
     * The current search text, read by requestSearch when it builds its query, so it must be set
     * before that call.
     */
    private var keywords = ""
    lateinit var wheelOptions1: FyWheelView
    lateinit var wheelOptions2: FyWheelView
    lateinit var wheelOptions3: FyWheelView
    lateinit var btnSearchAddress: TextView
    lateinit var lin_wheel: LinearLayout
    lateinit var searchContent: RecyclerView
    lateinit var etSearch: EditText
    lateinit var imageDelete: ImageView


    /**
     * On API 24 and above this rebuilds the window's layout params by hand instead of calling
     * super. It writes size and position straight into the decor view's WindowManager.LayoutParams
     * and pushes them only when something changed or force was passed.
     */
    override fun update(x: Int, y: Int, width: Int, height: Int, force: Boolean) {
        if (Build.VERSION.SDK_INT < 24) {
            super.update(x, y, width, height, force)
            return
        }
        Log.d("tag", "yunslog====height========== $height")
        // Shadows the parameter, so any detected change can turn on the final layout update.
        var force = force
        // A negative width or height leaves that dimension alone. A non-negative one is stored
        // both in PopupWindow's private mLastWidth or mLastHeight and through the public setter.
        if (width >= 0) {
            setParam("mLastWidth", width)
            setWidth(width)
        }
        if (height >= 0) {
            setParam("mLastHeight", height)
            setHeight(height)
        }
        // Window params exist only while the popup is showing with content, so otherwise only the
        // stored sizes change.
        val contentView = getParam("mContentView") as? View
        if (this.isShowing && contentView != null) {
            val decorView = getParam("mDecorView") as? View
            val p = decorView!!.layoutParams as WindowManager.LayoutParams
            val mWidthMode = getParam("mWidthMode") as Int? ?: 0
            val mLastWidth = getParam("mLastWidth") as Int? ?: 0
            // A negative mode such as MATCH_PARENT (-1) wins over the last pixel width. For
            // example, mode -1 with mLastWidth 500 gives p.width -1, while mode 0 gives 500.
            val finalWidth = if (mWidthMode < 0) mWidthMode else mLastWidth
            // -1 from the caller means "keep the current width", so the params are not rewritten
            // even when they differ.
            if (width != -1 && p.width != finalWidth) {
                p.width = finalWidth
                setParam("mLastWidth", finalWidth)
                force = true
            }
            val mHeightMode = getParam("mHeightMode") as Int? ?: 0
            val mLastHeight = getParam("mLastHeight") as Int? ?: 0
            val finalHeight = if (mHeightMode < 0) mHeightMode else mLastHeight
            if (height != -1 && p.height != finalHeight) {
                p.height = finalHeight
                setParam("mLastHeight", finalHeight)
                force = true
            }
            if (p.x != x) {
                p.x = x
                force = true
            }
            if (p.y != y) {
                p.y = y
                force = true
            }
            // computeAnimationResource and computeFlags are private PopupWindow methods called by
            // reflection. If a call fails, execMethod returns null and the value falls back to 0.
            val anim = execMethod(
                "computeAnimationResource",
                arrayOf(Int::class.javaPrimitiveType!!),
                arrayOf(p.flags)
            ) as Int? ?: 0
            if (anim != p.windowAnimations) {
                p.windowAnimations = anim
                force = true
            }
            val flags = execMethod(
                "computeFlags",
                arrayOf(Int::class.javaPrimitiveType!!),
                arrayOf(p.flags)
            ) as Int? ?: 0
            if (flags != p.flags) {
                p.flags = flags
                force = true
            }
            // updateViewLayout runs only when at least one param changed or the caller forced it.
            // When the window manager field can't be read, the safe call skips the update.
            if (force) {
                execMethod("setLayoutDirectionFromAnchor", arrayOf(Int::class.java), arrayOf(p.flags))
                (getParam("mWindowManager") as? WindowManager)?.updateViewLayout(
                    decorView, p
                )
            }
        }
    }

    /**
     * Reads a private field declared on PopupWindow itself, not on this subclass, from this
     * instance. An empty name or any reflection error gives null after the stack trace is printed.
     */
    private fun getParam(name: String): Any? {
        if (TextUtils.isEmpty(name)) {
            return null
        }
        try {
            val mAnchor = PopupWindow::class.java.getDeclaredField(name)
            mAnchor.isAccessible = true
            return mAnchor.get(this)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Writes a private PopupWindow field by name. An empty name does nothing, and errors are only
     * printed.
     */
    private fun setParam(name: String, value: Any?) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        try {
            val mAnchor = PopupWindow::class.java.getDeclaredField(name)
            mAnchor.isAccessible = true
            mAnchor.set(this, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Invokes a PopupWindow method on this instance. When lookup finds nothing, the non-null
     * assertion throws inside the try, so the caller gets null just as it would for any other
     * failure.
     */
    private fun execMethod(
        methodName: String,
        argTypes: Array<Class<*>>,
        args: Array<Any?>
    ): Any? {
        if (TextUtils.isEmpty(methodName)) {
            return null
        }
        try {
            val method =
                getMethod(PopupWindow::class.java, methodName, argTypes)
            method!!.isAccessible = true
            return method.invoke(this, *args)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Tries the class's own declared methods, then its public ones (inherited included), then
     * walks up the superclass chain. It returns null only after reaching a class with no
     * superclass.
     */
    @Throws(Exception::class)
    private fun getMethod(srcClass: Class<*>, name: String, argTypes: Array<Class<*>>): Method? {
        try {
            return srcClass.getDeclaredMethod(name, *argTypes)
        } catch (e: NoSuchMethodException) {
            try {
                return srcClass.getMethod(name, *argTypes)
            } catch (e1: NoSuchMethodException) {
                if (srcClass.superclass == null) {
                    return null
                }
                return getMethod(srcClass.superclass, name, argTypes)
            }

        }

    }

    /**
     * On API 24 and above it places the popup at an absolute screen y just under the anchor. For
     * example, an anchor at y 300 with height 120 and yoff 10 gives y 430. Older versions use the
     * regular drop-down.
     */
    fun showAdaptiveAsDropDown(anchor:View, xoff:Int, yoff:Int){
        if (Build.VERSION.SDK_INT >= 24){
            val point = IntArray(2)
            anchor.getLocationOnScreen(point)
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, (point[1]+anchor.height)+yoff)
        }else{
            showAsDropDown(anchor, xoff, yoff)
        }
    }

    fun setContent(remark: String, freight: String) {
    }

    interface OnInputRemarkSuccessCallback {
        fun onRemarkSuccess(remark: String, bigDecimal: String)
    }

    /**
     * Builds the window, wires the views, then runs initView, initWheelViews and initData in that
     * order.
     */
    init {
        this.setBackgroundDrawable(ColorDrawable(0))
        //窗口布局
        val mMenuView = LayoutInflater.from(context).inflate(R.layout.popwindow_address_layout, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The window is taller than the screen by yPosition plus viewHeight, which is why clipping
        // is turned off below.
        height = (ScreenUtils.getScreenHeight(context) + yPosition+viewHeight)
        inputMethodMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        contentView = mMenuView
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        // Both calls let the window extend past the screen edges rather than being pushed back
        // inside.
        isClippingEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setIsClippedToScreen(false)
        }
        // Every dismissal path, including the button handlers below, ends here: it cancels pending
        // requests, then tells the owner.
        setOnDismissListener {
            mMainScope.cancel()
            popWindowDismissListener.dismiss()
        }

        //设置点击事件
        mMenuView.apply {
            // Each shortcut row dismisses first and then reports its fixed index.
            findViewById<View>(R.id.line_driver_click).setOnClickListener {
                dismiss()
                resultIndexCallBack.result(1)
            }
            findViewById<View>(R.id.line_car_number_click).setOnClickListener {
                dismiss()
                resultIndexCallBack.result(2)
            }
            findViewById<View>(R.id.line_start_address_click).setOnClickListener {
                dismiss()
                resultIndexCallBack.result(3)
            }
            findViewById<View>(R.id.line_end_address_click).setOnClickListener {
                dismiss()
                resultIndexCallBack.result(4)
            }
            findViewById<View>(R.id.line_filter_click).setOnClickListener {
                dismiss()
                resultIndexCallBack.result(5)
            }
            val viewHeader:View = findViewById<View>(R.id.viewHeader)
            // The header fills the screen height minus bottomHeight and the status bar, for
            // example 2000 − 800 − 60 = 1140 px. Tapping it closes the popup.
            val decorViewHeaderParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight(context) - bottomHeight - ScreenUtils.getStatusBarHeight(context)).toInt())
            viewHeader.layoutParams = decorViewHeaderParam
            viewHeader.clickWithTrigger {
                dismiss()
            }
        }

        // The main section is bottomHeight + yPosition + viewHeight tall, matching the extra
        // height added to the window.
        val menuParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (bottomHeight + yPosition+viewHeight).toInt())
        val linearMain:LinearLayout = mMenuView.findViewById<View>(R.id.linearMain) as LinearLayout
        linearMain.layoutParams = menuParam

        wheelOptions1 = mMenuView.findViewById<View>(R.id.wheel_options1) as FyWheelView
        wheelOptions2 = mMenuView.findViewById<View>(R.id.wheel_options2) as FyWheelView
        wheelOptions3 = mMenuView.findViewById<View>(R.id.wheel_options3) as FyWheelView
        btnSearchAddress = mMenuView.findViewById<TextView>(R.id.btn_search_address)
        lin_wheel = mMenuView.findViewById<LinearLayout>(R.id.lin_wheel)
        searchContent = mMenuView.findViewById<RecyclerView>(R.id.search_content)
        etSearch = mMenuView.findViewById<EditText>(R.id.et_search)
        imageDelete = mMenuView.findViewById<ImageView>(R.id.imageDelete)
        imageDelete.setOnClickListener {
            keywords = ""
            etSearch.text.clear()
            showSearchResult(false)
        }
        // This indexes all three lists with the stored indices, so it relies on initData having
        // filled them.
        btnSearchAddress.setOnClickListener {
            dismiss()
            val provinceName = provinceList[provinceIndex].name
            val cityName = cityList[cityIndex].name
            val county = areaList[areaIndex].name
            // Picking the placeholder area, which is the default since areaIndex starts at 0,
            // drops the third part. That gives "province-city" instead of "province-city-area".
            if (county != "不限") {
                resultCallBack.result("$provinceName-$cityName-$county")
            } else {
                resultCallBack.result("$provinceName-$cityName")
            }
        }

        // Taps on the main section's own background close the popup. Taps handled by its children
        // do not.
        mMenuView.findViewById<View>(R.id.linearMain).setOnClickListener { dismiss() }

        initView()
        initWheelViews()
        initData()
    }

    /**
     * Exactly one of the search results and the wheel container is visible at a time.
     */
    private fun showSearchResult(isShow:Boolean){
        searchContent.visibility = if (isShow) View.VISIBLE else View.GONE
        lin_wheel.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    private fun initView() {
        // Text changes are debounced by 300 ms. Empty text hides the delete icon and returns to
        // the wheels. Any other text stores the keyword before requestSearch reads it.
        etSearch.textChangeFlow().debounce(300).onEach {
            keywords = it.toString()
            if (it.isNullOrEmpty()) {
                imageDelete.visibility = View.GONE
                showSearchResult(false)
            }else{
                imageDelete.visibility = View.VISIBLE
                searchResultAdapter?.searchWord=it.toString()
                keywords = it.toString()
                requestSearch {
                    searchResultAdapter?.setList(it)
                    // An empty result list falls back to the wheels rather than showing an empty
                    // list.
                    showSearchResult(it.isNotEmpty())
                }
            }
        }.launchIn(MainScope())

        searchContent.adapter = SearchAddressResultAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = searchResultAdapter?.getItem(position)
                // A hit is accepted only if its fullPathId has at least three dash-separated
                // parts, so "a-b-c" closes the popup and reports fullPath, while "a-b" is ignored
                // and the popup stays open.
                if (bean != null && bean.fullPathId.split("-").size >= 3) {
                    dismiss()
                    resultCallBack?.result(bean.fullPath)
                }
            }
        }.also {
            searchResultAdapter = it
        }
    }

    /**
     * All three wheels share the same styling and differ only in their center drawable and in what
     * their selection listener does. Empty adapters give them content until initData replaces
     * them.
     */
    private fun initWheelViews() {
        wheelOptions1.run {
            setCyclic(false)
            setHeightScale(1f)
            setItemsVisible(7)//控制显示几个item
            setTextSize(14f)
            setDraw2DView(true)
            setLineSpacingMultiplier(3f)
            setTextColorCenter(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.color_ff9b00))
            setTextColorOut(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.text_black_333))
            setCenterDrawable(ContextCompat.getDrawable(this@AddressSearchPopupWindow.context, R.drawable.shape_address_left)!!)
            setDividerColor(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.transparent))
                // Choosing a province reloads cities, and through them areas.
                setOnItemSelectedListener { setWheelView2(it) }
            adapter = WheelAdapterWithList(listOf<String>())
        }
        wheelOptions2.run {
            setCyclic(false)
            setHeightScale(1f)
            setItemsVisible(7)//控制显示几个item
            setTextSize(14f)
            setDraw2DView(true)
            setLineSpacingMultiplier(3f)
            setTextColorCenter(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.color_ff9b00))
            setTextColorOut(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.text_black_333))
            setCenterDrawable(ContextCompat.getDrawable(this@AddressSearchPopupWindow.context, R.drawable.shape_address_center)!!)
            setDividerColor(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.transparent))
            // Choosing a city reloads only the areas.
            setOnItemSelectedListener { setWheelView3(it) }
            adapter = WheelAdapterWithList(listOf<String>())
        }
        wheelOptions3.run {
            setCyclic(false)
            setHeightScale(1f)
            setItemsVisible(7)//控制显示几个item
            setTextSize(14f)
            setDraw2DView(true)
            setLineSpacingMultiplier(3f)
            setTextColorCenter(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.color_ff9b00))
            setTextColorOut(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.text_black_333))
            setCenterDrawable(ContextCompat.getDrawable(this@AddressSearchPopupWindow.context, R.drawable.shape_address_right)!!)
            setDividerColor(ContextCompat.getColor(this@AddressSearchPopupWindow.context, R.color.transparent))
            // The area wheel only records its index, since nothing depends on it.
            setOnItemSelectedListener { areaIndex = it }
            adapter = WheelAdapterWithList(listOf<String>())
        }
    }

    private fun initData() {

        // An empty id fetches the top level. Each nested request starts only after the previous
        // one succeeds and follows the first entry, so each level must return at least one item.
        request("") {
           provinceList.clear()
            provinceList.addAll(it)
            wheelOptions1.adapter = WheelAdapterWithList(it.map { it.name })
            request(it[0].id) {
                cityList.clear()
                cityList.addAll(it)
                wheelOptions2.adapter = WheelAdapterWithList(it.map { it.name })
                request(it[0].id) {
                    // The placeholder is always put first, so area index 0 means "no specific
                    // area".
                    val districtBean = DistrictBean("", "不限", "不限")
                    areaList.clear()
                    areaList.add(districtBean)
                    areaList.addAll(it)
                    wheelOptions3.adapter = WheelAdapterWithList(areaList.map { it.name })
                }
            }
        }
    }

    /**
     * Records the province and resets city and area to 0 before the async load, so a confirm in
     * the meantime uses the first entries of the lists still held. An out-of-range position stops
     * after the reset.
     */
    private fun setWheelView2(position1: Int) {
        provinceIndex = position1
        cityIndex = 0
        areaIndex = 0
        if (provinceList.size <= position1) return
        request(provinceList[position1].id) {
            cityList.clear()
            cityList.addAll(it)
            // The wheel is set back to its first item and given the new names, then the area wheel
            // cascades from city 0.
            wheelOptions2.currentItem = 0
            wheelOptions2.adapter = WheelAdapterWithList(it.map { it.name })
            setWheelView3(0)
        }
    }

    /**
     * Same pattern one level down: it records the city, resets the area and reloads areaList for
     * the chosen city.
     */
    private fun setWheelView3(position2: Int) {
        cityIndex = position2
        areaIndex = 0
        if (cityList.size <= position2) return
        request(cityList[position2].id) {
            areaList.clear()
            areaList.addAll(it)
            wheelOptions3.currentItem = 0
            // The list is rebuilt as the placeholder followed by the fetched areas, keeping
            // placeholder index 0.
            val districtBean = DistrictBean("", "不限", "不限")
            areaList.clear()
            areaList.add(districtBean)
            areaList.addAll(it)
            wheelOptions3.adapter = WheelAdapterWithList(areaList.map { it.name })
        }
    }

    /**
     * The repository call runs on the IO dispatcher inside runCatching, and the Result is handled
     * back on the main thread. Success passes the list to call. Any thrown error is shown as a
     * short toast of its message, and call is not run.
     */
    private fun request(id: String, call: (List<DistrictBean>) -> Unit) {
        mMainScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    mCreateWholeRepository.getDistrictById(id)
                }
            }.onSuccess {
                call(it)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun requestSearch(call: (List<DistrictSearchBean>) -> Unit) {
        // The query pairs the current keywords with a fixed level of "3" and is captured at call
        // time, so later typing doesn't change a request already sent. Errors are toasted as in
        // request.
        val map = mutableMapOf("keywords" to keywords, "level" to "3")
        mMainScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    mCreateWholeRepository.highlightSearch(map)
                }
            }.onSuccess {
                call(it)
            }.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }
}
