/*
 * Shows incoming order push messages as a horizontally swiped stack of cards over a transparent
 * window. A static entry point starts the screen once, then hands each message over as a sticky
 * event bus post. The subscriber removes the sticky copy, appends the message to the card adapter,
 * refreshes the pager and plays a short sound. The adapter picks one of two card layouts from the
 * message type, and each card's buttons remove it or open another screen, finishing this one once
 * no cards remain. A flag in the companion object is cleared in onDestroy, so the next message
 * starts a new screen.
 */
package com.lanvozo.shipper.page.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.SoundPool
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.OrderPushFromJpushBean
import com.lanvozo.shipper.bean.QuoteInformation
import com.lanvozo.shipper.databinding.ActivityOrderJpushCompeteBinding
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.create.vm.OrderCompeteVM
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.google.gson.Gson
import com.jm.shipper.JMFlutterActivity
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderJpushCompareActivity : AppCompatActivity() {

    companion object {

        /**
         * Set when the screen is launched and cleared in onDestroy; while it is true, new messages
         * are only posted and the screen is not launched again.
         */
        private var orderJpushCompeteActivityIsStart = false


        fun pushDataOrStartOrderJpushCompareActivity(
                activity: Activity, bean: OrderPushFromJpushBean
        ) {
            // Only these five types reach the screen; a message of any other type is dropped with
            // no effect.
            when (bean.type) {
                "driverOffer", "grabOrder", "driverChangeOffer" ,"order_successfully_to_shipper","order_failure_to_shipper"-> {
                    if (!orderJpushCompeteActivityIsStart) {
                        activity.startActivity(Intent(activity, OrderJpushCompareActivity::class.java))
                        activity.overridePendingTransition(android.R.anim.fade_in, 0)
                        orderJpushCompeteActivityIsStart = true
                    }
                    // Posting sticky covers both cases. If the screen was just started, the event
                    // waits until onCreate registers the subscriber; if the screen is already
                    // running, the subscriber gets the event at once.
                    EventBus.getDefault().postSticky(bean)
                }


            }
        }


    }


    lateinit var mOrderCompeteVM : OrderCompeteVM

    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderJpushCompeteBinding.inflate(layoutInflater)
    }

    //创建音频池
    var soundPool: SoundPool? = null
    var shoot1id = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calls the factory directly, so a new instance is built on every onCreate instead of
        // being looked up in the activity's view model store.
        mOrderCompeteVM = defaultViewModelProviderFactory.create(OrderCompeteVM::class.java)
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(viewBind.root)
        this.window.decorView.setBackgroundColor(Color.TRANSPARENT)
        initView()

        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        // Loads the notification sound; the returned id is the one the later stop, play and unload
        // calls use.
        shoot1id = soundPool!!.load(this, R.raw.bugscaner_tts_auido, 0)
        // Registering last matters: a waiting sticky message is delivered during register, and the
        // subscriber needs the adapter from initView and the sound pool to exist already.
        EventBus.getDefault().register(this)
    }

    lateinit var mNoticeItemAdapter: MergeNoticeItemAdapter
    private fun initView() {

        mNoticeItemAdapter = MergeNoticeItemAdapter()
        viewBind.viewPager.adapter = mNoticeItemAdapter

        val paddingLeftRight = ScreenUtils.dip2px(this, 70F)
        (viewBind.viewPager.getChildAt(0) as? RecyclerView)?.apply {
            setPadding(paddingLeftRight, 0, paddingLeftRight, 0)
            clipToPadding = false
        }

        // Keeps two pages on each side laid out, so the peeking neighbours are already bound and
        // transformed.
        viewBind.viewPager.offscreenPageLimit = 2
        // 页面切换动画
        val pageMargin = ScreenUtils.dip2px(this, 30F)
        // Each page gets the margin gap first and then the scale from ScaleInTransformer.
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(pageMargin))
        compositePageTransformer.addTransformer(ScaleInTransformer())
        viewBind.viewPager.setPageTransformer(compositePageTransformer)

        viewBind.tvClose.clickWithTrigger {
            finish()
            overridePendingTransition(0, android.R.anim.fade_out)
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }

    /**
     * When the user returns from a screen opened by a card and every card has been removed, the
     * empty screen is closed.
     */
    override fun onRestart() {
        super.onRestart()
        if (mNoticeItemAdapter.data.isEmpty()) {
            finish()
            overridePendingTransition(0, android.R.anim.fade_out)
        }
    }


    @Subscribe(sticky = true)
    fun onOrderPushFromJpushBeanChange(bean: OrderPushFromJpushBean) {
        // Removing the sticky copy stops the same message from being delivered again when a later
        // instance registers.
        EventBus.getDefault().removeStickyEvent(bean)
        mNoticeItemAdapter.data.add(bean)
        // A full refresh rather than a single insert, so every card rebinds its position label
        // with the new total; for example, 2/3 becomes 2/4.
        mNoticeItemAdapter.notifyDataSetChanged()
        // Reapplies the page transformer so the new card gets its scale right away.
        viewBind.viewPager.requestTransform()
        // Stopping first restarts the sound for each new message instead of letting an earlier
        // play keep running; the pool allows one stream.
        soundPool!!.stop(shoot1id)
        soundPool!!.play(shoot1id, 1F, 1F, 0, 0 , 1F)

    }


    /**
     * Layout id 0 is passed because onCreateDefViewHolder chooses the layout for each view type.
     */
    class MergeNoticeItemAdapter :
            BaseQuickAdapter<OrderPushFromJpushBean, BaseViewHolder>(0) {


        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewholder = when (viewType) {
                1 -> createBaseViewHolder(parent, R.layout.item_order_jpush_state).apply {
                    // The tag records the view type, so convert can route the holder without
                    // recomputing the type.
                    itemView.tag = 1
                }
                2 -> createBaseViewHolder(parent, R.layout.item_order_jpush_compete).apply {
                    itemView.tag = 2
                }
                else -> null
            }
            return viewholder ?: super.onCreateDefViewHolder(parent, viewType)
        }


        override fun getDefItemViewType(position: Int): Int {
            // Success and failure results use the state layout (1); every other type, including
            // the three offer types, uses the offer layout (2).
            return if (data[position].type != "order_successfully_to_shipper"&&data[position].type != "order_failure_to_shipper") 2 else 1
        }


        override fun convert(holder: BaseViewHolder, item: OrderPushFromJpushBean) {
            if (holder.itemView.tag == 1) {
                convert1(holder, item)
            } else if (holder.itemView.tag == 2) {
                convert2(holder, item)
            }

        }


        /**
         * Fills an offer card with its position label, driver details, formatted message and
         * avatar, and wires three actions that each remove the card or leave the screen.
         */
        private fun convert2(holder: BaseViewHolder, item: OrderPushFromJpushBean) {

            //设置界面上的各种值。。。

            holder.setText(R.id.tv_positon, "${holder.adapterPosition + 1}/${itemCount}")

            val sb = SpannableStringBuilder()

            appendStr(sb, item)
            holder.setText(R.id.tv_name, item.driverName)
            holder.setText(R.id.tv_carnum, item.carNumber)
            holder.setText(R.id.tv_content, sb)

            // Falls back to the default person icon when the avatar fails to load.
            Glide.with(context).load(item.driverLogo).error(R.mipmap.ic_persion_logo)
                    .into(holder.getView<ImageView>(R.id.shapeableImageView))


            holder.getView<ImageView>(R.id.iv_close).clickWithTrigger {
                // 点击关闭.
                data.removeAt(holder.adapterPosition)
                notifyItemRemoved(holder.adapterPosition)
                if (data.isEmpty()) {
                    (holder.itemView.context as Activity).finish()
                }
            }

            holder.getView<View>(R.id.tv_show_more).clickWithTrigger {

                // Opens the message list page in a cached Flutter engine, then closes this screen
                // together with all remaining cards.
                context.startActivity(JMFlutterActivity.JMCachedEngineIntentBuilder("native/message/message_list_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java).build(context))
                (context as Activity).finish()
            }


            holder.getView<View>(R.id.btn_detail).clickWithTrigger {
                // The card is removed before navigating, so when the user comes back, onRestart
                // can close the screen if this was the last card.
                remove(item)
                // Only the cargo source number and the flag "1" are filled in; this object's JSON
                // becomes the page's transRecInfo argument.
                val quoteInformation = QuoteInformation(item.cargoSourceNumber,"1","","")

                val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
                    .addParam(Bundle().also {
                        it.putString("transRecInfo", Gson().toJson(quoteInformation))
                    })
                    .build(context)
                context.startActivity(intent)
                if (data.isEmpty()) {
                    (holder.itemView.context as Activity).finish()
                }

            }


        }

        /**
         * Builds the card text for each type. The amount and the route get their own colour spans,
         * set EXCLUSIVE_EXCLUSIVE so text appended later does not inherit them. driverChangeOffer
         * carries no amount, and any other type leaves the builder empty.
         */
        private fun appendStr(
                sb: SpannableStringBuilder,
                item: OrderPushFromJpushBean
        ) {
            when (item.type) {
                "driverOffer" -> {
                    sb.append(
                            "您收到了${item.driverName} ${item.carNumber}的报价",
                    )
                            .append(" ${item.amount}", ForegroundColorSpan(Color.parseColor("#FF602B")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .append("元（含平台附加费），从 ${item.startAddress} 到 ${item.endAddress} ，快去看看吧！", ForegroundColorSpan(
                                    Color.parseColor("#000000")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                "grabOrder" -> {
                    sb.append(
                            "您好，${item.driverName}${item.carNumber}申请承接从"
                    ).append(" ${item.startAddress} 到 ${item.endAddress} ", ForegroundColorSpan(Color.parseColor("#000000")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .append("的运单，运费总价：")
                            .append(" ${item.amount}元 （司机净得）", ForegroundColorSpan(Color.parseColor("#FF602B")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .append("，请尽快确认是否同意该司机承接该运单")
                }
                "driverChangeOffer" -> {
                    sb.append(
                            "您好，${item.driverName}${item.carNumber}调整了从"
                    ).append(" ${item.startAddress} 到 ${item.endAddress} ",ForegroundColorSpan(Color.parseColor("#000000")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            .append("的运费，请前往查看。")

                }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun convert1(holder: BaseViewHolder, item: OrderPushFromJpushBean) {

            // The two type checks are separate ifs. A card of either type sets its icon,
            // background, texts and button action, while the close icon below applies to both.
            if (item.type == "order_successfully_to_shipper") {
                holder.setImageResource(R.id.iv_state, R.drawable.ic_gou_check)
                holder.setBackgroundResource(R.id.view_bg,R.drawable.shape_radius_fff6e9)
                holder.setText(R.id.tv_state, "司机接单成功")
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(context, R.color.yellow_ff9b00))
                holder.setText(R.id.tv_subtitle,"${item.startAddress} 到 ${item.endAddress}\n${item.driverName}成功接单")
                holder.setText(R.id.tv_order, "订单号："+item.orderNumber)
                holder.setText(R.id.btn_,"去看看")
                holder.getView<View>(R.id.btn_).clickWithTrigger {
                    // 接单成功 跳转至 orderDetail界面.
                    val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/order_details/order_details_page")
                        .addParam(Bundle().also {
                            it.putString("orderNumber", item.orderNumber)
                        }).build(context)
                    context.startActivity(intent)
                    // Removes the card after the details page is launched; the screen finishes
                    // when this was the last card.
                    remove(item)
                    if (data.isEmpty()) {
                        (holder.itemView.context as Activity).finish()
                    }
                }
            }

            if (item.type == "order_failure_to_shipper") {
                holder.setImageResource(R.id.iv_state, R.drawable.ic_r_close)
                holder.setBackgroundResource(R.id.view_bg,R.drawable.shape_radius_fafafa_1)
                holder.setText(R.id.tv_state, "司机接单失败")
                holder.setTextColor(R.id.tv_state, Color.parseColor("#999999"))
                holder.setText(R.id.tv_subtitle,"${item.startAddress} 到 ${item.endAddress}\n" +
                        "${item.driverName}未接单，请重新选择司机！")
                // Failure cards show the cargo source number rather than an order number, and the
                // retry action below uses that same number.
                holder.setText(R.id.tv_order, "货源编号："+item.cargoSourceNumber)
                holder.setText(R.id.btn_,"重新选择订单")
                holder.getView<View>(R.id.btn_).clickWithTrigger {
                    // 重新选择订单。跳转至 选择 司机列表页面.

                    val quoteInformation = QuoteInformation(item.cargoSourceNumber,"1","","")
                    val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/receive_price_page")
                        .addParam(Bundle().also {
                            it.putString("transRecInfo", Gson().toJson(quoteInformation))
                        })
                        .build(context)
                    context.startActivity(intent)
                    remove(item)
                    if (data.isEmpty()) {
                        (holder.itemView.context as Activity).finish()
                    }
                }
            }

            // Applies to both result types: dismisses the card and closes the screen when none are
            // left.
            holder.getView<View>(R.id.iv_close).clickWithTrigger {
                remove(item)
                if (data.isEmpty()) {
                    (holder.itemView.context as Activity).finish()
                }
            }


        }


    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clearing the flag lets the next push start a fresh screen.
        orderJpushCompeteActivityIsStart = false

        // Unloads the sound and releases the pool; setting the field to null makes any later ?.
        // calls on it skip.
        soundPool?.unload(shoot1id)
        soundPool?.release()
        soundPool = null
    }


    class ScaleInTransformer : ViewPager2.PageTransformer {
        private var mMinScale = DEFAULT_MIN_SCALE
        /**
         * Position is the page's offset from the centred page, measured in page widths: 0 is
         * centred, -1 is one page to the left and 1 is one page to the right.
         */
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            val pageHeight = page.height
            //如果想要实现两边对称放大缩小, pivot的值要设置为 width / 2, height / 2.
            page.pivotX = pageWidth / 2.toFloat()
            page.pivotY = pageHeight / 2.toFloat()
            // Pages more than one page to the left stay at the minimum scale, anchored on their
            // right edge.
            if (position < -1) { //position 屏幕外左侧  只考虑-1-0情况，不考虑左1.5个屏幕  此方法基于ViewPager(父容器)的宽高
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                //pivotX pivotY 缩放时需要设置该点来决定中心点
                //如果要实现由左侧同时进入,缩小放大,可以把x调至width
                //如果要实现由右侧完全进入,缩小放大,可以把x调至0
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // [-1,1]
                if (position < 0) { // [-1,0]左边页面 缩放值 [minScale -> 1]
                    // Example: at position -0.5 the scale is 0.5 × 0.15 + 0.85 = 0.925, and the
                    // right-edge pivot keeps the left card shrinking toward the centre card.
                    val scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else { // (0,1] 右边页面 缩放值 [1 - > mMinScale]
                    // Example: at position 0.4 the scale is 0.6 × 0.15 + 0.85 = 0.94; at position
                    // 1 it reaches 0.85.
                    val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    // The pivot slides from the middle at position 0 to the left edge at position
                    // 1; at 0.4 it sits at 0.6 × 0.5 = 0.3 of the width.
                    page.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
                }
            } else { //position 屏幕外右侧
                // Pages more than one page to the right stay at the minimum scale, anchored on
                // their left edge.
                page.pivotX = 0f
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }

        companion object {
            /**
             * 两边视图scale
             */
            const val DEFAULT_MIN_SCALE = 0.85f
            /**
             * Fraction of the width used for the right-hand pivot at position 0.
             */
            const val DEFAULT_CENTER = 0.5f
        }
    }


}
