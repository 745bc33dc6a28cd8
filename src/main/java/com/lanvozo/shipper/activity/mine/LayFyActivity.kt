package com.lanvozo.shipper.activity.mine

import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.lanvozo.shipper.R
import com.lanvozo.shipper.activity.mine.repository.LayFyRepository
import com.lanvozo.shipper.base.Constant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.entity.FranchiseFreeEntity
import com.lanvozo.shipper.entity.PayInitFeeWXEntity
import com.lanvozo.shipper.entity.PayInitFeeZFBEntity
import com.lanvozo.shipper.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 加盟费（会员费）：查询应缴金额，选择微信（payType 1）或支付宝（其它）支付
 */
class LayFyActivity : JBaseActivity() {

    private val mLayFyRepository = LayFyRepository()
    var franchiseFee: FranchiseFreeEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lay_fy)
        jmToolBar.setTitle("加盟费")
        findViewById<TextView>(R.id.btn_submit).setOnClickListener { pay() }
        loadFee()
    }

    private fun loadFee() {
        lifecycleScope.launch {
            try {
                val fee = withContext(Dispatchers.IO) { mLayFyRepository.franchisefee() }
                franchiseFee = fee
                findViewById<TextView>(R.id.tv_vip_name).text = fee.vipLevelName
                findViewById<TextView>(R.id.tv_company).text = fee.companyName
                findViewById<TextView>(R.id.tv_money).text = "¥ ${fee.franchiseFee?.toPlainString() ?: ""}"
                findViewById<TextView>(R.id.btn_submit).isEnabled = fee.isEnableFranchiseBtn
            } catch (e: Exception) {
                ToastUtils.showToast(this@LayFyActivity, e.message)
            }
        }
    }

    private fun pay() {
        val fee = franchiseFee?.franchiseFee ?: return
        val payType = if (findViewById<RadioGroup>(R.id.rg_pay_type).checkedRadioButtonId == R.id.rb_wx) 1 else 2
        lifecycleScope.launch {
            try {
                showLoading()
                val json = withContext(Dispatchers.IO) { mLayFyRepository.payInitialFee(fee.toInt(), payType) }
                dismissLoading()
                if (payType == 1) {
                    wxPay(Gson().fromJson(json, PayInitFeeWXEntity::class.java))
                } else {
                    val body = Gson().fromJson(json, PayInitFeeZFBEntity::class.java).body
                    val result = withContext(Dispatchers.IO) { PayTask(this@LayFyActivity).payV2(body, true) }
                    // 9000 为支付成功，其余均按未支付处理
                    if (TextUtils.equals(result?.get("resultStatus"), "9000")) {
                        ToastUtils.showToast(this@LayFyActivity, "支付成功")
                        loadFee()
                    } else {
                        ToastUtils.showToast(this@LayFyActivity, "支付未完成")
                    }
                }
            } catch (e: Exception) {
                dismissLoading()
                ToastUtils.showToast(this@LayFyActivity, e.message)
            }
        }
    }

    private fun wxPay(entity: PayInitFeeWXEntity) {
        val api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID)
        val request = PayReq()
        request.appId = entity.appid
        request.partnerId = entity.mch_id
        request.prepayId = entity.prepay_id
        request.nonceStr = entity.nonce_str
        request.timeStamp = entity.timestamp
        request.packageValue = entity.`package`
        request.sign = entity.sign
        ToastUtils.showToast(this, "支付中", 2000)
        api.sendReq(request)
    }
}
