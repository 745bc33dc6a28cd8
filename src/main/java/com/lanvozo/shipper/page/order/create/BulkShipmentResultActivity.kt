/*
 * Success screen shown after a bulk shipment, from which the user can go home, ship again, open
 * source or company code pages, or share or save a QR-code card for the shipment's sourceNumber. A
 * share or save tap records clickType and asks UserVM for the bulk source info. The observer set
 * up in addObserver hands the answer to shareCode, which encodes the QR image on the IO
 * dispatcher, builds a ShareCodeInfo and, by clickType, calls shareApp or saveCode. clickType is
 * the only state linking a tap to the later asynchronous answer, so each tap sets it before
 * issuing its request.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ShareCodeInfo
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.databinding.ActivityBulkShipmentResultBinding
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.mine.CompanySourceCodeActivity
import com.lanvozo.shipper.page.mine.createCodeBitmap
import com.lanvozo.shipper.page.mine.vm.UserVM
import com.lanvozo.shipper.utils.FastClickUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.share.JMShare
import com.lanvozo.shipper.utils.share.ShareListenner
import com.lanvozo.shipper.utils.share.ShareParam
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus

class BulkShipmentResultActivity : JBaseActivity() {

    // 1: share to WeChat friends, 2: share to WeChat moments, 3: save to album
    var clickType = -1

    companion object {
        /**
         * The caller gets this request code back with RESULT_OK when tvAgain is tapped.
         */
        const val REQUESTCODE = 252
        /**
         * sourceNumber may be null; then the share and save taps send no request because their let
         * blocks are skipped.
         */
        fun start(activity: Activity, sourceNumber: String? = null) {
            activity.startActivityForResult(
                Intent(activity, BulkShipmentResultActivity::class.java).apply {
                    putExtra("sourceNumber", sourceNumber)
                }, REQUESTCODE
            )
        }
    }

    private lateinit var userVM: UserVM

    /**
     * Unsynchronized lazy; setContentView in onCreate creates the binding before any click handler
     * or coroutine reads it.
     */
    val viewBind by lazy(LazyThreadSafetyMode.NONE) { ActivityBulkShipmentResultBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // The UserVM comes straight from the factory's create call, and addObserver must run after
        // this assignment so the observer attaches to this instance.
        userVM = defaultViewModelProviderFactory.create(UserVM::class.java)
        initView()
        addObserver()
    }

    private fun initView() {
        viewBind.tvGoMain.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "return_Click",
                mutableMapOf("source" to "发货成功")
            )
            // The tab event is posted before MainActivity starts, and needFlutter2Home rides along
            // as an extra.
            EventBus.getDefault()
                .post(TabIndex(0))
            startActivity(
                Intent(this, MainActivity::class.java).apply {
                    putExtra("needFlutter2Home", true)
                })
        }
        viewBind.llWeChart.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "WeChatFriends_click",
                mutableMapOf("source" to "发货成功")
            )
            // Set before the request, because shareCode reads clickType only once the observed
            // answer arrives.
            clickType = 1
            intent.getStringExtra("sourceNumber")?.let {
                userVM.requestBulkSourceCodeInfo(it)
            }
        }

        viewBind.llFriend.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "WeChatMoments_click",
                mutableMapOf("source" to "发货成功")
            )
            // Same flow as the friends button, but value 2 later maps to share platform 1.
            clickType = 2
            intent.getStringExtra("sourceNumber")?.let {
                userVM.requestBulkSourceCodeInfo(it)
            }
        }

        viewBind.llSaveCode.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "download_click",
                mutableMapOf("source" to "发货成功")
            )
            // Value 3 makes shareCode save the card to the album instead of sharing it.
            clickType = 3
            intent.getStringExtra("sourceNumber")?.let {
                userVM.requestBulkSourceCodeInfo(it)
            }
        }

        viewBind.tvAgain.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this,
                "deliverMore_Click",
                mutableMapOf("source" to "发货成功")
            )
            // RESULT_OK tells the activity that called start to begin another shipment.
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewBind.tvViewSourceCode.clickWithTrigger {
            CompanySourceCodeActivity.start(this, intent.getStringExtra("sourceNumber"))
        }
        viewBind.tvViewCompanyCode.clickWithTrigger {
            // Called without a source number, unlike tvViewSourceCode above.
            CompanySourceCodeActivity.start(this)
        }

        viewBind.tvViewSource.clickWithTrigger {
            // A second time check with 300, on top of clickWithTrigger, before the Flutter page
            // opens.
            if (FastClickUtils.canClick(300)) {
                startActivity(
                    WholeFlutterActivity.WholeFlutterEngineIntentBuilder(
                        "native/module.ui/ui/source/source_detail_page"
                    ).addParam(
                        Bundle().apply {
                            putString("sourceNumber", intent.getStringExtra("sourceNumber"))
                            putInt("type", 42)
                        }
                    ).build(this)
                )
            }
        }

    }

    private fun addObserver() {
        // Each emission is unwrapped by hand, and its payload goes to shareCode, which then acts
        // on whatever clickType was last set.
        userVM.bulkSourceCode.observe(this) {
            it.hand { bulkSourceCode ->
                shareCode(bulkSourceCode)
            }

        }
    }

    fun shareCode(bulkSourceCode: BulkSourceCode) {
        lifecycleScope.launch {
            // The QR text is the base URL plus the share page with orderNumber set to
            // sourceNumber; the size is 180 dp in pixels, so about 540 px on a screen of density
            // 3.
            val code = withContext(Dispatchers.IO) {
                QRCodeEncoder.syncEncodeQRCode(
                    BaseStringConstant.getBaseUrl() + "share/source/bulkIndex.html?orderNumber=${
                        intent.getStringExtra("sourceNumber")
                    }",
                    AutoSizeUtils.dp2px(this@BulkShipmentResultActivity, 180f)
                )
            }

            // itemName and companyName both take businessCompanyName; the last two positional
            // arguments are the QR bitmap and cargoName, or an empty string when cargoName is
            // null.
            val shareCodeInfo = ShareCodeInfo(
                itemName = bulkSourceCode.businessCompanyName,
                companyName = bulkSourceCode.businessCompanyName,
                bottomText = "货源码长期有效-随时随地扫码接单！",
                tvStartAddress = bulkSourceCode.deliveryAddress,
                tvEndAddress = bulkSourceCode.unLoadAddress,
                tvTime = "有效截止时间：${bulkSourceCode.expireDate}",
                code,
                bulkSourceCode.cargoName ?: ""
            )
            // Type 1 shares with platform 0 and type 2 with platform 1; type 3 saves; any other
            // value is ignored.
            when (clickType) {
                1 -> {
                    shareApp(0, shareCodeInfo)
                }
                2 -> {
                    shareApp(1, shareCodeInfo)
                }
                3 -> {
                    saveCode(shareCodeInfo)
                }
            }
        }


    }

    fun shareApp(mPlatform: Int, shareCodeInfo: ShareCodeInfo) {
        lifecycleScope.launch {
            ToastUtils.showShort("二维码处理中")
            val bitmap = withContext(Dispatchers.IO) {
                // The card is rendered off the main thread against viewBind.root, using the
                // prepared ShareCodeInfo with its QR bitmap.
                createCodeBitmap(this@BulkShipmentResultActivity, true, viewBind.root, shareCodeInfo)
            }
            val share = JMShare.create(
                ShareParam().apply {
                    thumbBitmap = bitmap
                    this.mPlatform = mPlatform
                }
            )
            // Errors show the message passed to the listener, and completion shows a success
            // toast.
            share.setListenner(
                this@BulkShipmentResultActivity,
                object : ShareListenner {
                    override fun onError(state: Int, err: String) {
                        ToastUtils.showShort(err)
                    }

                    override fun onComplete() {
                        ToastUtils.showShort("分享成功")
                    }
                }
            )
            share.share()
        }
    }

    fun saveCode(shareCodeInfo: ShareCodeInfo) {
        lifecycleScope.launch {
            ToastUtils.showShort("二维码处理中")
            val path = withContext(Dispatchers.IO) {
                val bitmap = createCodeBitmap(
                    mContext = this@BulkShipmentResultActivity,
                    isSourceCode = true,
                    viewGroup = viewBind.root,
                    shareCodeInfo = shareCodeInfo
                )
                // save2Album gives a path, or null on failure, and the bitmap is recycled
                // afterwards since nothing else uses it.
                val save = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
                bitmap.recycle()
                save
            }

            // A non-null path means the PNG reached the album; null shows the failure toast.
            if (path != null) {
                ToastUtils.showShort("保存成功")
            } else {
                ToastUtils.showShort("保存失败")
            }

        }
    }


}
