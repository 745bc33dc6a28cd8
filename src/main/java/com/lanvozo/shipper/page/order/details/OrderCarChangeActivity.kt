/*
 * Runs the screen that confirms either the departure or the arrival of one order, chosen by the
 * isFaChe extra. onCreate sets the labels and asks for fine location. It then loads departure info
 * at once, or loads arrival info only after a location fix, and obser fills the views from the
 * view model's LiveData. Pictures come from the camera or gallery, are uploaded by dealData and
 * kept in PicAdapter, with a footer add button that disappears at three. The time picker and the
 * submit button both read the last loaded entity, so nothing useful happens on them until that
 * load has succeeded.
 */
package com.lanvozo.shipper.page.order.details

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.content.Intent
import android.app.Activity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ArrivalsEntity
import com.lanvozo.shipper.bean.DepartureEntity
import com.lanvozo.shipper.bean.UploadBean
import com.lanvozo.shipper.bean.WholeOrderRefresh
import com.lanvozo.shipper.databinding.ActivityOrderCarChangeBinding
import com.lanvozo.shipper.dialog.PhotoSelectDialog
import com.lanvozo.shipper.dialog.SelectWayListener
import com.lanvozo.shipper.manager.LocationManager
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.splash.PrivacyActivity
import com.lanvozo.shipper.utils.DateTimeUtil
import com.lanvozo.shipper.utils.GlideEngine
import com.lanvozo.shipper.utils.JMSpannableStringBuilder
import com.lanvozo.shipper.utils.MyExternalPreviewEventListener
import com.lanvozo.shipper.utils.PictureDateCheckUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.getLocalMediaPath
import com.lanvozo.shipper.utils.isAndroidQ
import com.lanvozo.shipper.utils.pictureSelectorFactory
import com.lanvozo.shipper.utils.wake.MyCompressFileEngine
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Description: 发车/到车
 *
 */
class OrderCarChangeActivity : JBaseActivity() {

