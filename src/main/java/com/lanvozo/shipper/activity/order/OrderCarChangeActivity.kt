/*
 * Confirms either a departure or an arrival for one order, with the mode chosen by the isFaChe
 * intent extra. Once location permission is granted, it fetches the confirmation info through
 * OrderVM; the LiveData results fill the labels and pre-select a time, and the location callback
 * stores the coordinates and address that submit later sends. Photos go from the picker to
 * onActivityResult, then to OrderVM.upload, and end up in PicAdapter as pairs of local path and
 * upload result. Submit does nothing until the info LiveData for the current mode holds data.
 * Observers registered with observeForever are removed on each time tap and in onDestroy.
 */
package com.lanvozo.shipper.activity.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.order.vm.OrderVM
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.base.gs.RemoteDataCall
import com.lanvozo.shipper.entity.ArrivalsEntity
import com.lanvozo.shipper.entity.AuthUploadEntity
import com.lanvozo.shipper.entity.DepartureEntity
import com.lanvozo.shipper.manager.LocationManager
import com.lanvozo.shipper.util.CommonUtil
import com.lanvozo.shipper.util.DateTimeUtil
import com.lanvozo.shipper.util.ToastUtils
import com.lanvozo.shipper.util.pictureSelectorFactory
import com.luck.picture.lib.basic.PictureSelector
import com.lanvozo.shipper.utils.PictureSelectorUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_order_car_change.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Holds the per-screen state that the location callback, pickers and submit handler read and
 * write.
 */
class OrderCarChangeActivity : JBaseActivity() {
    /**
     * Read from the intent in onCreate; it decides which OrderVM fetch, LiveData, picker bounds
     * and submit call are used everywhere below.
     */
    var isFaChe = true

