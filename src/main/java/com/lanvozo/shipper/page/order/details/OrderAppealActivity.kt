/*
 * Shows an order's appeal screen, where the user picks appeal reasons, attaches uploaded images
 * and a remark, then submits a new appeal or cancels a pending one. Loading is chained: onCreate
 * asks for the reason list, and only when that succeeds is the appeal detail requested, so reason
 * tags exist before earlier selections are applied. The detail's state sets the mode held in
 * `type`, which decides whether the confirm button submits or cancels and whether images and
 * remark can be edited. Images go through a permission request, the picture selector and an
 * upload, and the returned URLs are appended to the image adapter.
 */
package com.lanvozo.shipper.page.order.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.AppealReason
import com.lanvozo.shipper.bean.ImgInfo
import com.lanvozo.shipper.bean.OrderAppealDetail
import com.lanvozo.shipper.bean.UploadBean
import com.lanvozo.shipper.databinding.ActivityOrderAppealBinding
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.ClipBoardUtil
import com.lanvozo.shipper.utils.cameraAndImagesGranted
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.isAndroidQ
import com.lanvozo.shipper.utils.pictureSelectorFactory
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX

class OrderAppealActivity : JBaseActivity() {
    companion object {
        /**
         * The order number travels under the extra key "orderNumber", and onCreate reads it back
         * with the same key.
         */
        fun start(context: Context, orderNumber: String) {
            val intent = Intent(context, OrderAppealActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily without synchronization; it is only touched from activity callbacks and
     * listeners.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderAppealBinding.inflate(layoutInflater)
    }
    lateinit var orderVM: OrderVM
    /**
     * Stays null until the detail request succeeds; showAppealReasons reads it to preselect tags.
     */
    var orderAppealDetail: OrderAppealDetail? = null
    /**
     * While null, showAppealReasons does nothing, so tags appear only after the reason list loads.
     */
    var reasons: List<AppealReason>? = null

    /**
     * Falls back to empty when the extra is missing.
     */
    var orderNumber: String = ""
    private var errorContentAdapter = ErrorContentAdapter()
    var picContentAdapter = PicContentAdapter()
    /**
     * Caps uploaded images; the add slot is not counted once the cap is reached.
     */
    private val maxImg = 5
    /**
     * 1 means submit mode and 2 means cancel mode; setDataWithDetail sets it from the appeal
     * state, and submitData branches on it.
     */
    private var type = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // Calls the factory directly, so each onCreate gets a new OrderVM instead of one kept in
        // the activity's ViewModelStore.
        orderVM = defaultViewModelProviderFactory.create(OrderVM::class.java)
        orderNumber = intent.getStringExtra("orderNumber") ?: ""
        // Listeners and observers are set up before getReasonList starts the load chain.
        initEvent()
        addObserver()
        orderVM.getReasonList()
    }

    private fun initEvent() {
        viewBind.ivBack.clickWithTrigger {
            finish()
        }
        viewBind.confirm.clickWithTrigger {
            submitData()
        }
        viewBind.tvCopy.clickWithTrigger {
            ClipBoardUtil.clicpSetData(this@OrderAppealActivity, viewBind.tvOrderNumber.text.toString())
            ToastUtils.showShort("复制成功")
        }
        viewBind.tvService.clickWithTrigger {
            // Uses the latest detail value, so the tap does nothing until the detail has loaded or
            // if it has no phone.
            val tel = orderVM.orderAppealDetail.value?.data?.customerServicePhone
            tel?.let {
                PhoneUtils.dial(tel)
            }
        }
        viewBind.errorContent.adapter = errorContentAdapter


        // A child view click removes the image at that position.
        picContentAdapter.setOnItemChildClickListener { adapter, view, position ->
            picContentAdapter.removeImgInfo(position)
        }
        picContentAdapter.setOnItemClickListener { adapter, view, position ->
            val item = picContentAdapter.getItem(position)
            // Item type 1 is the add slot; uploaded images are type 2, which submitData filters
            // on.
            if (item.itemType == 1) {
                val permiss = mutableListOf<String>()
                permiss.add(Manifest.permission.CAMERA)
                // From SDK 33 the granular media permissions replace the external storage ones.
                if (Build.VERSION.SDK_INT >= 33) {
                    permiss.add(Manifest.permission.READ_MEDIA_IMAGES)
                    permiss.add(Manifest.permission.READ_MEDIA_AUDIO)
                    permiss.add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    permiss.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permiss.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                PermissionX.init(this)
                    .permissions(permiss)
                    .explainReasonBeforeRequest()
                    .setDialogTintColor(Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)), Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)))
                    .onExplainRequestReason label@{ scope, deniedList ->
                        val message = resources.getString(R.string.permission_notice_string_camera_write)
                        val positiveText = resources.getString(R.string.permission_notice_agree)
                        val negativeText = resources.getString(R.string.permission_notice_deny)
                        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (cameraAndImagesGranted(allGranted, grantedList)) {
                            showLoading()
                            // Remaining picks are maxImg minus the adapter size plus one, because
                            // the add slot is in the data; with two images and the slot, 5 - 3 + 1
                            // = 3. Request code 255 must match onActivityResult, which also
                            // dismisses this loading.
                            pictureSelectorFactory(this, 1, maxImg - adapter.data.size + 1).forResult(255)
                        }
                    }
            }
        }
        viewBind.picContent.adapter = picContentAdapter
    }

    private fun addObserver() {
        orderVM.orderAppealDetail.observe(this) { data ->
            data.hand(object : RemoteDataCall<OrderAppealDetail> {
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                override fun successCall(data: OrderAppealDetail) {
                    dismissLoading()
                    // Stored before showAppealReasons so tags can be preselected from appealType.
                    orderAppealDetail = data
                    showAppealReasons()
                    setDataWithDetail(data)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }
            })
        }
        orderVM.reasonList.observe(this) {
            it.hand(object : RemoteDataCall<List<AppealReason>> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                // The detail is requested only here, after reasons are stored, so a failed reason
                // load never fetches the detail.
                override fun successCall(data: List<AppealReason>) {
                    reasons = data
                    showAppealReasons()
                    //数据加载完之后再去获取申诉信息
                    orderVM.requestOrderAppealDetail(orderNumber)
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                }
            })
        }
        //申诉提交成功
        orderVM.result.observe(this) { data ->
            data.hand(object : RemoteDataCall<Any> {
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                // After a successful submit the screen closes.
                override fun successCall(data: Any) {
                    dismissLoading()
                    ToastUtils.showLong("申诉申请已提交！平均审核时间约1小时，请耐心等待")
                    finish()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
        //申诉撤销
        orderVM.appealCancelResult.observe(this) { data ->
            data.hand(object : RemoteDataCall<Any> {
                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }

                // After a successful cancel the screen also closes.
                override fun successCall(data: Any) {
                    dismissLoading()
                    ToastUtils.showShort("申诉撤销成功")
                    finish()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                }
            })
        }
    }

    /**
     * Rebuilds the tag row on each call: it clears the layout, inflates one tag per reason, keeps
     * the reason type in the view tag and selects tags listed in the detail's appealType. It runs
     * after reasons load and again after the detail loads.
     */
    fun showAppealReasons() {
        if (reasons != null) {
            viewBind.flexLayout.removeAllViews()
            val selectedTypes = orderAppealDetail?.orderErrorApplyModel?.appealType

            reasons?.let {
                for (item in it) {
                    val tagView = layoutInflater.inflate(R.layout.layout_appeal_tag_item, null)
                    val tvReason = tagView?.findViewById<TextView>(R.id.tvReason)
                    tvReason?.text = item.desc
                    // submitData reads this tag back and casts it to Int.
                    tvReason?.tag = item.type
                    // With no detail or no appealType, every tag starts unselected.
                    tvReason?.isSelected = selectedTypes?.contains(item.type) ?: false
                    // Reads type as it is at call time; tags built in cancel mode toggle no
                    // selection.
                    if (type != 2) {
                        tvReason?.clickWithTrigger {
                            tvReason.isSelected = !tvReason.isSelected
                        }
                    }
                    viewBind.flexLayout.addView(tagView)
                }
            }
        }
    }

    /**
     * In submit mode images are required, and the remark and selected reasons are sent with them;
     * in cancel mode only the order number is sent.
     */
    private fun submitData() {
        if (type != 2) {
            //选择了图片
            val photo = picContentAdapter.data.filter { it.itemType == 2 }.joinToString("||") { it.picUrl }
            // Photo URLs are joined with "||", so two images give "a||b"; the add slot is filtered
            // out first.
            if (photo.isEmpty()) {
                ToastUtils.showShort("请上传申诉材料")
                return
            }
            val selects = mutableListOf<Int>()
            // Scans each tag in the layout and collects the reason types of the selected ones.
            for (i in 0 until viewBind.flexLayout.childCount) {
                val lView = viewBind.flexLayout.getChildAt(i)
                val vv = lView?.findViewById<View>(R.id.tvReason) as TextView?
                vv?.let {
                    if (it.isSelected) {
                        selects.add(it.tag as Int)
                    }
                }
            }
            // The remark can be null if the edit text has no text.
            orderVM.requestSubmitAppeal(orderNumber, photo, viewBind.etReason.text?.toString(), selects)
        } else {
            // Cancelling needs only the order number.
            orderVM.requestCancelAppeal(orderNumber)
        }
    }

    /**
     * Fills order and car info and the error list, then sets mode, status panel and images from
     * the apply model when present.
     */
    fun setDataWithDetail(data: OrderAppealDetail) {
        viewBind.tvOrderNumber.text = data.orderNumber
        viewBind.tvStartAddress.text = data.fromCity
        viewBind.tvEndAddress.text = data.toCity
        viewBind.tvCarInfo.text = "${data.driverName} / ${data.driverPhone} / ${data.carNumber}"
        errorContentAdapter.setList(data.orderErrorDetailModelList)
        data.orderErrorApplyModel?.let { appealinfo ->
            viewBind.llStatus.visibility = if (appealinfo.state == 3) View.GONE else View.VISIBLE

            // An existing appeal's remark and files are restored into the form.
            viewBind.etReason.setText(appealinfo.remark)
            // Each file becomes an image item; under the cap an add slot is appended, so three
            // files give three images plus the slot, while six are cut to five with no slot.
            var list = appealinfo.fileArr.map { ImgInfo(2).apply { this.picUrl = it } }.toMutableList()
            if (list.size < maxImg) {
                list.add(ImgInfo(1))
            } else {
                list = list.subList(0, maxImg)
            }
            picContentAdapter.setList(list)

            // State 0 is the only one that switches to cancel mode; every other state allows a new
            // submit.
            if (appealinfo.state == 0) {
                type = 2
                viewBind.confirm.text = "撤销申诉"
            } else {
                type = 1
                viewBind.confirm.text = "确认提交"
            }
            // State 2 shows the returned result in red as failed; any other state shows fixed text
            // in orange.
            if (appealinfo.state == 2) {
                viewBind.tvResult.text = appealinfo.result
                viewBind.tvStatus.text = "申诉失败"
                viewBind.tvStatus.setTextColor(ContextCompat.getColor(this@OrderAppealActivity, R.color.red))
                viewBind.llStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@OrderAppealActivity, R.color.color_ffe9e8))
            } else {
                viewBind.tvResult.text = "司机装货轨迹异常、司机卸货轨迹异常、车辆装货轨迹 异常、车辆卸货轨迹异常"
                viewBind.tvStatus.text = "申诉中"
                viewBind.tvStatus.setTextColor(ContextCompat.getColor(this@OrderAppealActivity, R.color.color_ff9b00))
                viewBind.llStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this@OrderAppealActivity, R.color.config_order_pay))
            }
            //可撤销的申诉，图片和说明不可编辑
            setContentCanEdit(type != 2)
        } ?: let {
            // Without an apply model the status panel is hidden, only the add slot is shown, and
            // type keeps its current value.
            viewBind.llStatus.visibility = View.GONE
            val list = mutableListOf<ImgInfo>()
            list.add(ImgInfo(1))
            picContentAdapter.setList(list)
        }
    }

    /**
     * Only the images and remark are locked here; tag clicks are decided in showAppealReasons.
     */
    private fun setContentCanEdit(enable: Boolean) {
        picContentAdapter.setImgCanEdit(enable)
        viewBind.etReason.isEnabled = enable
    }

    override fun needTransparentStatusBar(): Boolean {
        return true
    }

    /**
     * Prefers the compressed path; otherwise realPath is used from Android Q on and path before
     * it.
     */
    private fun getshowpath(media: LocalMedia): String {
        return if (media.compressPath != null) {
            media.compressPath
        } else {
            if (isAndroidQ()) {
                media.realPath
            } else {
                media.path
            }
        }
    }

    /**
     * Handles the picker result started with code 255 and uploads the chosen files.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 255) {
                // Assumes a non-null intent whenever the result is OK.
                val selectList = PictureSelector.obtainSelectorList(data!!)
                val paths = selectList.map {
                    getshowpath(it)
                }
                // Each picker result uploads with the "1023" argument and observes a new LiveData
                // returned by upload.
                orderVM.upload(paths, "1023").observe(this, Observer {
                    it.hand(object : RemoteDataCall<List<UploadBean>> {
                        override fun loadingCall() {
                            super.loadingCall()
                        }

                        override fun successCall(data: List<UploadBean>) {
                            dismissLoading()
                            val checkList = data.map {
                                it.url
                            }
                            // Uploaded URLs are appended through the adapter, which owns how they
                            // join the list.
                            picContentAdapter.addImgInfo(checkList)
                        }

                        override fun failCall(throwable: Throwable) {
                            super.failCall(throwable)
                            dismissLoading()
                            ToastUtils.showShort(throwable.message)
                        }
                    })
                })
            }
        } else {
            // A cancelled or failed pick still clears the loading shown before the selector
            // opened.
            dismissLoading()
        }
    }
}
