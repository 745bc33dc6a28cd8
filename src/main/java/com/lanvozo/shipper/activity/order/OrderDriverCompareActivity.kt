/*
 * Lists the drivers' offers for one cargo source. OrderCompeteVM sends the offer request once,
 * with the fixed values 20 and 1 plus the source number, and posts the result to listDataLD. The
 * observer puts that result into DriverOfferAdapter. Tapping a row opens OrderDetailActivity with
 * the same source number and that offer's driverCode.
 */
package com.lanvozo.shipper.activity.order

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.order.vm.OrderCompeteVM
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.entity.DriverOffer
import com.lanvozo.shipper.entity.DriverOfferModel
import com.lanvozo.shipper.entity.DriverOfferRequest
import com.lanvozo.shipper.util.ToastUtils

/**
 * 司机报价对比（旧版）：extra "cargoSourceNumber"；点选报价进入该司机的货源详情
 */
class OrderDriverCompareActivity : JBaseActivity() {

    lateinit var mOrderCompeteVM: OrderCompeteVM
    /**
     * Created with the activity, before onCreate, so the click listener and the observer can both
     * use it.
     */
    private val adapter = DriverOfferAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOrderCompeteVM = ViewModelProvider(this).get(OrderCompeteVM::class.java)
        setContentView(R.layout.activity_order_driver_compare)
        jmToolBar.setTitle("司机报价")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@OrderDriverCompareActivity)
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // activity's field is qualified explicitly.
            adapter = this@OrderDriverCompareActivity.adapter
        }
        // position indexes adapter.data, which the latest setList replaced, so it always matches
        // the rows on screen.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, OrderDetailActivity::class.java)
                .putExtra("cargoSourceNumber", mOrderCompeteVM.cargoSourceNumber)
                .putExtra("driverCode", adapter.data[position].driverCode))
        }
        mOrderCompeteVM.listDataLD.observe(this) {
            it.hand(object : com.lanvozo.shipper.base.gs.RemoteDataCall<List<DriverOffer>> {
                override fun successCall(data: List<DriverOffer>?) {
                    adapter.setList(data)
                }

                override fun failCall(throwable: Throwable) {
                    // super.failCall runs the interface's default handling before the toast; the
                    // old list stays.
                    super.failCall(throwable)
                    ToastUtils.showToast(this@OrderDriverCompareActivity, throwable.message)
                }
            })
        }
        // Sent after the observer is attached, so the single result is rendered.
        mOrderCompeteVM.driverOffer(DriverOfferRequest(20, 1, DriverOfferModel(mOrderCompeteVM.cargoSourceNumber)))
    }

    class DriverOfferAdapter : BaseQuickAdapter<DriverOffer, BaseViewHolder>(R.layout.item_legacy_driver_offer) {
        override fun convert(holder: BaseViewHolder, item: DriverOffer) {
            // Car info joins number, type and length, e.g. "A123 厢式 9.6米"; the price is prefixed
            // with "¥ ".
            holder.setText(R.id.tv_driver_name, item.driverRealName)
                .setText(R.id.tv_driver_car_num, "${item.carNumber} ${item.carType} ${item.carLength}米")
                .setText(R.id.tv_price, "¥ ${item.totalAmount}")
                .setText(R.id.tv_time, item.offerDate)
        }
    }
}
