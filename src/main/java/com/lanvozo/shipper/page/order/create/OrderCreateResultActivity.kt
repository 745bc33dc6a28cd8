/*
 * Shows the result screen after a cargo listing is published. It reads an order number, a
 * grab-order flag and a receiver type from the launching intent, and sets the hint and step labels
 * to match. It also wires buttons for posting again, viewing listings, going home and sharing to
 * platform codes 0 and 1. Sharing first fetches share data for the order on an IO thread through
 * the repository, caches it in shareEntity, and hands it to JMShare; later taps reuse the cache.
 * Callers should open the screen through the companion's startActivityForResult, which puts the
 * extras that initView reads.
 */
package com.lanvozo.shipper.page.order.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.ShareEntity
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.customview.SpeDrawable
import com.lanvozo.shipper.databinding.ActivityOrderCreateResultBinding
import com.lanvozo.shipper.dialog.LoadDialoger
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.MainActivity
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.share.JMShare
import com.lanvozo.shipper.utils.share.ShareListenner
import com.lanvozo.shipper.utils.share.ShareParam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode
import kotlin.collections.mutableMapOf
import kotlin.to

class OrderCreateResultActivity : JBaseActivity() {
    // Assigned at the end of onCreate, after initView; the share handlers that use it only run on
    // later taps, so it is set by then.
    lateinit var mLoadingDialoger: LoadDialoger
    // Inflated on first access in setContentView; NONE skips locking because it is only touched on
    // the main thread.
    private val viewBind: ActivityOrderCreateResultBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityOrderCreateResultBinding.inflate(layoutInflater) }
    private val mCreateWholeRepository: CreateWholeRepository by lazy { CreateWholeRepository() }
    var shareEntity: ShareEntity? = null
    private var type = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        title = "发布货源成功"
        jmToolBar.setBackgroundColor(Color.TRANSPARENT)
        initView()
        mLoadingDialoger = LoadDialoger(this)
    }

    private fun initView() {
        // A missing extra counts as true, so the receiver-type branch runs.
        val isQiangdan = intent.getBooleanExtra("isQiangdan", true)
        // A missing extra falls back to TYPE_ONLY_DRIVER.
        type = intent.getIntExtra("type", TYPE_ONLY_DRIVER)
        viewBind.include.tvStepHead.background = SpeDrawable()
        viewBind.include.stepView.setStep(2)
        // Finishing goes through the overridden finish, so one tap sends both deliverMore_Click
        // and return_Click, and the caller sees RESULT_OK.
        viewBind.btnAgain.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "deliverMore_Click", mutableMapOf("source" to "发布货源成功"))
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewBind.tvGoMain.clickWithTrigger {
            startActivity(Intent(this, MainActivity::class.java))
        }
        viewBind.btnShowOrder.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(this, "cargoView_Click", mutableMapOf("source" to "发布货源成功"))
            // Only posts a tab switch to index 2 on the default EventBus; this screen stays open.
            EventBus.getDefault().post(TabIndex(2, "source"))
        }
        if (isQiangdan) {
            // A type outside 1..4 matches no branch and leaves the layout's default texts.
            when (type) {
                TYPE_ONLY_DRIVER -> {
                    viewBind.tvHint.text = "已发布到司机端货源大厅！等待司机接单！"
                    viewBind.include.tvStep2.text = "司机报价"
                    viewBind.include.tvStep3.text = "订单成交"
                    viewBind.include.tvStep3Hint.text = "司机接单承运"
                }
                TYPE_ONLY_AGENT -> {
                    viewBind.tvHint.text = "已发布到货源大厅，待经纪人接单！"
                    viewBind.include.tvStep2.text = "经纪人报价"
                    viewBind.include.tvStep3.text = "订单成交"
                    viewBind.include.tvStep3Hint.text = "司机接单承运"
                }
                TYPE_DRIVER_AND_AGENT -> {
                    viewBind.tvHint.text = "已发布到货源大厅，待司机和经纪人接单！"
                    viewBind.include.tvStep2.text = "司机/经纪人报价"
                    viewBind.include.tvStep3.text = "订单成交"
                    viewBind.include.tvStep3Hint.text = "司机接单承运"
                }
                TYPE_ASSGIN_AGENT -> {
                    viewBind.tvHint.text = "已指派，待经纪人接单！"
                    viewBind.include.tvStep2.text = "经纪人报价"
                    viewBind.include.tvStep3.text = "订单成交"
                    viewBind.include.tvStep3Hint.text = "司机接单承运"
                }
            }
        } else {
            // Non-grab orders hide the share hint and both share buttons; INVISIBLE keeps their
            // space in the layout.
            viewBind.tvHint.text = "已经成功发布！等待司机接单!"
            viewBind.include.tvStep2.text = "司机接单"
            viewBind.include.tvStep3.text = "跟进订单"
            viewBind.include.tvStep3Hint.text = "订单中心跟单"
            viewBind.tvShareHint.visibility = View.INVISIBLE
            viewBind.tvWechar.visibility = View.INVISIBLE
            viewBind.tvWecharFrind.visibility = View.INVISIBLE
        }
        viewBind.tvWechar.clickWithTrigger {
            // The first tap fetches the share data; once cached, later taps on either button share
            // directly.
            if (shareEntity == null) {
                request(0)
            } else {
                share(shareEntity!!, 0)
            }
        }
        viewBind.tvWecharFrind.clickWithTrigger {
            if (shareEntity == null) {
                request(1)
            } else {
                share(shareEntity!!, 1)
            }
        }
        viewBind.tvGoMain.clickWithTrigger { startActivity(Intent(this, MainActivity::class.java)) }
    }

    // MainScope runs on the main thread, so the dialog and toasts in request are used on the UI
    // thread.
    private val mainScope: CoroutineScope by lazy { MainScope() }
    private fun request(p: Int) {
        mainScope.launch {
            mLoadingDialoger.show()
            withContext(Dispatchers.IO) {
                // Wrapping in runCatching turns any exception from the fetch, including the one
                // from a missing orderNumber extra via !!, into a failed Result instead of a
                // crash.
                runCatching {
                    mCreateWholeRepository.shareData(intent.getStringExtra("orderNumber")!!)
                }
            }.onSuccess {
                shareEntity = it
                share(it, p)
                mLoadingDialoger.dismiss()
            }.onFailure {
                ToastUtils.showShort(it.message)
                mLoadingDialoger.dismiss()
            }
        }
    }

    private fun share(data: ShareEntity, p: Int) {
        val param = ShareParam()
        param.mPlatform = p
        param.text = data.content
        // For example, fromCityAbbr "A", toCityAbbr "B" and carLength "4.2" give the title "A—B
        // 货源找4.2车—发货找车上云途".
        param.title = data.fromCityAbbr + "—" + data.toCityAbbr + " 货源找" + data.carLength + "车—发货找车上云途"
        param.url = data.h5PageUrl
        param.thumbUrl = data.iconPath
        // The listener is attached inside apply, before share() is called, so share errors and
        // completion reach the toasts.
        JMShare.create(param).apply {
            setListenner(this@OrderCreateResultActivity, object : ShareListenner {
                override fun onError(state: Int, err: String) {
                    ToastUtils.showShort(err)
                }

                override fun onComplete() {
                    ToastUtils.showShort("分享成功")
                }
            })
        }.share()
    }

    // Every finish, including the one from the post-again button and back navigation through
    // finish, sends return_Click first.
    override fun finish() {
        BuriedStatisticsManager.getInstance().sendEventObj(this, "return_Click", mutableMapOf("source" to "发布货源成功"))
        super.finish()
    }

    override fun onDestroy() {
        // Cancelling stops a pending share fetch so it does not resume into a destroyed activity.
        mainScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * 0xff is 255, the default request code.
         */
        const val REQUESTCODE = 0xff

        fun startActivityForResult(context: Context, orderNumber: String, isQiangdan: Boolean, type: Int = TYPE_ONLY_DRIVER, requestCode: Int = REQUESTCODE) {
            // startActivityForResult needs an Activity, so any other context does nothing and
            // opens no screen.
            if (context is Activity) {
                val intent = Intent(context, OrderCreateResultActivity::class.java)
                intent.putExtra("orderNumber", orderNumber)
                intent.putExtra("isQiangdan", isQiangdan)
                intent.putExtra("type", type)
                context.startActivityForResult(intent, requestCode)
            }
        }

        // 只司机能接
        const val TYPE_ONLY_DRIVER = 1

        // 只有经纪人能接
        const val TYPE_ONLY_AGENT = 2

        // 司机和经纪人都能接
        const val TYPE_DRIVER_AND_AGENT = 3

        // 指定经纪人能够
        const val TYPE_ASSGIN_AGENT = 4
    }
}
