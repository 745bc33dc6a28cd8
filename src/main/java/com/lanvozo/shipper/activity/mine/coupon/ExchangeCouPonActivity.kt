package com.lanvozo.shipper.activity.mine.coupon

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.mine.coupon.repository.CouPonRepository
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 兑换码兑换礼包：先查询兑换码对应的礼包，再确认兑换
 */
class ExchangeCouPonActivity : JBaseActivity() {

    private val mCouPonRepository = CouPonRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_coupon)
        jmToolBar.setTitle("兑换优惠券")
        val btnExchange = findViewById<TextView>(R.id.btn_submit)
        btnExchange.isEnabled = false
        findViewById<View>(R.id.tv_search).setOnClickListener {
            val code = code() ?: return@setOnClickListener
            lifecycleScope.launch {
                try {
                    val redemption = withContext(Dispatchers.IO) { mCouPonRepository.getRedemption(code) }
                    findViewById<TextView>(R.id.tv_name).text = redemption?.name
                    findViewById<TextView>(R.id.tv_description).text = redemption?.description
                    btnExchange.isEnabled = redemption != null
                } catch (e: Exception) {
                    ToastUtils.showToast(this@ExchangeCouPonActivity, e.message)
                }
            }
        }
        btnExchange.setOnClickListener {
            val code = code() ?: return@setOnClickListener
            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) { mCouPonRepository.exchangeRedemption(code) }
                    ToastUtils.showToast(this@ExchangeCouPonActivity, "兑换成功")
                    finish()
                } catch (e: Exception) {
                    ToastUtils.showToast(this@ExchangeCouPonActivity, e.message)
                }
            }
        }
    }

    private fun code(): String? {
        val code = findViewById<EditText>(R.id.et_code).text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showToast(this, "请输入兑换码")
            return null
        }
        return code
    }
}
