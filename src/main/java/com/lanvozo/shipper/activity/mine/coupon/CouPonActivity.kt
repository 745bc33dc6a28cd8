package com.lanvozo.shipper.activity.mine.coupon

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.mine.coupon.repository.CouPonRepository
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.entity.CouPonEntity
import com.lanvozo.shipper.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的优惠券：按状态（10 未使用、20 已使用、40 已过期）查看，可去兑换
 */
class CouPonActivity : JBaseActivity() {

    private val mCouPonRepository = CouPonRepository()
    private val adapter = CouPonAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        jmToolBar.setTitle("优惠券")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@CouPonActivity)
            adapter = this@CouPonActivity.adapter
        }
        findViewById<RadioGroup>(R.id.rg_status).setOnCheckedChangeListener { _, checkedId ->
            load(statusOf(checkedId))
        }
        findViewById<android.view.View>(R.id.tv_exchange).setOnClickListener {
            startActivity(Intent(this, ExchangeCouPonActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        load(statusOf(findViewById<RadioGroup>(R.id.rg_status).checkedRadioButtonId))
    }

    private fun statusOf(checkedId: Int) = when (checkedId) {
        R.id.rb_used -> 20
        R.id.rb_expired -> 40
        else -> 10
    }

    private fun load(couponStatus: Int) {
        lifecycleScope.launch {
            try {
                adapter.setList(withContext(Dispatchers.IO) { mCouPonRepository.couponlist(couponStatus) })
            } catch (e: Exception) {
                ToastUtils.showToast(this@CouPonActivity, e.message)
            }
        }
    }

    class CouPonAdapter : BaseQuickAdapter<CouPonEntity, BaseViewHolder>(R.layout.item_legacy_coupon) {
        override fun convert(holder: BaseViewHolder, item: CouPonEntity) {
            holder.setText(R.id.tv_name, item.giftPackageName)
                .setText(R.id.tv_price, item.priceDesc)
                .setText(R.id.tv_useDesc, if (item.useDesc.isNullOrEmpty()) "无使用门槛" else item.useDesc)
                .setText(R.id.tv_time, "${item.startDateStr}-${item.endDateStr}")
                .setText(R.id.tv_status, item.couponStatusDesc)
        }
    }
}