    /**
     * Built with the factory's create call in onCreate, which makes a new instance on every
     * onCreate instead of taking one from the activity's ViewModelStore.
     */
    lateinit var mOrderVM: OrderVM
    /**
     * Set by the time-select click and attached with observeForever, so it is kept here for the
     * next click and for onDestroy to detach.
     */
    var observerDeparture: Observer<RemoteData<DepartureEntity>>? = null
    var observerArrivals: Observer<RemoteData<ArrivalsEntity>>? = null
    /**
     * Each row pairs the local file path with the upload result for that file; submit and the
     * footer logic both read adapter.data.
     */
    lateinit var adapter: PicAdapter
    /**
     * True for departure, false for arrival; taken from the intent extra and defaults to departure
     * when the extra is absent.
     */
    var isFaChe = true
    /**
     * Null until a recommended time is parsed or the user picks one; it is formatted with seconds
     * when submitting and sent as null if still unset.
     */
    var selectTime: Date? = null
    /**
     * Required extra; the !! in onCreate throws if the intent does not carry it.
     */
    lateinit var orderNumber: String
    /**
     * These three are filled only by the location listener; without permission or a fix they stay
     * null and are submitted as null.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null

    /**
     * Inflated on first access without locking, which relies on every access happening on the main
     * thread.
     */
    val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderCarChangeBinding.inflate(layoutInflater)
    }

    /**
     * Read only in arrival mode, where it decides whether the weight and volume inputs are shown.
     */
    private  var isBulk = false


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        mOrderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        // The mode must be known before any label is set or data is requested, because every
        // branch below reads it.
        isFaChe = intent.getBooleanExtra("isFaChe", true)
        orderNumber = intent.getStringExtra("orderNumber")!!
        if (isFaChe) {
            jmToolBar.setTitle("发车确认")
            viewBind.tvHintInfo.text = "装货信息"
            viewBind.tvPicHint.text = "装货凭证（推荐上传，最多三张）"
        } else {
            jmToolBar.setTitle("到达确认")
            viewBind.tvHintInfo.text = "卸货信息"
            viewBind.textView43.text = "卸货时间"
            viewBind.tvPicHint.text = "卸货凭证（推荐上传，最多三张）"
            // Read only for arrivals, so a departure screen never shows the weight and volume row
            // even if the extra is set.
            isBulk = intent.getBooleanExtra("isBulk", false)
        }

        if (!isFaChe && isBulk){

            viewBind.linearWeidgtVolume.visibility=View.VISIBLE
        }

        // The info requests and the location start sit inside the grant callback, so if fine
        // location is refused the entity is never loaded and the time picker and submit button
        // stay inert.
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .explainReasonBeforeRequest()
            .setDialogTintColor(Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)))
            .onExplainRequestReason { scope, deniedList ->
                val message = resources.getString(R.string.permission_notice_string_find_location_normal)
                val positiveText = resources.getString(R.string.permission_notice_agree)
                val negativeText = resources.getString(R.string.permission_notice_deny)
                scope.showRequestReasonDialog(
                    deniedList,
                    message,
                    positiveText,
                    negativeText
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Departure info is fetched right away, while arrival info is fetched from the
                    // listener below, so the arrival screen waits for the first location fix
                    // before showing anything.
                    if (isFaChe) {
                        mOrderVM.departureConfirmInfo(orderNumber)
                    }
                    val locationManager =
                        LocationManager(this@OrderCarChangeActivity, false)
                    // Each location delivery overwrites the coordinates and, in arrival mode,
                    // requests arrival info again.
                    locationManager.setOnLocationLinstener {
                        latitude = it.latitude
                        longitude = it.longitude
                        address = it.address
                        if (!isFaChe) mOrderVM.arrivalsConfirmInfo(orderNumber)
                    }
                    locationManager.startLocation()
                }
            }

        initView()
        obser()
    }

    /**
     * Binds both entity LiveData streams to the views; only the stream for the current mode is
     * ever requested, so in practice one of them fires.
     */
    private fun obser() {
        mOrderVM.mDepartureEntityLD.observe(this) {
            it.handWithToast {
                viewBind.tvTime.text = it.orderDepartureBeforeTime
                viewBind.tvSerloacation.text = it.orderDepartureAddress
                // When the driver was not found at the loading address, the actual-time row is
                // shown and, if a loading picture is required, a red asterisk is prepended to the
                // picture hint.
                if (!it.isDepartureAddress) {
                    viewBind.layoutTime.visibility = View.VISIBLE
                    viewBind.tvAddress.text = "未找到司机在装货地的有效定位记录，请确认实际装货时间"
                    if (it.needLoadingPic == 1) {
                        val text = viewBind.tvPicHint.text.toString()
                        viewBind.tvPicHint.text = JMSpannableStringBuilder()
                            .append("*", PrivacyActivity.AbsoluteSizeSpanWithColor(Color.RED, 16), 18).append(text).build()
                    }
                }

                // The recommended time is displayed as text even when it cannot be parsed, so the
                // shown text and selectTime can differ.
                it.recommendDepartureTime?.run {
                    // an unparsable time leaves selectTime unchanged
                    try {
                        selectTime = DateTimeUtil.getData(this, "yyyy-MM-dd HH:mm:ss")
                    } catch (e: Throwable) {

                    }
                    viewBind.tvTimeSelect.text = this
                }
            }
        }

        mOrderVM.mArrivalsEntity.observe(this) {
            it.handWithToast {
                viewBind.tvTime.text = it.orderArrivalsBeforeTime
                viewBind.tvSerloacation.text = it.orderArrivalsAddress
                // Same rule as for departure: no valid fix at the unloading address shows the time
                // row, and a required unloading picture gets the red asterisk.
                if (!it.isArrivalsAddress) {
                    viewBind.layoutTime.visibility = View.VISIBLE
                    viewBind.tvAddress.text = "未找到司机在卸货地的有效定位记录，请确认实际卸货时间"
                    if (it.unloadCargoPic == "1") {
                        val text = viewBind.tvPicHint.text.toString()
                        viewBind.tvPicHint.text = JMSpannableStringBuilder()
                            .append("*", PrivacyActivity.AbsoluteSizeSpanWithColor(Color.RED, 16), 18).append(text).build()
                    }
                }
                // Arrival info can arrive again after each location fix, so the recommended time
                // is applied only while no time has been set, keeping a time the user already
                // picked.
                it.recommendTime?.takeIf { selectTime == null }?.run {
                    selectTime = DateTimeUtil.getData(this, "yyyy-MM-dd HH:mm:ss")
                    viewBind.tvTimeSelect.text = this
                }
                if (isFaChe) {
                    viewBind.tvWidgetName.text = "发车重量："
                    viewBind.tvVolumeName.text = "发车体积："
                } else {
                    viewBind.tvWidgetName.text = "卸货重量："
                    viewBind.tvVolumeName.text = "卸货体积："
                }
                // The weight and volume flags are the strings "1", not numbers; the same flags
                // make those inputs mandatory on submit.
                if (it.needUnloadWeight == "1") {
                    viewBind.tvWidgetMust.visibility = View.VISIBLE
                }
                if (it.needUnloadVolume == "1") {
                    viewBind.tvVolumeMust.visibility = View.VISIBLE
                }

                // showRecommendTime both shows the time block here and makes a chosen time
                // mandatory when submitting an arrival.
                if (it.showRecommendTime == "1") {
                    viewBind.distanceBody.visibility = View.VISIBLE
                } else {
                    viewBind.distanceBody.visibility = View.GONE
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The footer reuses the picture item layout as the add button, with its delete icon
        // hidden.
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.item_pic, viewBind.rv, false)!!
        footerView.findViewById<View>(R.id.iv_delect).visibility = View.INVISIBLE
        adapter = PicAdapter()
        adapter.addFooterView(footerView)
        viewBind.rv.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A removal that leaves fewer than three pictures restores the footer if it is
            // missing, so after a delete the user can add a picture again.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                if (adapter.data.size < 3 && !adapter.hasFooterLayout()) {
                    adapter.addFooterView(footerView)
                }
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Once the list holds three or more pictures, the add-picture footer is removed,
                // whether they were added one by one or several at once.
                if (adapter.data.size >= 3) {
                    if (adapter.hasFooterLayout()) {
                        adapter.removeFooterView(footerView)
                    }
                }
            }
        })

        footerView.clickWithTrigger {
            // Camera is always requested; on API 33 and above the media read permissions replace
            // the legacy storage ones.
            val permissions = mutableListOf<String>().apply {
                add(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT >= 33) {
                    add(Manifest.permission.READ_MEDIA_IMAGES)
                    add(Manifest.permission.READ_MEDIA_AUDIO)
                    add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            PermissionX.init(this@OrderCarChangeActivity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .setDialogTintColor(Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)))
                .onExplainRequestReason { scope, deniedList ->
                    val message = resources.getString(R.string.permission_notice_string_camera_write)
                    val positiveText = resources.getString(R.string.permission_notice_agree)
                    val negativeText = resources.getString(R.string.permission_notice_deny)
                    scope.showRequestReasonDialog(
                        deniedList,
                        message,
                        positiveText,
                        negativeText
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // The album flag comes from whichever entity belongs to the current mode;
                        // it is null if that entity has not loaded.
                        val allowAlbum =
                            if (isFaChe) mOrderVM.mDepartureEntityLD.value?.data?.allowAlbum else mOrderVM.mArrivalsEntity.value?.data?.allowAlbum

                        // Only the value "1" offers the camera-or-album dialog; any other value,
                        // including null, goes straight to the gallery picker.
                        if (allowAlbum == "1") {//允许从相册选
                            val dialog = PhotoSelectDialog(object : SelectWayListener {
                                override fun take() {
                                    // Camera shots are uploaded directly through dealData, so they
                                    // skip the 24-hour date check that onActivityResult applies to
                                    // gallery picks.
                                    PictureSelector.create(this@OrderCarChangeActivity)
                                        .openCamera(SelectMimeType.ofImage())
                                        .setCompressEngine(MyCompressFileEngine())
                                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                                            override fun onCancel() {

                                            }

                                            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                                                val cameraList = ArrayList<String>()
                                                result.forEach { media ->
                                                    media?.let { cameraList.add(it.getLocalMediaPath()) }
                                                }
                                                dealData(cameraList)
                                            }

                                        })
                                }

                                override fun select() {
                                    // The last argument is the room left in the list, for example
                                    // 3 - 1 = 2 when one picture is already shown; the result
                                    // comes back through onActivityResult with code 255.
                                    pictureSelectorFactory(
                                        this@OrderCarChangeActivity,
                                        1,
                                        (3 - adapter.data.size)
                                    ).forResult(255)
                                }

                            })

                            dialog.show(supportFragmentManager, "select_take_way")


                        } else {
                            // Result code 255 is shared with the album path, so both are handled
                            // by the same branch in onActivityResult.
                            PictureSelector.create(this@OrderCarChangeActivity)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .isPreviewImage(true)
                                .isPreviewVideo(true)
                                .setImageSpanCount(4)
                                .isGif(false)
                                .isOpenClickSound(false)
                                .setCompressEngine(MyCompressFileEngine())
                                .forResult(255)
                        }


                    }
                }
        }

        // Any earlier observer is detached first so repeated taps leave only one attached; a new
        // LiveData observer receives the current value at once, so the picker opens immediately if
        // the entity is already loaded.
        viewBind.tvTimeSelect.clickWithTrigger {
            observerDeparture?.run { mOrderVM.mDepartureEntityLD.removeObserver(this) }
            observerArrivals?.run { mOrderVM.mArrivalsEntity.removeObserver(this) }
            if (isFaChe) {
                observerDeparture = Observer {
                    it.handWithToast {
                        // The departure picker allows times from earliestDepartureTime up to the
                        // current moment.
                        val now = Calendar.getInstance()
                        val minDate = Calendar.getInstance().apply {
                            time = DateTimeUtil.getData(it.earliestDepartureTime, "yyyy-MM-dd HH:mm:ss")
                        }
                        val maxDate = now.clone() as Calendar
                        maxDate.add(Calendar.HOUR_OF_DAY, 0)
                        val dialog = MonthHourMinuteTimePick()
                        dialog.setRangDate(minDate.time, maxDate.time)
                        // Passing selectTime lets the picker open on the recommended or previously
                        // chosen time; it is null when neither exists.
                        dialog.date = selectTime
                        dialog.callback = (object : CallBack<Date> {
                            override fun call(t: Date) {
                                dialog.dismiss()
                                selectTime = t
                                // The text shows zero seconds, while selectTime keeps the full
                                // Date and is formatted with real seconds at submit.
                                val text = DateTimeUtil.getTime(t, "yyyy-MM-dd HH:mm:00")
                                viewBind.tvTimeSelect.text = text
                            }
                        })
                        dialog.show(supportFragmentManager, "")
                    }
                }
                mOrderVM.mDepartureEntityLD.observeForever(observerDeparture!!)

            } else {

                observerArrivals = Observer {
                    it.handWithToast {
                        val now = Calendar.getInstance()
                        // The arrival picker allows times from the order's departureTime up to the
                        // current moment.
                        val minDate = now.clone() as Calendar
                        minDate.time = DateTimeUtil.getData(it.departureTime, "yyyy-MM-dd HH:mm:ss")
                        val maxDate = now.clone() as Calendar
                        val dialog = MonthHourMinuteTimePick()
                        dialog.setRangDate(minDate.time, maxDate.time)
                        dialog.date = selectTime
                        dialog.callback = (object : CallBack<Date> {
                            override fun call(t: Date) {
                                dialog.dismiss()
                                selectTime = t
                                val text = DateTimeUtil.getTime(t, "yyyy-MM-dd HH:mm:00")
                                viewBind.tvTimeSelect.text = text
                            }
                        })
                        dialog.show(supportFragmentManager, "")
                        // The observer removes itself after opening the picker so a later arrival
                        // refresh does not reopen it.
                        mOrderVM.mArrivalsEntity.removeObserver(observerArrivals!!)
                    }
                }
                // It is removed once the picker opens, or in onDestroy.
                mOrderVM.mArrivalsEntity.observeForever(observerArrivals!!)
            }
        }

        viewBind.btnSubmit.clickWithTrigger {
            if (isFaChe) {
                // If the departure entity has not loaded, the tap does nothing and gives no
                // message.
                mOrderVM.mDepartureEntityLD.value?.data?.let {
                    // A departure time is required only when the driver was not located at the
                    // loading address.
                    if (!it.isDepartureAddress) {
                        if (selectTime == null) {
                            ToastUtils.showShort("请选择发车时间")
                            return@clickWithTrigger
                        }
                    }
                    // Each picture becomes a key, url and fileName map; fileName is the part after
                    // the last slash, so "/a/b/c.jpg" gives "c.jpg", while "/c.jpg" keeps its
                    // slash because lastIndexOf returns 0, which fails the > 0 test.
                    val list = adapter.data.map {
                        val path = it.first
                        var realPath = path
                        val lastIndexOf = path.lastIndexOf("/")
                        if (lastIndexOf > 0)
                            realPath = path.substring(lastIndexOf + 1)
                        mapOf("key" to it.second.key, "url" to it.second.url, "fileName" to realPath)
                    }
                    // A required loading picture blocks submission while the list is empty.
                    if (it.needLoadingPic == 1 && list.isEmpty()) {
                        ToastUtils.showShort("抱歉，请提交【车头照（含车牌）】打卡照片后再确认提交")
                        return@clickWithTrigger
                    }
                    MessageDialog.show("", "\n确认司机已装货发车吗？", "确认", "取消").setOkButton { baseDialog, v ->
                        departureConfirmSubmit(list)
                        false
                    }
                }
            } else {
                // As for departure, an unloaded arrival entity makes the tap do nothing.
                mOrderVM.mArrivalsEntity.value?.data?.let {

                    val list = adapter.data.map {
                        val path = it.first
                        var realPath = path
                        val lastIndexOf = path.lastIndexOf("/")
                        if (lastIndexOf > 0)
                            realPath = path.substring(lastIndexOf + 1)
                        mapOf("key" to it.second.key, "url" to it.second.url, "fileName" to realPath)
                    }
                    if (it.unloadCargoPic == "1" && list.isEmpty()) {
                        ToastUtils.showShort("抱歉，请提交【车头照（含车牌）】打卡照片后再确认提交")
                        return@clickWithTrigger
                    }
                    // A time is required only when the recommended-time block is shown; whether
                    // the driver was at the unloading address does not matter here.
                    if (it.showRecommendTime == "1" ) {
                        if (selectTime == null) {
                            ToastUtils.showShort("请选择卸货时间")
                            return@clickWithTrigger
                        }
                    }
                    // Only emptiness is checked; the decimal rules come from the text watchers
                    // below.
                    if (it.needUnloadWeight == "1") {
                        val text = viewBind.editWidget.text
                        if (text == null || text.isEmpty()) {
                            ToastUtils.showShort("请输入货物重量")
                            return@clickWithTrigger
                        }
                    }
                    if (it.needUnloadVolume == "1") {
                        val text = viewBind.editVolume.text
                        if (text == null || text.isEmpty()) {
                            ToastUtils.showShort("请输入货物体积")
                            return@clickWithTrigger
                        }
                    }
                    MessageDialog.show("", "\n确认司机已到达目的地并完成卸货吗？", "确认", "取消").setOkButton { baseDialog, v ->
                        arrivalsConfirmSubmit(list, viewBind.editWidget.text.toString(), viewBind.editVolume.text.toString())
                        false
                    }
                }
            }
        }
        viewBind.editWidget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // A leading dot, or more than three digits after the dot, drops the last character;
            // for "1.2345" the dot is at 1 and 6 - 1 = 5 > 4, giving "1.234". setText fires this
            // watcher again, so ".5" becomes "." and then "", and the loop ends once the text
            // passes.
            override fun afterTextChanged(s: Editable) {
                var s = viewBind.editWidget.text.toString()
                if (s.contains(".")) {
                    if (s.indexOf(".") == 0
                        || s.length - s.indexOf(".") > 4
                    ) {
                        s = s.substring(0, s.length - 1)

                        viewBind.editWidget.setText(s)
                        viewBind.editWidget.setSelection(viewBind.editWidget.text.length)
                    }
                }
            }
        })
        viewBind.editVolume.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Same rule as the weight field, applied to the volume input.
            override fun afterTextChanged(s: Editable) {
                var s = viewBind.editVolume.text.toString()
                if (s.contains(".")) {
                    if (s.indexOf(".") == 0
                        || s.length - s.indexOf(".") > 4
                    ) {
                        s = s.substring(0, s.length - 1)
                        viewBind.editVolume.setText(s)
                        viewBind.editVolume.setSelection(viewBind.editVolume.text.length)
                    }
                }
            }

        })

    }

    /**
     * Sends the arrival confirmation; the view model call here takes longitude before latitude,
     * while departureConfirmSubmit passes latitude first.
     */
    private fun arrivalsConfirmSubmit(pics: List<Map<String, String>>, weight: String, volumn: String) {
        // The time is formatted with seconds and is null when none was set, which submit allows
        // unless the time block is shown.
        val time = selectTime?.let { DateTimeUtil.getTime(it, "yyyy-MM-dd HH:mm:ss") }
        val weight = weight.ifEmpty { null }
        val volumn = volumn.ifEmpty { null }
        mOrderVM.arrivalsConfirmSubmit(longitude, latitude, time, orderNumber, pics, address, weight, volumn).observe(this) {
            it.hand(object : RemoteDataCall<Any?> {
                override fun successCall(data: Any?) {
                    dismissLoading()
                    ToastUtils.showShort("已确认到达")
                    // The one-second delay keeps the success toast visible before the order list
                    // refresh is posted and the screen closes.
                    MainScope().launch {
                        delay(1000)
                        EventBus.getDefault().post(WholeOrderRefresh())
                        finish()
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
    }

    /**
     * Sends the departure confirmation with location, time and picture maps, and handles the
     * result in the same way as the arrival submit.
     */
    private fun departureConfirmSubmit(pics: List<Map<String, String>>) {
        val time = selectTime?.let { DateTimeUtil.getTime(it, "yyyy-MM-dd HH:mm:ss") }
        mOrderVM.departureConfirmSubmit(latitude, longitude, address, orderNumber, time, pics).observe(this) {
            it.hand(object : RemoteDataCall<Any?> {
                override fun successCall(data: Any?) {
                    dismissLoading()
                    ToastUtils.showShort("已确认发车")
                    MainScope().launch {
                        delay(1000)
                        EventBus.getDefault().post(WholeOrderRefresh())
                        finish()
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
    }

    /**
     * Shows each uploaded picture from its local path; tapping the delete icon removes it and
     * tapping the picture opens a preview.
     */
    class PicAdapter : BaseQuickAdapter<Pair<String, UploadBean>, BaseViewHolder>(R.layout.item_pic) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, UploadBean>) {
            Glide.with(context).load(item.first).into(holder.getView<ImageView>(R.id.iv_img))
            holder.getView<View>(R.id.iv_delect).clickWithTrigger {
                // The position is read from the holder at click time, not at bind time, so it
                // stays correct after earlier rows have been removed.
                data.removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
            }
            holder.getView<View>(R.id.tv_image_hint).visibility = View.INVISIBLE
            holder.itemView.clickWithTrigger {

                // The preview is built from a single LocalMedia whose compressed, display and real
                // paths all point to the stored local path.
                PictureSelector.create(holder.itemView.context as Activity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isHidePreviewDownload(false)
                    .setExternalPreviewEventListener(MyExternalPreviewEventListener(holder.itemView.context))
                    .startActivityPreview(
                        0, false, arrayListOf(LocalMedia().apply {
                            compressPath = item.first
                            path = compressPath
                            realPath = compressPath
                        })
                    )
            }
        }
    }

    /**
     * The departure and arrival observers are detached here, because they were registered with
     * observeForever and are not tied to the lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        observerDeparture?.run { mOrderVM.mDepartureEntityLD.removeObserver(this) }
        observerArrivals?.run { mOrderVM.mArrivalsEntity.removeObserver(this) }
    }

    /**
     * Handles gallery results from both album paths; data!! and the selector list !! throw if
     * either is missing on an OK result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 255) {
                val obtainMultipleResult = PictureSelector.obtainSelectorList(data!!)!!

                var isTimeDate = true
                val iterator = obtainMultipleResult.iterator()
                val paths = ArrayList<String>()

                while (iterator.hasNext()) {
                    val next = iterator.next()

                    // dateAddedTime is in seconds, so it is scaled to milliseconds before the
                    // 24-hour check.
                    if (!PictureDateCheckUtils().checkTimeIn24Hour(next.dateAddedTime * 1000)) {
                        isTimeDate = false
                    }

                    // Paths are still collected after a failed check, but the whole list is
                    // dropped below.
                    paths.add(getshowpath(next))
                }

                // any picture not taken within the last 24 hours rejects the whole selection
                if (! isTimeDate) {
                    return
                }

                dealData(paths)

            }
        }
    }

    /**
     * Uploads the given local paths and adds each result to the adapter paired by index with its
     * path; the loop runs over the returned list, so for example two results for three paths add
     * two rows.
     */
    fun dealData(obtainMultipleResult: List<String>) {
        mOrderVM.upload(obtainMultipleResult).observe(this) {
            it.hand(object : RemoteDataCall<List<UploadBean>> {
                // Adding rows fires onItemRangeInserted, which removes the footer once the list
                // holds three or more pictures.
                override fun successCall(data: List<UploadBean>) {
                    dismissLoading()
                    val list = ArrayList<Pair<String, UploadBean>>()
                    for (i in 0 until data.size) {
                        list.add(obtainMultipleResult[i] to data[i])
                    }
                    adapter.addData(list)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }
            })
        }
    }

    /**
     * Prefers the compressed file; without one, it uses the real path on Android Q and above and
     * the plain path below Q.
     */
    private fun getshowpath(it: LocalMedia): String {
        return if (it.compressPath != null) {
            it.compressPath
        } else {
            if (isAndroidQ()) {
                it.realPath
            } else {
                it.path
            }
        }
    }

}
