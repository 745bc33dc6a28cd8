/*
 * Shows a QR code page in two modes. With no cargoSourceNumber it shows the company's code from
 * the cached user info; otherwise it asks UserVM for one cargo source and fills the page when that
 * request succeeds. buildCode encodes the QR image off the main thread into ivCode, and a
 * BitmapDrawable there is the signal that sharing and saving may go ahead. For either action,
 * buildShareCodeInfo copies the text and code now on screen. createCodeBitmap then lays them out
 * offscreen and crops them, and the result goes to JMShare or the album.
 */
package com.lanvozo.shipper.page.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.databinding.ActivityCompanySourceCodeBinding
import com.lanvozo.shipper.dialog.ShareTypeDialog
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.share.JMShare
import com.lanvozo.shipper.utils.share.ShareListenner
import com.lanvozo.shipper.utils.share.ShareParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 分享弹窗公用方法
 */
fun createCodeBitmap(
    mContext: Context,
    isSourceCode: Boolean = false,
    viewGroup: ViewGroup,
    shareCodeInfo: ShareCodeInfo
): Bitmap {

    // Inflated with viewGroup as parent but not attached, so its layout params come from that
    // parent while it stays off screen.
    val view = LayoutInflater.from(mContext).inflate(
        R.layout.layout_source_code,
        viewGroup, false
    )
    val tvTagTop = view.findViewById<TextView>(R.id.tvTagTop)
    view.findViewById<TextView>(R.id.tv_item_name).text = shareCodeInfo.itemName
    val tvCompanyName = view.findViewById<TextView>(R.id.tv_company_name)
    tvCompanyName.text = shareCodeInfo.companyName
    val bottomText = view.findViewById<TextView>(R.id.bottom_text)
    bottomText.text = shareCodeInfo.bottomText
    view.findViewById<ImageView>(R.id.iv_code).setImageBitmap(shareCodeInfo.ivCode)
    val llCode = view.findViewById<LinearLayout>(R.id.ll_code)
    val llCompany = view.findViewById<LinearLayout>(R.id.ll_company)
    val llSourceInfo = view.findViewById<LinearLayout>(R.id.ll_source_info)
    val tvStartAddress = view.findViewById<TextView>(R.id.tv_start_address)
    val tvEndAddress = view.findViewById<TextView>(R.id.tv_end_address)
    val tvTime = view.findViewById<TextView>(R.id.tv_time)
    val tvCargoName = view.findViewById<TextView>(R.id.tvCargoName)

    // Company mode hides the route block and the cargo name. Source mode hides the company block
    // and shows the route, the expiry and the cargo name in brackets, which becomes 【】 when
    // cargoName is null.
    if (!isSourceCode) {
        llSourceInfo.visibility = View.GONE
        tvTagTop.text = "企业货源码"
        tvCargoName.visibility = View.GONE
    } else {
        tvTagTop.text = "货源码货源"
        llCompany.visibility = View.GONE
        tvCargoName.visibility = View.VISIBLE
        tvCargoName.text = "【${shareCodeInfo.cargoName ?: ""}】"
        tvStartAddress.text = shareCodeInfo.tvStartAddress
        tvEndAddress.text = shareCodeInfo.tvEndAddress
        tvTime.text = shareCodeInfo.tvTime
    }

    // Measured EXACTLY at the parent's size, so the offscreen poster gets the same width and
    // height as the screen root passed in.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(
            viewGroup.width,
            View.MeasureSpec.EXACTLY
        ), //宽度
        View.MeasureSpec.makeMeasureSpec(
            viewGroup.height,
            View.MeasureSpec.EXACTLY
        ) //高度
    )
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    // Crops from the top down to the tips text when it is visible, else down to the bottom of the
    // code block. For a 1080x2200 root whose bottomText ends at 1500, the result is 1080x1500, and
    // the uncropped bitmap is recycled by the clip.
    return ImageUtils.clip(
        bitmap,
        0,
        0,
        view.width,
        if (bottomText.visibility == View.VISIBLE) bottomText.bottom else llCode.bottom,
        true//是否回收cache
    )
}

class CompanySourceCodeActivity : JBaseActivity() {

    companion object {
        /**
         * A null cargoSourceNumber still puts the extra. getStringExtra then reads back null,
         * which selects company mode.
         */
        fun start(context: Context, cargoSourceNumber: String? = null) {
            val starter = Intent(context, CompanySourceCodeActivity::class.java)
            starter.putExtra("cargoSourceNumber", cargoSourceNumber)
            context.startActivity(starter)
        }
    }

    val viewBind: ActivityCompanySourceCodeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompanySourceCodeBinding.inflate(layoutInflater)
    }

    private lateinit var userVM: UserVM

    public var cargoSourceNumber: String? = null

    override fun needTransparentStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userVM and cargoSourceNumber are both set before initView, since layoutBySourceNumber
        // branches on the number and may call userVM.
        userVM = defaultViewModelProviderFactory.create(UserVM::class.java)
        setContentView(viewBind.root)
        cargoSourceNumber = intent.getStringExtra("cargoSourceNumber")
        initView()
        // The observer is added after the request starts. LiveData hands a newly active observer
        // its latest value, so an early result is still shown.
        addObserver()
    }

    private fun initView() {
        viewBind.ivBack.clickWithTrigger {
            finish()
        }
        layoutBySourceNumber()
        viewBind.tvEdit.clickWithTrigger {
            // The dialog opens with the current tips text, and an empty answer puts back the
            // default tip. tvTips later becomes the poster's bottom text.
            val dialog = TipsInputDialog()
            dialog.defaultText = viewBind.tvTips.text.toString()
            dialog.onResultListener = object : TipsInputDialog.OnResultListener {
                override fun onResult(result: String) {
                    viewBind.tvTips.text = if (result.isEmpty()) {
                        "货源码长期有效-随时随地扫码接单！"
                    } else result
                }
            }
            dialog.show(supportFragmentManager, "tips")
        }
        viewBind.tvAlbum.clickWithTrigger {
            saveCode()
        }
        viewBind.tvWechat.clickWithTrigger {
            // Platform 0 is used for every WeChat button and 1 for every friends button, both here
            // and in the dialog below.
            shareApp(0)
        }
        viewBind.tvFriend.clickWithTrigger {
            shareApp(1)
        }

        viewBind.tvDown.clickWithTrigger {
            saveCode()
        }
        viewBind.tvShare.clickWithTrigger {
            ShareTypeDialog(object : ShareTypeDialog.ActionListener {
                override fun onAction(clickTag: String) {
                    // Only the two WeChat tags are handled; any other tag does nothing.
                    when (clickTag) {
                        "weChat" -> {
                            shareApp(0)
                        }
                        "weChatFriend" -> {
                            shareApp(1)
                        }
                    }
                }
            }, true).show(supportFragmentManager, "share")
        }

        viewBind.linearWechat.clickWithTrigger {
            shareApp(0)
        }
        viewBind.linearWechatFriend.clickWithTrigger {
            shareApp(1)
        }
        viewBind.linearSaveNative.clickWithTrigger {
            saveCode()
        }
    }

    private fun layoutBySourceNumber() {
        // Null or empty means company mode, where the code is built at once from the base URL and
        // the user's itemCode. Otherwise the code waits for the cargo source request to succeed.
        if (cargoSourceNumber.isNullOrEmpty()) {
            viewBind.tvTitle.text = "企业货源码"
            viewBind.llSourceInfo.visibility = View.GONE
            // With no cached user info, the name fields keep their layout text.
            UserInfoManage.instance.userInfo?.let {
                viewBind.tvItemName.text = it.itemName
                viewBind.tvCompanyName.text = it.companyName
            }
            buildCode("${BaseStringConstant.getBaseUrl()}#/prohomepage?itemCode=${UserInfoManage.instance.userInfo?.itemCode}")
        } else {
            viewBind.tvTitle.text = "货源码"
            viewBind.linearCompanyMsg.visibility = View.GONE
            userVM.requestBulkSourceCodeInfo(cargoSourceNumber!!)
        }
    }

    private fun addObserver() {
        // Only success updates the views. On failure ivCode stays empty, and later sharing or
        // saving is refused until a code bitmap is shown.
        userVM.bulkSourceCode.observe(this) {
            it.hand(successCall = { bulkSourceCode ->
                viewBind.tvItemName.text = bulkSourceCode.businessCompanyName
                buildCode("${BaseStringConstant.getBaseUrl()}share/source/bulkIndex.html?orderNumber=${cargoSourceNumber}")
                viewBind.tvStartAddress.text = bulkSourceCode.deliveryAddress
                viewBind.tvEndAddress.text = bulkSourceCode.unLoadAddress
                if (!cargoSourceNumber.isNullOrEmpty()) {
                    // The expiry line is shown only in cargo source mode, the only mode in which
                    // this page sends the request.
                    viewBind.tvTime.text = "有效期截止时间：${bulkSourceCode.expireDate}"
                    viewBind.tvTime.visibility = View.VISIBLE
                }
                viewBind.tvCargoName.visibility = View.VISIBLE
                viewBind.tvCargoName.text = "【${bulkSourceCode.cargoName ?: ""}】"
            })
        }
    }

    fun buildCode(content: String) {
        // launchWhenStarted holds the work until the activity is at least started. The image is
        // encoded on the IO dispatcher at 180dp converted to pixels.
        lifecycleScope.launchWhenStarted {
            val bitmap = withContext(Dispatchers.IO) {
                QRCodeEncoder.syncEncodeQRCode(
                    content,
                    AutoSizeUtils.dp2px(this@CompanySourceCodeActivity, 180f)
                )
            }
            // Setting this bitmap is what lets shareApp and saveCode pass their BitmapDrawable
            // check.
            viewBind.ivCode.setImageBitmap(bitmap)
        }

    }

    fun shareApp(mPlatform: Int) {
        // The share event is sent before the readiness check, so refused taps are counted too.
        BuriedStatisticsManager.instance.sendEventObj(this, "qRCodeShared_click")
        if (viewBind.ivCode.drawable !is BitmapDrawable) {
            ToastUtils.showShort("二维码生成中，请稍后重试")
            return
        }
        lifecycleScope.launch {
            ToastUtils.showShort("二维码处理中")
            // The poster is rebuilt on every share from the current screen text and is not cached.
            val bitmap = withContext(Dispatchers.IO) {
                createCodeBitmap(
                    this@CompanySourceCodeActivity,
                    !cargoSourceNumber.isNullOrEmpty(),
                    viewBind.root,
                    buildShareCodeInfo()
                )
            }
            val param = ShareParam()
            param.thumbBitmap = bitmap
            param.mPlatform = mPlatform
            val share = JMShare.create(param)
            // Errors show the message from the share result, and success shows a fixed toast.
            share.setListenner(this@CompanySourceCodeActivity, object : ShareListenner {
                override fun onError(state: Int, err: String) {
                    ToastUtils.showShort(err)
                }

                override fun onComplete() {
                    ToastUtils.showShort("分享成功")
                }
            })
            share.share()
        }
    }

    private fun saveCode() {
        BuriedStatisticsManager.instance.sendEventObj(this, "qRCodeDownload_click")
        if (viewBind.ivCode.drawable !is BitmapDrawable) {
            ToastUtils.showShort("二维码生成中，请稍后重试")
            return
        }
        lifecycleScope.launch {
            ToastUtils.showShort("二维码处理中")
            // The poster is composed, saved as a PNG and recycled on the IO dispatcher. If
            // save2Album returns null, a failed save is reported.
            val file = withContext(Dispatchers.IO) {
                val bitmap = createCodeBitmap(
                    this@CompanySourceCodeActivity,
                    !cargoSourceNumber.isNullOrEmpty(),
                    viewBind.root,
                    buildShareCodeInfo()
                )
                val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                bitmap.recycle()
                file
            }
            if (file != null) {
                ToastUtils.showShort("保存成功")
            } else {
                ToastUtils.showShort("保存失败")
            }
        }
    }

    fun buildShareCodeInfo(): ShareCodeInfo {
        // Callers must first check that ivCode holds a BitmapDrawable, because the cast below
        // throws otherwise. Expiry and cargo name come from the last bulkSourceCode value, so in
        // company mode cargoName falls back to an empty string.
        return ShareCodeInfo(
            itemName = viewBind.tvItemName.text.toString(),
            companyName = viewBind.tvCompanyName.text.toString(),
            bottomText = viewBind.tvTips.text.toString(),
            tvStartAddress = viewBind.tvStartAddress.text.toString(),
            tvEndAddress = viewBind.tvEndAddress.text.toString(),
            tvTime = "有效期截止时间：${userVM.bulkSourceCode.value?.data?.expireDate}",
            ivCode = (viewBind.ivCode.drawable as BitmapDrawable).bitmap,
            cargoName = userVM.bulkSourceCode.value?.data?.cargoName ?: ""
        )
    }
}
