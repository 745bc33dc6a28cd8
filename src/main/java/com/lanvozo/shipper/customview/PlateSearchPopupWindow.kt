/*
 * Shows a full-width popup for picking vehicle plates: typed text reaches orderVM.searchPlateList
 * after a 300 ms delay, and results arriving through orderVM.searchPlateResult fill a three-column
 * grid. The confirm button hands the adapter's selected items to resultCallBack. The five tab rows
 * dismiss the window and report an index from 1 to 5 through resultIndexCallBack. The observer is
 * registered at the end of init, together with a search for an empty string. It is removed in the
 * dismiss listener before popWindowDismissListener is told.
 */
package com.lanvozo.shipper.customview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.SearchPlateBean
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import java.util.Timer
import java.util.TimerTask

/**
 * 车牌搜索--输入完参数后搜索窗口
 */
class PlateSearchPopupWindow(
    context: FragmentActivity,
    bottomHeight: Int,
    orderVM: OrderVM,
    private var resultCallBack: ResultCallBack<SearchPlateBean>,
    private var resultIndexCallBack: PopWindowResultCallBack<Int>,
    popWindowDismissListener: PopWindowDismissListener,
    yPosition: Int,
    viewHeight: Int
) :
    PopupWindow() {

    /**
     * Shared by every scheduled search; its tasks run on the timer's own background thread, not
     * the UI thread.
     */
    private val mTimer = Timer()
    /**
     * True while a search is waiting to fire; further keystrokes in that period schedule nothing
     * new.
     */
    private var isCounter = false

    /** This window's observer of the plate search; removed when the window is dismissed. */
    private lateinit var plateObserver: Observer<RemoteData<List<SearchPlateBean>>>

    val searchAdapter = SearchResultAdapter<SearchPlateBean>()

    /**
     * Throttles input: the first change starts a 300 ms task, and later changes are ignored until
     * it runs. The callback reads the text when it fires, so typing 'A', 'B' and 'C' within 300 ms
     * yields a single search for 'ABC'.
     */
    private fun dealTimer(onInputActionCallback: OnInputActionCallback) {
        if (!isCounter) {
            isCounter = true
            val mTask: TimerTask = object : TimerTask() {
                override fun run() {
                    // Cleared before the callback runs, so the next change after this point can
                    // schedule again.
                    isCounter = false
                    onInputActionCallback.inputAction()
                }
            }
            mTimer.schedule(mTask, 300)
        }
    }

    interface OnInputActionCallback {
        fun inputAction()
    }

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = LayoutInflater.from(context).inflate(R.layout.popup_window, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Taller than the screen by yPosition + viewHeight; clipping is turned off below so the
        // window may reach past the screen edge.
        height = ScreenUtils.getScreenHeight(context) + yPosition + viewHeight
        inputMethodMode = INPUT_METHOD_NEEDED
        inputMethodMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        contentView = view
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        isClippingEnabled = false
        if (Build.VERSION.SDK_INT >= 29) {
            setIsClippedToScreen(false)
        }
        // The observer is bound to the activity lifecycle rather than to this window, so it must
        // be removed here or a dismissed window would keep reacting to later results.
        setOnDismissListener {
            orderVM.searchPlateResult.removeObserver(plateObserver)
            popWindowDismissListener.dismiss()
        }

        //点击搜索司机
        view.findViewById<View>(R.id.line_driver_click).setOnClickListener {
            // Dismissing first runs the dismiss listener, so the observer is already removed and
            // popWindowDismissListener has fired before the index is reported.
            dismiss()
            resultIndexCallBack.result(1)
        }
        //点击搜搜车牌号
        view.findViewById<View>(R.id.line_car_number_click).setOnClickListener {
            dismiss()
            resultIndexCallBack.result(2)
        }
        //点击搜索搜索起始点
        view.findViewById<View>(R.id.line_start_address_click).setOnClickListener {
            dismiss()
            resultIndexCallBack.result(3)
        }
        //点击搜索结束点
        view.findViewById<View>(R.id.line_end_address_click).setOnClickListener {
            dismiss()
            resultIndexCallBack.result(4)
        }
        //点击筛选
        view.findViewById<View>(R.id.line_filter_click).setOnClickListener {
            dismiss()
            resultIndexCallBack.result(5)
        }


        //占位view的高度
        view.findViewById<View>(R.id.viewHeader).apply {
            // With a 2000 px screen, an 800 px bottomHeight and a 60 px status bar, the header is
            // 1140 px high; tapping it closes the window like an outside touch.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(context) - bottomHeight - ScreenUtils.getStatusBarHeight(
                    context
                )
            )

            clickWithTrigger {
                dismiss()
            }
        }

        //背景mainView的高度
        view.findViewById<LinearLayout>(R.id.linearMain).apply {
            // Sized bottomHeight + yPosition + viewHeight, using the same extra amount that was
            // added to the window height.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bottomHeight + yPosition + viewHeight

            )
            setOnClickListener { dismiss() }
        }

        //取消点击事件
        view.findViewById<TextView>(R.id.tvCancel).clickWithTrigger {
            dismiss()
        }

        //确定点击事件
        view.findViewById<TextView>(R.id.tvSure).clickWithTrigger {
            // Only a non-empty selection is delivered; with nothing selected the window stays open
            // and a toast is shown.
            if (searchAdapter.selectDataList.size > 0) {
                resultCallBack.result(searchAdapter.selectDataList)
                dismiss()
            } else {
                ToastUtils.showLong("请选择需要搜索的车牌")
            }

        }


        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val linearNoData = view.findViewById<LinearLayout>(R.id.linearNoData)

        recyclerView.layoutManager =
            GridLayoutManager(context, 3)
        recyclerView.adapter = searchAdapter
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ScreenUtils.dip2px(context, 3f),
                ScreenUtils.dip2px(context, 8f)
            )
        )
        val editText = view.findViewById<EditText>(R.id.editText)
        val imageDelete = view.findViewById<ImageView>(R.id.imageDelete)//搜索删除图标

        imageDelete.clickWithTrigger {
            // Clearing the text goes through afterTextChanged, which hides this icon and schedules
            // a search for the empty string.
            editText.text = Editable.Factory.getInstance().newEditable("")
        }


        editText.hint = "请输入车牌号"
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editText.text.isNotEmpty()) {
                    imageDelete.visibility = View.VISIBLE
                } else {
                    imageDelete.visibility = View.INVISIBLE
                }
                // Each change asks for a throttled search; the query is read when the timer fires,
                // not at this point.
                dealTimer(object : OnInputActionCallback {
                    override fun inputAction() {
                        orderVM.searchPlateList(editText.text.toString())
                    }
                })
            }
        })

        // Observes with the activity lifecycle until this window is dismissed.
        plateObserver = Observer {
            it.hand(object : RemoteDataCall<List<SearchPlateBean>?> {
                override fun successCall(data: List<SearchPlateBean>?) {
                    // A null or empty list swaps the grid for the no-data layout.
                    if (data.isNullOrEmpty()) {
                        recyclerView.visibility = View.GONE
                        linearNoData.visibility = View.VISIBLE
                    } else {
                        // Only the first ten results are kept; the adapter's whole list is
                        // replaced and redrawn.
                        searchAdapter.setDataList(data.take(10).toMutableList())
                        searchAdapter.notifyDataSetChanged()
                        recyclerView.visibility = View.VISIBLE
                        linearNoData.visibility = View.GONE
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showLong(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()

                }
            })
        }
        // plateObserver is assigned before this call and before the window can be shown, so the
        // dismiss listener finds it initialized.
        orderVM.searchPlateResult.observe(context, plateObserver)


        // Requests results for an empty query as soon as the window is built, before the user
        // types anything.
        orderVM.searchPlateList("")


    }


}