    lateinit var orderNumber: String
    lateinit var mOrderVM: OrderVM
    /**
     * Stays null until a recommended time parses or the user picks one; submit demands it only
     * when no valid location record exists, and otherwise may send null.
     */
    var selectTime: Date? = null
    /**
     * These stay null until the first location callback, so a submit before that sends null
     * coordinates and address.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
    lateinit var adapter: PicAdapter
    /**
     * Kept because these observers are registered with observeForever and are not tied to the
     * lifecycle, so they must be removed by hand.
     */
    var observerArrivals: Observer<RemoteData<ArrivalsEntity>>? = null
    var observerDeparture: Observer<RemoteData<DepartureEntity>>? = null


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mOrderVM=defaultViewModelProviderFactory.create(OrderVM::class.java)
        setContentView(R.layout.activity_order_car_change)
        isFaChe = intent.getBooleanExtra("isFaChe", true)
        // The order number extra is required; the !! throws if it is missing.
        orderNumber = intent.getStringExtra("orderNumber")!!
        // Arrival mode also relabels the time caption, which departure mode leaves as laid out.
        if (isFaChe) {
            jmToolBar.setTitle("发车确认")

            tv_hint_info.setText("装货信息")
        } else {
            jmToolBar.setTitle("到达确认")
            tv_hint_info.setText("卸货信息")
            textView43.setText("卸货时间")
        }
        // Both fetches depend on this grant; if it is denied, no info ever loads and the submit
        // button has nothing to act on.
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
            if (it) {
                if (isFaChe) {
                    // Departure info needs only the order number, so it is fetched at once;
                    // arrival info needs coordinates, so it is requested from the location
                    // callback.
                    mOrderVM.departureConfirmInfo(orderNumber)
                }

                LocationManager(this, false)
                        .also {
                            // Each callback overwrites the stored position, and in arrival mode it
                            // also requests arrival info again with the newest coordinates.
                            it.setOnLocationLinstener {
                                latitude = it.latitude
                                longitude = it.longitude
                                address = it.address

                                if (!isFaChe) {
                                    mOrderVM.arrivalsConfirmInfo(orderNumber, it.longitude, it.latitude, it.address)
                                }
                            }
                        }.startLocation()
            }
        }

        initView()
        obser()

    }

    @SuppressLint("SetTextI18n")
    private fun obser() {

        // Bound to the activity lifecycle, so it needs no manual removal; the block receives the
        // departure entity and fills the summary labels.
        mOrderVM.mDepartureEntityLD.observe(this@OrderCarChangeActivity) {
            it.handWithToast {
                tv_time.setText(it!!.orderDepartureBeforeTime)
                tv_serloacation.setText(it.orderDepartureAddress)
                // Without a valid location record at the loading site, the time row is shown with
                // a notice, and submit then requires selectTime.
                if (!it.isDepartureAddress) {
                    layout_time.visibility = View.VISIBLE
                    tv_address.setText("未找到司机在装货地的有效定位记录，请确认实际装货时间")
                }

                // A recommended time pre-fills the label. A parse failure is swallowed by
                // runCatching, so the text still appears while selectTime keeps its old value,
                // which can be null.
                it.recommendDepartureTime?.let {
                    runCatching {
                        selectTime = DateTimeUtil.getData(it, "yyyy-MM-dd HH:mm:ss")
                    }
                    tv_time_select.setText(it)
                }
            }
        }

        mOrderVM.mArrivalsEntity.observe(this@OrderCarChangeActivity) {
            it.handWithToast {
                tv_time.setText(it!!.orderArrivalsBeforeTime)
                tv_serloacation.setText(it.orderArrivalsAddress)
                if (!it.isArrivalsAddress) {
                    layout_time.visibility = View.VISIBLE
                    tv_address.setText("未找到司机在卸货地的有效定位记录，请确认实际卸货时间")
                }

                // Arrival info may arrive again with every location update, so the recommendation
                // fills in only while nothing is selected, which keeps a user's pick. Example:
                // after the user picks 10:30, a later refresh leaves it alone.
                it.recommendTime?.takeIf { selectTime == null }?.let {
                    selectTime = DateTimeUtil.getData(it, "yyyy-MM-dd HH:mm:ss")
                    tv_time_select.setText(it)
                }
            }
        }
    }


    private fun initView() {
        // the footer serves as the add-picture button
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_pic, rv, false).apply {
            findViewById<View>(R.id.iv_delect).visibility = View.INVISIBLE
        }
        adapter = PicAdapter().apply {
            addFooterView(footerView)
        }
        rv.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                // A removal that leaves fewer than three pictures brings the add footer back if it
                // was dropped, so the user can pick again after deleting a picture.
                if (adapter.data.size < 3 && !adapter.hasFooterLayout()) {
                    adapter.addFooterView(footerView)
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Inserting items so that the list reaches 3 entries drops the add footer, because
                // the picker below allows at most 3 minus the current count. Example: 2 existing +
                // 1 new gives 2 + 1 = 3, so the footer is removed.
                if (positionStart + itemCount == 3 && adapter.hasFooterLayout()) {
                    adapter.removeFooterView(footerView)
                }
            }

        })
        // Asks for storage and camera permissions, then opens the picker allowing 3 minus the
        // current count; request code 255 is matched in onActivityResult.
        footerView.setOnClickListener {


            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA).subscribe {
                if (it) {
                    pictureSelectorFactory(this, 1, 3 - adapter.data.size)
                            .forResult(255)
                }
            }

        }
        // Removing the previous forever-observer first keeps repeated taps from stacking pickers.
        // observeForever delivers an already loaded value right away, so the picker opens at once
        // when info is present, or later when it arrives.
        tv_time_select.setOnClickListener {

            observerDeparture?.let {
                mOrderVM.mDepartureEntityLD.removeObserver(it)
            }
            observerArrivals?.let {
                mOrderVM.mArrivalsEntity.removeObserver(it)
            }
            if (isFaChe) {
                observerDeparture = Observer<RemoteData<DepartureEntity>> {
                    it.handWithToast {
                        val now = Calendar.getInstance()
                        // Computed from receiveTime minus maxLoadAndFinishTime hours, then plus 10
                        // minutes when the minute is not a multiple of ten. Example: 14:23 with 2
                        // hours gives 12:23, then 12:33; 14:20 gives 12:20 unchanged.
                        val max = Calendar.getInstance().apply {
                            time = DateTimeUtil.getData(it!!.receiveTime, "yyyy-MM-dd HH:mm:ss")
                            add(Calendar.HOUR_OF_DAY, -it.maxLoadAndFinishTime)
                            if (get(Calendar.MINUTE) % 10 != 0) {
                                add(Calendar.MINUTE, 10)
                            }
                        }
                        // A copy of the current time; adding zero hours leaves it unchanged, so
                        // now is passed as the second bound.
                        val min = now.clone() as Calendar
                        min.add(Calendar.HOUR_OF_DAY, 0)
                        MonthHourMinuteTimePick().also { timePick ->
                            timePick.setRangDate(max.time, min.time)
                            // The picker opens at the current selection, which may be null.
                            timePick.date = selectTime
                            timePick.callback = (object : CallBack<Date> {
                                override fun call(t: Date) {
                                    timePick.dismiss()
                                    selectTime = t
                                    // The pattern writes the seconds as a fixed 00 in the label,
                                    // while submit formats selectTime again with its real seconds.
                                    val timeText = DateTimeUtil.getTime(selectTime!!, "yyyy-MM-dd HH:mm:00")
                                    tv_time_select.setText(timeText)
                                }
                            })
                        }.show(supportFragmentManager, "")

                    }
                }
                // Stays registered until the next tap removes it or onDestroy does.
                mOrderVM.mDepartureEntityLD.observeForever(observerDeparture!!)

            } else {
                observerArrivals = Observer<RemoteData<ArrivalsEntity>> {

                    it.handWithToast {
                        val now = Calendar.getInstance()
                        // The bound starts from a copy of now, but its time is then replaced with
                        // the parsed departureTime; the current time becomes the second bound.
                        val max = (now.clone() as Calendar).apply {
                            time = DateTimeUtil.getData(it!!.departureTime, "yyyy-MM-dd HH:mm:ss")

                        }

                        val min = now.clone() as Calendar
                        MonthHourMinuteTimePick().also { timePick ->
                            timePick.setRangDate(max.time, min.time)
                            timePick.date = selectTime
                            timePick.callback = (object : CallBack<Date> {
                                override fun call(t: Date) {
                                    timePick.dismiss()
                                    selectTime = t
                                    val timeText = DateTimeUtil.getTime(selectTime!!, "yyyy-MM-dd HH:mm:00")
                                    tv_time_select.setText(timeText)
                                }
                            })
                        }.show(supportFragmentManager, "")
                        // Removes itself after showing the picker, so later location-driven
                        // arrival refreshes do not pop the picker up again.
                        mOrderVM.mArrivalsEntity.removeObserver(observerArrivals!!)
                    }
                }
                // The arrival observer is also registered forever. It is removed once the picker
                // opens, or in onDestroy.
                mOrderVM.mArrivalsEntity.observeForever(observerArrivals!!)
            }

        }

        // Reads the current LiveData value instead of refetching; if the info has not loaded or
        // carries no data, the tap does nothing.
        btn_submit.setOnClickListener {

            if (isFaChe) {
                mOrderVM.mDepartureEntityLD.value?.data?.let {
                    if (!it.isDepartureAddress && selectTime == null) {
                        ToastUtils.showToast(this, "请选择发车时间")
                        return@setOnClickListener
                    }

                    // Sends the coordinates, address, order number, optional formatted time and
                    // one map per uploaded picture with its key, url and file name.
                    mOrderVM.departureConfirmSubmit(latitude,
                            longitude,
                            address,
                            orderNumber,
                            selectTime?.let {
                                DateTimeUtil.getTime(it, "yyyy-MM-dd HH:mm:ss")
                            },
                            adapter.data.map { (path, authUploadEntity) ->
                                var fileName = path
                                // Keeps only the part after the last slash, for example
                                // "/sdcard/DCIM/a.jpg" becomes "a.jpg". A path with no slash, or
                                // whose only slash is at index 0, is kept whole.
                                val index = fileName.lastIndexOf("/")
                                if (index > 0) {
                                    fileName = fileName.substring(index + 1)
                                }
                                mapOf("key" to authUploadEntity.key, "url" to authUploadEntity.url, "fileName" to fileName)
                            })
                            .observe(this@OrderCarChangeActivity) {
                                it.hand(object : RemoteDataCall<Any> {
                                    override fun successCall(data: Any?) {
                                        dismissLoading()
                                        ToastUtils.showToast(this@OrderCarChangeActivity, "已确认发货！")

                                        // Finishing waits one second so the success toast stays
                                        // visible; the coroutine runs on the main thread, where
                                        // finish must be called.
                                        MainScope().launch {
                                            delay(1000)
                                            finish()
                                        }

                                    }

                                    override fun failCall(throwable: Throwable) {
                                        super.failCall(throwable)
                                        dismissLoading()
                                        ToastUtils.showToast(this@OrderCarChangeActivity, throwable.message)
                                    }

                                    override fun loadingCall() {
                                        super.loadingCall()

                                        showLoading()
                                    }


                                })
                            }

                }

            } else {

                // Arrival submit follows the same pattern as departure, but the selection check
                // and request use the arrival entity.
                mOrderVM.mArrivalsEntity.value?.data?.let {

                    if (!it.isArrivalsAddress && selectTime == null) {
                        ToastUtils.showToast(this@OrderCarChangeActivity, "请选择卸货时间")
                        return@setOnClickListener
                    }
                    // This call takes longitude before latitude and the address last, unlike the
                    // departure call.
                    mOrderVM.arrivalsConfirmSubmit(longitude, latitude, selectTime?.let {
                        DateTimeUtil.getTime(it, "yyyy-MM-dd HH:mm:ss")
                    }, orderNumber, adapter.data.map { (path, authUploadEntity) ->

                        var fileName = path
                        val index = fileName.lastIndexOf("/")
                        if (index > 0) {
                            fileName = fileName.substring(index + 1)
                        }
                        mapOf("key" to authUploadEntity.key, "url" to authUploadEntity.url, "fileName" to fileName)

                    }, address)
                            .observe(this@OrderCarChangeActivity) {
                                it.hand(object : RemoteDataCall<Any> {
                                    override fun successCall(data: Any?) {
                                        dismissLoading()
                                        ToastUtils.showToast(this@OrderCarChangeActivity, "已确认发货！")
                                        MainScope().launch {
                                            delay(1000)
                                            finish()
                                        }
                                    }

                                    override fun failCall(throwable: Throwable) {
                                        super.failCall(throwable)
                                        dismissLoading()
                                        ToastUtils.showToast(this@OrderCarChangeActivity, throwable.message)
                                    }

                                    override fun loadingCall() {
                                        super.loadingCall()
                                        showLoading()
                                    }


                                })
                            }
                }
            }

        }
    }

    /**
     * Only the forever-observers need removal here; observers bound with observe are dropped with
     * the lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        observerDeparture?.let {
            mOrderVM.mDepartureEntityLD.removeObserver(it)
        }
        observerArrivals?.let {
            mOrderVM.mArrivalsEntity.removeObserver(it)
        }
    }

    /**
     * Each item pairs the local file path, used for the thumbnail and preview, with the upload
     * result whose key and url go into the submit payload.
     */
    class PicAdapter : BaseQuickAdapter<Pair<String, AuthUploadEntity>, BaseViewHolder>(R.layout.item_pic) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, AuthUploadEntity>) {
            Glide.with(context).load(item.first).into(holder.getView<ImageView>(R.id.iv_pic))
            holder.getView<View>(R.id.iv_delect).setOnClickListener {

                // The position is read at click time, not at bind time, so it stays correct after
                // earlier deletions; notifyItemRemoved fires the data observer that can restore
                // the add footer.
                data.removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
            }
            // Hidden for picture items; the footer view is not bound through convert, so it keeps
            // its own layout.
            holder.getView<View>(R.id.tv_image_hint).visibility = View.INVISIBLE

            holder.itemView.setOnClickListener {
                PictureSelectorUtils.openExternalPreview(holder.itemView.context as Activity, item.first)
            }
        }

    }


    /**
     * Only a successful result with request code 255 is handled, so a cancelled picker changes
     * nothing; a null intent on success would throw at the !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                255 -> {
                    // Display paths are collected first and uploaded as one batch. The success
                    // callback pairs paths[index] with data[index] by position, for example two
                    // paths and two results give two items, so the response order must match the
                    // request order.
                    PictureSelector.obtainSelectorList(data!!).map {
                        it.getshowpath()
                    }.also { paths ->
                        mOrderVM.upload(paths)
                                .observe(this@OrderCarChangeActivity) { data ->
                                    data.hand(object : RemoteDataCall<List<AuthUploadEntity>> {
                                        override fun successCall(data: List<AuthUploadEntity>?) {
                                            dismissLoading()
                                            adapter.addData(ArrayList<Pair<String, AuthUploadEntity>>().also {
                                                repeat(data!!.size) { index ->
                                                    it.add(Pair(paths[index], data[index]))
                                                }
                                            })
                                        }

                                        override fun failCall(throwable: Throwable) {
                                            super.failCall(throwable)
                                            dismissLoading()
                                            ToastUtils.showToast(this@OrderCarChangeActivity, throwable.message)
                                        }

                                        override fun loadingCall() {
                                            super.loadingCall()
                                            showLoading()

                                        }
                                    })


                                }
                    }
                }
            }
        }

    }

    private fun LocalMedia.getshowpath(): String {
        // The compressed file is preferred when present. Otherwise realPath is used on
        // Android Q, and path on older versions.
        var phototPath = if (compressPath != null) {
            compressPath
        } else {
            if (CommonUtil.isAndroidQ()) realPath else path
        }
        return phototPath
    }


}
