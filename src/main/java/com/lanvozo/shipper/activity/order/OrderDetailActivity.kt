/*
 * Shows the detail of one whole-truck cargo source and gives each action button its own listener
 * object. Every listener is built with this activity, so it can reach the shared mOrderDetailVM
 * and mshareVM. The detail arrives through orderDetailLD and is rendered by OrderDetailObserver;
 * the request is sent only after that observer is attached. ConfirmationDialog shows one driver
 * and passes its dismissal on to a listener that its caller sets.
 */
package com.lanvozo.shipper.activity.order

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.order.vm.OrderDetailVM
import com.lanvozo.shipper.activity.web.vm.ShareVM
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.entity.InnerDriverInfo

/**
 * 整车货源详情（旧版）：extras "cargoSourceNumber"（必传）、"driverCode"
 */
class OrderDetailActivity : JBaseActivity() {

    /**
     * Public and lateinit so the listener classes can read it; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOrderDetailVM: OrderDetailVM
    lateinit var mshareVM: ShareVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) keys both VMs to this activity, so a configuration change gets
        // the same instances back and keeps the loaded detail.
        mOrderDetailVM = ViewModelProvider(this).get(OrderDetailVM::class.java)
        mshareVM = ViewModelProvider(this).get(ShareVM::class.java)
        setContentView(R.layout.activity_legacy_order_detail)
        jmToolBar.setTitle("货源详情")

        findViewById<View>(R.id.tv_share).setOnClickListener(ShareClickListener(this))
        findViewById<View>(R.id.btn_cancel).setOnClickListener(CancelOrderClickListener(this))
        findViewById<View>(R.id.btn_modify_price).setOnClickListener(ModifyFreightClickListener(this))
        findViewById<View>(R.id.btn_point_driver).setOnClickListener(OrderDetailSelectDriverClickListener(this))
        findViewById<View>(R.id.btn_confirm).setOnClickListener(ConfirmClickListener(this))
        findViewById<View>(R.id.btn_again).setOnClickListener(OrderAgainClickListener(this))
        // The comparison screen gets the cargo source number from the VM.
        findViewById<View>(R.id.btn_more_price).setOnClickListener {
            startActivity(Intent(this, OrderDriverCompareActivity::class.java)
                .putExtra("cargoSourceNumber", mOrderDetailVM.cargoSourceNumber))
        }

        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        mOrderDetailVM.orderDetailLD.observe(this, OrderDetailObserver(this))
        mOrderDetailVM.requestOrderDetail()
    }

    /**
     * 确认司机后的结果框，关闭时回调 [mOnDismissListener]
     */
    class ConfirmationDialog : DialogFragment() {
        /**
         * Both fields are plain properties that the caller sets before showing the dialog. A
         * dialog rebuilt by the FragmentManager gets neither, so it keeps the layout's defaults
         * and notifies nobody.
         */
        var driverInfo: InnerDriverInfo? = null
        var mOnDismissListener: DialogInterface.OnDismissListener? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_legacy_confirmation, container, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            driverInfo?.let {
                // ic_persion_logo is shown when the logo fails to load.
                Glide.with(this).load(it.logo).error(R.mipmap.ic_persion_logo)
                    .into(view.findViewById<ImageView>(R.id.iv_driver_logo))
                view.findViewById<TextView>(R.id.tv_driver_name).text = it.driverRealName
                view.findViewById<TextView>(R.id.tv_driver_car_num).text = it.carNumber
            }
            // The button only dismisses; any follow-up runs from onDismiss.
            view.findViewById<View>(R.id.btn_confirm).setOnClickListener { dismiss() }
        }

        /**
         * Runs whether the dialog closes by the button or the back key, so the listener sees every
         * close.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            mOnDismissListener?.onDismiss(dialog)
        }
    }
}
