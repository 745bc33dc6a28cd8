package com.lanvozo.shipper.customview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.SearchDriverBean
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger

/**
 * 司机搜索: the driver tab of the order list's search bar, the counterpart of
 * [PlateSearchPopupWindow]. Typing searches the drivers 300 ms after the last keystroke; the
 * chosen drivers go to [resultCallBack] on confirm, and a tap on another tab of the bar closes the
 * window and hands that tab's index (1 driver, 2 plate, 3 start, 4 end, 5 filter) to
 * [resultIndexCallBack].
 */
class DriverSearchPopupWindow(
    context: MainActivity,
    bottomHeight: Int,
    orderVM: OrderVM,
    private val resultCallBack: ResultCallBack<SearchDriverBean>,
    private val resultIndexCallBack: PopWindowResultCallBack<Int>,
    popWindowDismissListener: PopWindowDismissListener,
    yPosition: Int,
    viewHeight: Int
) : PopupWindow() {

    val searchAdapter = SearchResultAdapter<SearchDriverBean>()

    /** This window's observer of the driver search; removed when the window is dismissed. */
    private lateinit var driverObserver: Observer<RemoteData<List<SearchDriverBean>>>

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_window, null)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.getScreenHeight(context) + yPosition + viewHeight
        inputMethodMode = INPUT_METHOD_NEEDED
        isOutsideTouchable = true
        isFocusable = true
        isClippingEnabled = false
        if (Build.VERSION.SDK_INT >= 29) setIsClippedToScreen(false)
        setOnDismissListener {
            orderVM.searchDriverResult.removeObserver(driverObserver)
            popWindowDismissListener.dismiss()
        }

        listOf(R.id.line_driver_click, R.id.line_car_number_click, R.id.line_start_address_click,
            R.id.line_end_address_click, R.id.line_filter_click).forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener {
                dismiss()
                resultIndexCallBack.result(index + 1)
            }
        }
        view.findViewById<View>(R.id.viewHeader).layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight(context) - bottomHeight - ScreenUtils.getStatusBarHeight(context)
        )
        view.findViewById<LinearLayout>(R.id.linearMain).layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight + yPosition + viewHeight)
        for (id in listOf(R.id.viewHeader, R.id.linearMain, R.id.tvCancel)) {
            view.findViewById<View>(id).clickWithTrigger { dismiss() }
        }
        view.findViewById<View>(R.id.tvSure).clickWithTrigger {
            if (searchAdapter.selectDataList.isEmpty()) {
                ToastUtils.showLong("请选择需要搜索的司机")
            } else {
                resultCallBack.result(searchAdapter.selectDataList)
                dismiss()
            }
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val linearNoData = view.findViewById<View>(R.id.linearNoData)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = searchAdapter
        recyclerView.addItemDecoration(SpaceItemDecoration(ScreenUtils.dip2px(context, 3f), ScreenUtils.dip2px(context, 8f)))

        val editText = view.findViewById<EditText>(R.id.editText)
        val imageDelete = view.findViewById<View>(R.id.imageDelete)
        val search = Runnable { orderVM.searchDriverList(editText.text.toString()) }
        editText.hint = "请输入司机姓名或手机号"
        imageDelete.clickWithTrigger { editText.setText("") }
        editText.doAfterTextChanged {
            imageDelete.visibility = if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            editText.removeCallbacks(search)
            editText.postDelayed(search, 300)
        }

        driverObserver = Observer {
            it.hand(object : RemoteDataCall<List<SearchDriverBean>?> {
                override fun successCall(data: List<SearchDriverBean>?) {
                    val empty = data.isNullOrEmpty()
                    if (!empty) {
                        searchAdapter.setDataList(data!!.take(10).toMutableList())
                        searchAdapter.notifyDataSetChanged()
                    }
                    recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                    linearNoData.visibility = if (empty) View.VISIBLE else View.GONE
                }

                override fun failCall(throwable: Throwable) {
                    ToastUtils.showLong(throwable.message)
                }
            })
        }
        orderVM.searchDriverResult.observe(context, driverObserver)
        orderVM.searchDriverList("")
    }
}
