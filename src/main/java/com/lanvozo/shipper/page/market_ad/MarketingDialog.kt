/*
 * Shows a full-width marketing image popup for one MarketingEntity, and counts and reports its
 * exposure, click and close events. The caller sets currentShowTab before show(), which turns it
 * into a tab label used in every tracking event. show() relies on super.show() first running
 * onCreate and initView, which get the activity-scoped MarketingVM and bind the two image views.
 * Display counts live in the shared HomeVM.stopCondition map keyed by adCode, and HomeVM.stopAd is
 * called when a display limit, a click or a close ends the ad.
 */
package com.lanvozo.shipper.page.market_ad

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.MarketingEntity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.vm.HomeVM
import com.lanvozo.shipper.utils.LinkUtils
import com.lanvozo.shipper.utils.StringUtils
import com.lanvozo.shipper.utils.TrackLogUtils

class MarketingDialog : Dialog {
    private val mContext: FragmentActivity
    private lateinit var view: View
    lateinit var ivContent: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var marketingVM: MarketingVM
    var mark: MarketingEntity
    /**
     * Index of the tab the dialog is shown from. Values 0 to 4 map to labels in show(), and any
     * other value leaves the label empty.
     */
    var currentShowTab = 0

    constructor(context: FragmentActivity, mark: MarketingEntity) : super(context, R.style.Dialog) {
        mContext = context
        this.mark = mark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun show() {
        // Must come first: on the first call it triggers onCreate, which sets up marketingVM,
        // ivContent and ivClose for the code below.
        super.show()
        var fromName = ""
        if (currentShowTab == 0) {
            fromName = "首页"
        } else if (currentShowTab == 1) {
            fromName = "运力"
        } else if (currentShowTab == 2) {
            fromName = "订单"
        } else if (currentShowTab == 3) {
            fromName = "通话计划"
        } else if (currentShowTab == 4) {
            fromName = "我的"
        }

        val stopConditionDisplay = mark.stopCondition.displayNum

        // A displayNum of zero or less means no display limit. Otherwise the per-adCode count in
        // HomeVM.stopCondition goes up on each show. With displayNum 3, the third show brings the
        // count to 3 and calls stopAd, yet the dialog is still shown this time.
        if (stopConditionDisplay > 0) {
            if (!HomeVM.stopCondition.containsKey(mark.adCode)) {
                HomeVM.stopCondition[mark.adCode] = 0
            }
            HomeVM.stopCondition[mark.adCode] =
                HomeVM.stopCondition[mark.adCode]!! + 1
            if (HomeVM.stopCondition[mark.adCode]!! >= mark.stopCondition.displayNum) {
                HomeVM.stopAd(mark)
            }
            marketingVM.markAdCode(mark.adCode)
        }
        // Runs in post so it happens after the view is attached. The width is the screen width
        // minus 36dp, and the height is scaled to keep the bitmap's aspect ratio. For example, a
        // 972px width and a 600x300 bitmap give 300*972/600 = 486px.
        ivContent.post {
            ivContent.layoutParams.width =
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(36f)
            Glide.with(ivContent).asBitmap().load(mark.picture)
                .into(object :
                    CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val height = resource.height
                        val width = resource.width
                        ivContent.layoutParams.height =
                            height * ivContent.layoutParams.width / width
                        // The first decoded bitmap is only used to measure the image. The picture
                        // is then loaded again into the view, which now has the new layout height.
                        Glide.with(ivContent).asBitmap().load(mark.picture).into(ivContent)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }


                })
        }
        // The exposure event is sent only when the ad has an adCode.
        if (mark.adCode.isNotEmpty()) {
            TrackLogUtils.getInstance().uploadEvent(
                mContext, TrackLogUtils.UploadMode.BOTH,
                "yingxiao_Pop_Exposure", "营销弹窗曝光",
                "view", mark.adCode, mark.title, mark.jumpUrl, fromName + "营销弹窗",
                "AD_SHOW"
            )

        }
        ivContent.setOnClickListener {
            if (mark.adCode.isNotEmpty()) {
                var adCode1: String? = ""
                adCode1 = mark.adCode

                TrackLogUtils.getInstance().uploadEvent(
                    mContext, TrackLogUtils.UploadMode.BOTH,
                    "yingxiao_Pop_click", "营销弹窗点击",
                    "click", adCode1, mark.title, mark.jumpUrl, fromName + "营销弹窗"
                )

                // The click is also reported through BuriedStatisticsManager, with the code and
                // the tab label.
                BuriedStatisticsManager.instance.sendEventObj(mContext,"firstPage_insurancPopup_Click",mutableMapOf(Pair("code",adCode1 ?: ""),Pair("position",fromName)))
            }
            // appPage

            if (!StringUtils.isEmpty(mark.appPage)) {
                // appPage takes precedence over jumpUrl and is added to the end of a fixed
                // deep-link prefix.
                LinkUtils.toLink(
                    "",
                    "jumstchz://wake/common?redirectCode=" + mark.appPage,
                    mContext,
                    mark.openType,
                    fromName + "营销弹窗"
                )
            } else if (!com.blankj.utilcode.util.StringUtils.isEmpty(mark.jumpUrl)) {
                val jump = mark.jumpUrl
                // An invalid jumpUrl returns early. This skips the click count, the behavior mark
                // and dismiss, so the dialog stays open.
                if (!LinkUtils.validation(jump)) {
                    return@setOnClickListener
                }
                LinkUtils.toLink(
                    "",
                    jump,
                    mContext,
                    mark.openType,
                    fromName + "营销弹窗"
                )
            }
            if (mark.adCode != null && mark.adCode!="") {
                //记录点击次数
                marketingVM.requestCurrencyClick(mark.adCode!!)
            }
            if (mark.stopCondition.click) {
                // The behavior mark carries the data last returned by markAdCode, or an empty
                // string if none has arrived yet.
                marketingVM.requestBehaviorMark(
                    mark.adCode,
                    if (marketingVM.markAdCode.value != null && marketingVM.markAdCode.value?.data != null) marketingVM.markAdCode.value?.data
                        ?: "" else "",
                    "POP_CLICK"
                )
                HomeVM.stopAd(mark)
            }
            dismiss()
        }
        ivClose.setOnClickListener {
            LogUtils.d(
                "markAdCode " + if (marketingVM.markAdCode.value != null && marketingVM.markAdCode.value?.data != null) marketingVM.markAdCode.value?.data else ""
            )
            if (!mark.adCode.isNullOrEmpty()) {
                TrackLogUtils.getInstance().uploadEvent(
                    mContext, TrackLogUtils.UploadMode.BOTH,
                    "yingxiao_Pop_Closed_click", "营销弹窗关闭点击",
                    "click", mark.adCode, mark.title, mark.jumpUrl, fromName + "营销弹窗"
                )
            }
            if (mark.stopCondition.close) {
                // Same rule as for clicks: a close that is set as a stop condition marks the
                // behavior and stops the ad.
                marketingVM.requestBehaviorMark(
                    mark.adCode,
                    if (marketingVM.markAdCode.value != null && marketingVM.markAdCode.value?.data != null) marketingVM.markAdCode.value?.data
                        ?: "" else "",
                    "POP_CLOSE"
                )
                HomeVM.stopAd(mark)
            }
            dismiss()
        }
    }

    fun initView() {
        marketingVM =
            ViewModelProvider(
                mContext
            )[MarketingVM::class.java]
        // Inflated without a parent because setContentView attaches the view to the dialog window.
        view = LayoutInflater.from(context).inflate(
            R.layout.layout_dialog_marketing,
            null as ViewGroup?,
            false
        )
        setContentView(view)
        ivContent = view.findViewById(R.id.iv_content)
        ivClose = view.findViewById(R.id.iv_close)
        // Touching outside does not dismiss the dialog, so it normally ends through the image or
        // the close button.
        setCanceledOnTouchOutside(false)
    }
}
