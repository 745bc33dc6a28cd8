/*
 * Lets the user edit the freight terms of one existing cargo source, identified by the number
 * passed in the launch intent, and submit them through ChangeFreightVM.update. The loaded
 * ChangeFreightModel is kept in mFreightModel as the one mutable copy: the fee EditTexts, radio
 * groups, day picker and driver pickers all write into it in place, and the submit handler reads
 * it back into a map. showData picks one of two layouts from priceUnit == 3 (showTang) or any
 * other value (showFang), adds missing fee entries, and binds each field to its fee through
 * bindViewAndData. In the showTang layout, fee edits and the additional-freight toggle call
 * requestMoney, whose serviceMoney result redraws the totals in dealTotalMoney. In the showFang
 * layout, the toggle calls requestBidMoney, whose result rewrites the unit price. initObserve must
 * run before any request is sent so that every LiveData result reaches its handler.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ServiceMoney
import com.lanvozo.shipper.bean.BulkSourceConfig
import com.lanvozo.shipper.bean.CargoSourceFeeDTO
import com.lanvozo.shipper.bean.ChangeFreightModel
import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.databinding.ActivityChangeFreightBinding
import com.lanvozo.shipper.flutterdelegate.SelectDriverDelegate
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.create.NormalSelectDialog
import com.lanvozo.shipper.page.order.create.SelectListener
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.order.details.vm.ChangeFreightVM
import com.lanvozo.shipper.utils.DecimalDigitsInputFilter
import com.lanvozo.shipper.utils.MoneyFilter
import com.lanvozo.shipper.utils.SelectDriverUtils
import com.lanvozo.shipper.utils.addFiled
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.lanvozo.shipper.utils.toScale
import com.jm.shipper.JMFlutterActivity
import java.math.BigDecimal
import java.util.Date
import kotlin.collections.ArrayList
import kotlin.collections.hashMapOf
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class ChangeFreightActivity : JBaseActivity() {

    /**
     * Inflated on first access with LazyThreadSafetyMode.NONE, which adds no locking, so it is
     * read only from the main thread: from onCreate, from LiveData observers and from view click
     * callbacks.
     */
    val viewBind by lazy(LazyThreadSafetyMode.NONE) { ActivityChangeFreightBinding.inflate(layoutInflater) }

    /**
     * Taken from the SOURCE_NUMBER extra. When it is null, onCreate sends no requests and shows no
     * loading, so the screen keeps its empty layout.
     */
    var cargoSourceNumber: String? = null
    /**
     * Set by the freightModel observer, and then changed in place by text watchers, radio
     * listeners, the day dialog and the driver pickers. The submit handler serialises whatever it
     * holds at that moment.
     */
    var mFreightModel: ChangeFreightModel? = null
    /**
     * Delivered by the maxDays observer. Its value string, when non-empty, is parsed as the
     * day-picker upper bound for priceUnit 3.
     */
    var mSysConfigInfo: SysConfigInfo? = null
    /**
     * Holds the payment promise days as text. It pre-selects the matching row in the day dialog
     * and is overwritten on each pick.
     */
    var selectDayline: String = ""
    lateinit var freightVM: ChangeFreightVM
    lateinit var mCreateWholeVM: CreateWholeVM
    /**
     * Its tonMaxPaymentPromiseDays bounds the day picker when priceUnit is not 3. Until it
     * arrives, the picker falls back to 30 days.
     */
    var mBulkSourceConfig: BulkSourceConfig? = null
    /**
     * The upper limit for the type 61 fee in breakCommitAble. It is null until loaded, and also
     * null when the server value cannot be parsed by toBigDecimalOrNull; in both cases the limit
     * falls back to 500.0.
     */
    var configChargeBacks: BigDecimal? = null

    companion object {
        const val SOURCE_NUMBER = "source_number"
        /**
         * After a successful update, the RESULT_OK set in the result observer returns to the
         * launching activity under this code.
         */
        const val REQUEST_CODE = 33

        /**
         * Starts the screen for a result, so the launching activity learns through REQUEST_CODE
         * whether the freight was changed.
         */
        fun start(activity: Activity, sourceNo: String) {
            val intent = Intent(activity, ChangeFreightActivity::class.java)
            intent.putExtra(SOURCE_NUMBER, sourceNo)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Order matters here. The view models are created and observed first, then both requests are
     * sent, and only then are the click listeners wired. Listeners that need data read
     * mFreightModel lazily when clicked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        cargoSourceNumber = intent.getStringExtra(SOURCE_NUMBER)
        freightVM = ViewModelProvider(this).get(ChangeFreightVM::class.java)
        mCreateWholeVM = ViewModelProvider(this).get(CreateWholeVM::class.java)
        initObserve()
        // Both the charge-back limit and the freight model are fetched. The model's observer calls
        // showData, which builds the data-dependent part of the screen.
        cargoSourceNumber?.let {
            showLoading()
            freightVM.requestConfigChargebacks()
            freightVM.getFreightModel(it)
        }
        initView()
    }

    private fun initObserve() {
        // Dismisses the loading started in onCreate. A successful envelope with a null model sets
        // mFreightModel to null and leaves the views untouched.
        freightVM.freightModel.observe(this) { data ->
            dismissLoading()
            data.hand(successCall = { model ->
                mFreightModel = model
                model?.let {
                    showData(it)
                }
            })
        }

        // Only stores the config. The day dialog reads it when it is opened, so a late arrival
        // still takes effect on the next open.
        mCreateWholeVM.maxDays.observe(this) { data ->
            data.hand(successCall = { info ->
                mSysConfigInfo = info
            })
        }

        // Also dismisses loading, so whichever of this result and the freight model arrives first
        // clears the spinner.
        mCreateWholeVM.bulkSourceConfig.observe(this) { data ->
            dismissLoading()
            data.hand(successCall = { mBulkSourceConfigInfo ->
                mBulkSourceConfig = mBulkSourceConfigInfo
            })
        }

        freightVM.result.observe(this) { data ->
            dismissLoading()
            // apiCall hands on only a successful envelope; any other code arrives as failCall with
            // the server's msg.
            data.hand(object : RemoteDataCall<Any> {
                // A successful update closes the screen with RESULT_OK, so the caller can refresh
                // the order.
                override fun successCall(data: Any) {
                    ToastUtils.showShort("费用调整成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // On failure the screen stays open with every edit still held in mFreightModel, so
                // the user can correct the values and submit again.
                override fun failCall(throwable: Throwable) {
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
        // Total = price × sumLoad, rounded to two decimals, plus serviceAmount. For example, price
        // 120.5 and sumLoad 10 give 1205.00; with serviceAmount 35.2, dealTotalMoney receives
        // 1240.2 and 35.2 and shows a subtotal of 1205.00.
        freightVM.serviceMoney.observe(this)
        { data ->
            data.hand(
                successCall =
            {
                dealTotalMoney(BigDecimal(mFreightModel?.price!!).multiply(BigDecimal(mFreightModel?.sumLoad!!)).toScale(2).toDouble()
                    + it.serviceAmount, it.serviceAmount)
            })
            // A second pass over the same result whose success branch is empty. It exists only to
            // toast the failure message.
            data.hand(object : RemoteDataCall<ServiceMoney> {
                override fun successCall(data: ServiceMoney) {}
                override fun failCall(throwable: Throwable) {
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
        // The returned bid price replaces the model price. setText then fires the unit-price
        // watcher from showFang, which parses the text and writes the price to the model again.
        freightVM.mBidMoney.observe(this) { data ->
            data.hand(
                successCall =
            {
                mFreightModel?.price = it.price.toDouble()
                viewBind.etTransportSingleMoney.setText(it.price.toPlainString())
            })
        }
        // Parses the configured charge-back limit that breakCommitAble uses for type 61 fees.
        freightVM.configChargeBacksInsurance.observe(this) { data ->
            data.hand(
                successCall = {
                configChargeBacks = it.value.toBigDecimalOrNull()
            })
        }

    }

    private fun initView() {
        viewBind.etFreightDestination.addFiled(DecimalDigitsInputFilter(2))
        viewBind.etTransportSingleMoney.addFiled(DecimalDigitsInputFilter(2))
        viewBind.etTransportMoney.addFiled(DecimalDigitsInputFilter(2))
        viewBind.etBackPay.addFiled(DecimalDigitsInputFilter(2))
        viewBind.etSurePay.addFiled(DecimalDigitsInputFilter(2))


        viewBind.toolbar.clickWithTrigger {
            finish()
        }
        // Validation runs first. Only when it passes are the type 61 fees made positive, the map
        // built and the update sent.
        viewBind.tvSubmit.clickWithTrigger {
            if (breakCommitAble()) return@clickWithTrigger

            // A type 61 fee stored as negative is sent as its absolute value, so -50.0 goes out as
            // 50.0. Positive and null amounts are left as they are.
            mFreightModel?.let {
                it.cargoSourceFee?.let { fees ->
                    for (cargoSourceFeeDTO in fees) {
                        cargoSourceFeeDTO.freightMoney?.let { money ->
                            if (cargoSourceFeeDTO.freightType == 61 && money < 0) {
                                cargoSourceFeeDTO.freightMoney = abs(money)
                            }
                        }
                    }
                }
            }
            // Every null model field becomes an empty string. Where a key repeats, the later pair
            // replaces the earlier one in the map, and both pairs read the same field.
            // cargoSourceFee goes out as the live list, including any zero entries added by
            // checkFreeDetailsWithType.
            val maps = hashMapOf(
                "sourceNo" to (mFreightModel?.sourceNo ?: ""),
                "price" to (mFreightModel?.price ?: ""),

                "freightRound" to (mFreightModel?.freightRound ?: ""),
                "cargoSourceBulkTonLoss" to (mFreightModel?.cargoSourceBulkTonLoss ?: ""),
                "cargoSourceBulkTonUp" to (mFreightModel?.cargoSourceBulkTonUp ?: ""),
                "cargoSourceFee" to (mFreightModel?.cargoSourceFee ?: ""),
                "freightUnit" to (mFreightModel?.freightUnit ?: ""),
                "priceUnit" to (mFreightModel?.priceUnit ?: ""),
                "freightComputeMode" to (mFreightModel?.freightComputeMode ?: ""),
                "takeDriverCode" to (mFreightModel?.takeDriverCode ?: ""),
                "priceUnit" to (mFreightModel?.priceUnit ?: ""),
                "paymentPromiseDays" to (mFreightModel?.paymentPromiseDays ?: ""),
                "flexibleAgentCode" to (mFreightModel?.flexibleAgentCode ?: ""),

                "isExtraFreight" to (mFreightModel?.isExtraFreight?:""),
                "flexibleAgentCode" to (mFreightModel?.flexibleAgentCode?:"")
            )
            // The loading started here is dismissed by the result observer on both success and
            // failure.
            showLoading()
            freightVM.update(maps)
        }

        // Opens the agent selector only when the amount field holds a positive number, so an empty
        // field or "0" does nothing. The result comes back under request code 1 in
        // onActivityResult.
        viewBind.includeFreightDun.linearChangeBorker.clickWithTrigger {
            val money = viewBind.includeFreightDun.etMsgMoney.text.toString()
            if (money.isEmpty() || money.toDouble() <= 0) {
                return@clickWithTrigger
            }

            val bundle = Bundle()
            var mSelectDriver: DriverBean? = null
            // The current driver is passed as the pre-selection only when a driver code exists.
            // Every field the model does not hold is left blank or zero.
            if (mFreightModel != null && !mFreightModel?.takeDriverCode.isNullOrEmpty()) {
                mSelectDriver = DriverBean(
                    mFreightModel?.takeDriverCode ?: "",
                    mFreightModel?.realName ?: "",
                    mFreightModel?.realPhone ?: "",
                    "", "", "", "", "", "", 0L, 0, 0
                )
            }
            if (mSelectDriver != null) {
                bundle.putParcelable("selectDriver", mSelectDriver)
            }

            bundle.putBoolean("isSelectAgent", true)
            val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/select_agent_page")
                .addAttachParam(bundle).addActivityDelegate(SelectDriverDelegate::class.java)
                .build(this)

            startActivityForResult(intent, 1)

        }

        // Reassigning the driver is allowed only after a driver name is set. The picker receives a
        // content string built by SelectDriverUtils.dealParma for this source number.
        viewBind.linearChangeAgent.clickWithTrigger {
            if (!mFreightModel?.realName.isNullOrEmpty()) {
                val bundle = Bundle()
                var mSelectDriver: DriverBean? = null
                if (mFreightModel != null && !mFreightModel?.takeDriverCode.isNullOrEmpty()) {
                    mSelectDriver = DriverBean(
                        mFreightModel?.takeDriverCode ?: "",
                        mFreightModel?.realName ?: "",
                        mFreightModel?.realPhone ?: "",
                        "", "", "", "", "", "", 0L, 0, 0
                       )}

                val mSelectDriverCallback = SelectDriverUtils().dealParma(
                    null,
                    mSelectDriver,
                    true,
                    sourceNumber = cargoSourceNumber ?: ""
                )
                val intent = WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/order/assign_driver/assign_driver_page")
                    .addParam(Bundle().apply {
                        putString("content", mSelectDriverCallback)
                    }).build(this)
                // The result arrives through the SimpResult callback instead of onActivityResult.
                // A cancelled pick or a missing extra leaves the driver unchanged.
                SimpResult.getInstance().startActivityForResult(this, intent) { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // The chosen driver overwrites the model's phone, name and code. showTang
                        // then redraws the per-trip layout and calls requestMoney, so the total is
                        // recalculated.
                        val driverBean = data.getParcelableExtra<DriverBean>("otherDriverBean")
                        if (driverBean != null) {
                            mFreightModel?.realPhone = driverBean.phone
                            mFreightModel?.realName = driverBean.realname
                            mFreightModel?.takeDriverCode = driverBean.driverCode
                            mFreightModel?.let {showTang(it) }

                        }
                    }
                }


            }
        }
    }

    private fun startSelectEconomic() {
        val bundle = Bundle()
        val mSelectDriver = DriverBean(
            mFreightModel?.flexibleAgentCode ?: "",
            mFreightModel?.flexibleAgentName ?: "",
            mFreightModel?.flexibleAgentPhone ?: "",
            "", "", "", "", "", "", -1L, -1, -1
        )

        bundle.putParcelable("selectDriver", mSelectDriver)

        bundle.putBoolean("isSelectAgent", true)
        val intent = JMFlutterActivity.JMCachedEngineIntentBuilder("native/mine/select_agent_page")
            .addAttachParam(bundle).addActivityDelegate(SelectDriverDelegate::class.java)
            .build(this)
        SimpResult.getInstance().startActivityForResult(this, intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                val driverInfo = data?.getParcelableExtra<DriverBean>("selectDriver")
                if (driverInfo != null) {
                    mFreightModel?.flexibleAgentCode = driverInfo.driverCode
                    mFreightModel?.flexibleAgentName = driverInfo.realname
                    mFreightModel?.flexibleAgentPhone = driverInfo.phone
                    viewBind.tvBorker.text = "${driverInfo.realname}/${driverInfo.phone}"
                } else {
                    mFreightModel?.flexibleAgentCode = null
                    mFreightModel?.flexibleAgentName = null
                    mFreightModel?.flexibleAgentPhone = null
                    viewBind.tvBorker.text = ""
                }
            }
        }
    }

    /**
     * Returns true to block the submit. The unit price must not be exactly 0.0 unless priceUnit is
     * 3. Each type 61 fee must not exceed configChargeBacks, or 500.0 when that is null.
     */
    private fun breakCommitAble(): Boolean {
        if (mFreightModel?.priceUnit != 3) {
            if (mFreightModel?.price == 0.0) {
                ToastUtils.showShort("运费单价不能为0")
                return true
            }
        }
        var isCheckError = false
        mFreightModel?.cargoSourceFee?.let {
            for (cargoSourceFeeDTO in it) {
                // For example, with no configured limit and a type 61 fee of 600.0, 600.0 > 500.0,
                // so a toast is shown and the submit is blocked. Each offending entry shows its
                // own toast.
                if (cargoSourceFeeDTO.freightType == 61 && (cargoSourceFeeDTO.freightMoney?:0.0) >(configChargeBacks?.toDouble()?:500.0)){
                    ToastUtils.showShort("扣款金额不可超${configChargeBacks?.toDouble()?:500.0}，请合理控制")
                    isCheckError = true
                }
            }
        }

        return isCheckError
    }

    /**
     * Only request code 1, from the linearChangeBorker picker, is handled here. A picked driver
     * replaces the model's driver fields and redraws the non-per-trip layout through showFang.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                data?.run {
                    // A RESULT_OK with code 1 may come without a "selectDriver" DriverBean; the
                    // current driver is then kept.
                    val mSelectDriverBean = getParcelableExtra<Parcelable>("selectDriver") as? DriverBean ?: return@run
                    mFreightModel?.realPhone = mSelectDriverBean.phone
                    mFreightModel?.realName = mSelectDriverBean.realname
                    mFreightModel?.takeDriverCode = mSelectDriverBean.driverCode
                    mFreightModel?.let {showFang(it) }
                }
            }
        }
    }

    /**
     * Sets the row visibility for the layout, wires the payment-day dialog, and shows the type 61
     * row only when that fee is non-zero. It then hands off to showTang or showFang.
     */
    internal fun showData(freightModel: ChangeFreightModel) {
        checkTangOrDun(freightModel.priceUnit == 3)
        selectDayline = freightModel.paymentPromiseDays.toString()
        //付款天 30天内选择
        viewBind.tvDayLine.text = selectDayline
        var isAddPayInfo= false
        // The dialog's upper bound is chosen when the dialog opens. It defaults to 30. For
        // priceUnit other than 3, it comes from the bulk config once that has loaded. For
        // priceUnit 3, it comes from the system config when that value is non-empty.
        viewBind.linearDayLine.clickWithTrigger {
            var dayMaxInt = 30
            if (mFreightModel?.priceUnit != 3) {
                mBulkSourceConfig?.let {
                    dayMaxInt = it.tonMaxPaymentPromiseDays
                }
            } else if (mSysConfigInfo?.value != null && mSysConfigInfo?.value!!.isNotEmpty()) {
                dayMaxInt = mSysConfigInfo!!.value!!.toInt()
            }

            val mDialog = NormalSelectDialog()
            mDialog.title = "货到付款期限(天)"
            val mDatas: MutableList<String> = ArrayList()
            // Options are the numbers 1 through dayMaxInt. A current value of "7" pre-selects
            // index 6. A current value above dayMaxInt leaves the dialog's default selection.
            for (i in 1..dayMaxInt) {
                mDatas.add(i.toString())
                if ((selectDayline.isNotEmpty() && selectDayline == i.toString())) {
                    mDialog.currentItem1 = (i - 1)
                }
            }
            mDialog.options1 = mDatas
            mDialog.onSelectListener = object : SelectListener {
                override fun onSelectListener(options1: Int, options2: Int, date: Date?) {
                    selectDayline = mDatas[options1]
                    viewBind.tvDayLine.text = selectDayline
                    // The pick is written to the freightModel argument, which is the same object
                    // the observer stored in mFreightModel.
                    freightModel.paymentPromiseDays = selectDayline.toInt()
                }
            }
            mDialog.show(supportFragmentManager, "")
        }

        // Only the last type 61 entry decides the result. A null or 0.0 amount hides the row; any
        // other amount, including a negative one such as -20.0, shows it.
        freightModel.cargoSourceFee.forEach {
            if (it.freightType == 61) {
                isAddPayInfo = it.freightMoney != null && it.freightMoney!=0.0
            }
        }
        if (isAddPayInfo) {
            viewBind.linearSurePay.visibility = View.VISIBLE
            viewBind.viewSurePay.visibility = View.VISIBLE
        } else {
            viewBind.linearSurePay.visibility = View.GONE
            viewBind.viewSurePay.visibility = View.GONE
        }
        if (freightModel.priceUnit == 3) {
            showTang(freightModel)
        } else {
            showFang(freightModel)

        }
    }

    /**
     * Makes sure entries for fee types 3, 2, 4 and 61 exist before binding, adding any missing one
     * as 0.0 with unit 3 and mode 0. Without them, showFreeDetails would have no entry to write
     * those fields into.
     */
    private fun showTang(freightModel: ChangeFreightModel) {
        checkFreeDetailsWithType(freightModel, 3, 3, 0)
        checkFreeDetailsWithType(freightModel, 2, 3, 0)
        checkFreeDetailsWithType(freightModel, 4, 3, 0)
        checkFreeDetailsWithType(freightModel, 61, 3, 0)
        showFreeDetails(freightModel, true)
        // The name/phone label is updated only when both parts are present. Otherwise any earlier
        // label text stays.
        if (!freightModel.realName.isNullOrEmpty() && !freightModel.realPhone.isNullOrEmpty()) {
            viewBind.tvDSName.text = "${freightModel.realName}/${freightModel.realPhone}"
        }
        // When additional freight is on, the oil field is cleared and locked. If a type 5 fee was
        // bound to that field, clearing it passes "" to its callback and sets that fee to null.
        if (freightModel.isExtraFreight == 1) {
            viewBind.tvAdditionalFreight1.isSelected = true
            viewBind.tvAdditionalFreight0.isSelected = false
            viewBind.linearElectronicOil.alpha = 0.3f
            viewBind.etElectronicOil.setText("")
            viewBind.etElectronicOil.isFocusable = false
            viewBind.etElectronicOil.isFocusableInTouchMode = false
        } else {
            viewBind.tvAdditionalFreight1.isSelected = false
            viewBind.tvAdditionalFreight0.isSelected = true
        }
        // The oil field becomes unfocusable, so the keyboard is hidden explicitly. The toggle then
        // calls requestMoney, so the server recomputes the service amount under the new flag.
        viewBind.tvAdditionalFreight1.clickWithTrigger {
            if (!viewBind.tvAdditionalFreight1.isSelected) {
                viewBind.tvAdditionalFreight1.isSelected = true
                viewBind.tvAdditionalFreight0.isSelected = false
                freightModel.isExtraFreight = 1
                viewBind.linearElectronicOil.alpha = 0.3f
                viewBind.etElectronicOil.setText("")
                viewBind.etElectronicOil.isFocusable = false
                viewBind.etElectronicOil.isFocusableInTouchMode = false
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    viewBind.etElectronicOil.windowToken, 0
                )
                requestMoney()
            }
        }
        // Turning additional freight off makes the oil field editable again but does not restore
        // the cleared amount.
        viewBind.tvAdditionalFreight0.clickWithTrigger {
            if (!viewBind.tvAdditionalFreight0.isSelected) {
                viewBind.tvAdditionalFreight1.isSelected = false
                viewBind.tvAdditionalFreight0.isSelected = true
                freightModel.isExtraFreight = 0
                viewBind.linearElectronicOil.alpha = 1f
                viewBind.etElectronicOil.isFocusable = true
                viewBind.etElectronicOil.isFocusableInTouchMode = true
                requestMoney()
            }
        }
        // The first requestMoney fills the totals as soon as the per-trip layout is drawn.
        requestMoney()

    }

    /**
     * The watcher is attached before the price is written into the field. The initial text
     * therefore passes through the money filters and is parsed back into price, with unparsable
     * text giving 0.0.
     */
    private fun showFang(freightModel: ChangeFreightModel) {
        bindViewAndData(viewBind.etTransportSingleMoney, object : EditCallBack {
            override fun onBack(data: String) {
                freightModel.price = data.toDoubleOrNull() ?: 0.0
            }
        }, false)

        viewBind.etTransportSingleMoney.text =
            Editable.Factory.getInstance().newEditable(freightModel.price.toString())
        viewBind.tvTransportSingleUnit.text = freightModel.priceUnitStr
        // Type 3 is not added here, because this layout has no field for it. Types 2, 4 and 61 are
        // added at 0.0 when missing.
        checkFreeDetailsWithType(freightModel, 2, 3, 0)
        checkFreeDetailsWithType(freightModel, 4, 3, 0)
        checkFreeDetailsWithType(freightModel, 61, 3, 0)
        showFreeDetails(freightModel, false)
        // priceUnit 1 shows only the Dun unit button and priceUnit 2 shows only the Fang button.
        // Any other value hides Fang and leaves Dun as the layout set it.
        when (freightModel.priceUnit) {
            1 -> {
                viewBind.includeFreightDun.btUnitFang.visibility = View.GONE
                viewBind.includeFreightDun.btUnitDun.visibility = View.VISIBLE
            }
            2 -> {
                viewBind.includeFreightDun.btUnitFang.visibility = View.VISIBLE
                viewBind.includeFreightDun.btUnitDun.visibility = View.GONE
            }
            else -> {
                viewBind.includeFreightDun.btUnitFang.visibility = View.GONE
            }
        }
        if (!freightModel.realName.isNullOrEmpty() && !freightModel.realPhone.isNullOrEmpty()) {
            viewBind.includeFreightDun.tvJJName.text = "${freightModel.realName}/${freightModel.realPhone}"
        }

        // Here additional freight shows the oil field as "0.00" at 0.8 alpha, whereas the per-trip
        // layout empties the field and uses 0.3.
        if (freightModel.isExtraFreight == 1) {
            viewBind.tvAdditionalFreightFang1.isSelected = true
            viewBind.tvAdditionalFreightFang0.isSelected = false
            viewBind.linearElectronicOil.alpha = 0.8f
            viewBind.etElectronicOil.setText("0.00")
            viewBind.etElectronicOil.isFocusable = false
            viewBind.etElectronicOil.isFocusableInTouchMode = false
        } else {
            viewBind.tvAdditionalFreightFang1.isSelected = false
            viewBind.tvAdditionalFreightFang0.isSelected = true
        }
        viewBind.tvAdditionalFreightFang1.clickWithTrigger {
            if (!viewBind.tvAdditionalFreightFang1.isSelected) {
                viewBind.tvAdditionalFreightFang1.isSelected = true
                viewBind.tvAdditionalFreightFang0.isSelected = false
                freightModel.isExtraFreight = 1
                viewBind.linearElectronicOil.alpha = 0.8f
                viewBind.etElectronicOil.setText("0.00")
                viewBind.etElectronicOil.isFocusable = false
                viewBind.etElectronicOil.isFocusableInTouchMode = false
                // A bid price is requested only when the freight unit is not 3. With unit 3, the
                // toggle changes the flag alone.
                if (freightModel.freightUnit != 3) {
                    requestBidMoney()
                }
            }
        }
        viewBind.tvAdditionalFreightFang0.clickWithTrigger {
            if (!viewBind.tvAdditionalFreightFang0.isSelected) {
                viewBind.tvAdditionalFreightFang1.isSelected = false
                viewBind.tvAdditionalFreightFang0.isSelected = true
                freightModel.isExtraFreight = 0
                viewBind.linearElectronicOil.alpha = 1f
                viewBind.etElectronicOil.isFocusable = true
                viewBind.etElectronicOil.isFocusableInTouchMode = true
                if (freightModel.freightUnit != 3) {
                    requestBidMoney()
                }
            }
        }
    }


    /**
     * Fills each fee's field and unit label, then binds the field so that edits write into that
     * same fee entry. Labels map units 1, 2 and 3 and leave any other unit blank. Fee types
     * without a case here get no field.
     */
    private fun showFreeDetails(freightModel: ChangeFreightModel, checkChangeAmount: Boolean) {
        freightModel.cargoSourceFee.forEach {
            when (it.freightType) {
                3 -> {
                    viewBind.etFreightDestination.text =
                        Editable.Factory.getInstance().newEditable(it.freightMoney?.toString() ?: "")
                    viewBind.tvFreightDestinationUnit.text = when (it.freightUnit) {
                        1 -> {
                            "元/吨"
                        }
                        2 -> {
                            "元/方"
                        }
                        3 -> {
                            "元/趟"
                        }
                        else -> {
                            ""
                        }
                    }
                    bindViewAndData(viewBind.etFreightDestination, object : EditCallBack {
                        override fun onBack(data: String) {
                            it.freightMoney = data.toDoubleOrNull()
                        }
                    }, checkChangeAmount)
                }
                2 -> {
                    viewBind.etTransportMoney.text =
                        Editable.Factory.getInstance().newEditable(it.freightMoney?.toString() ?: "")
                    viewBind.tvTransportMoneyUnit.text = when (it.freightUnit) {
                        1 -> {
                            "元/吨"
                        }
                        2 -> {
                            "元/方"
                        }
                        3 -> {
                            "元/趟"
                        }
                        else -> {
                            ""
                        }
                    }
                    bindViewAndData(viewBind.etTransportMoney, object : EditCallBack {
                        override fun onBack(data: String) {
                            it.freightMoney = data.toDoubleOrNull()
                        }
                    }, checkChangeAmount)
                }
                4 -> {
                    viewBind.etBackPay.text =
                        Editable.Factory.getInstance().newEditable(it.freightMoney?.toString() ?: "")
                    viewBind.tvBackPayUnit.text = when (it.freightUnit) {
                        1 -> {
                            "元/吨"
                        }
                        2 -> {
                            "元/方"
                        }
                        3 -> {
                            "元/趟"
                        }
                        else -> {
                            ""
                        }
                    }
                    // The type 4 amount can be edited only when needReceipt is 1. Otherwise the
                    // field accepts no clicks or focus and its row is dimmed, so the loaded value
                    // is what gets submitted.
                    if(freightModel.needReceipt == 1){
                        bindViewAndData(viewBind.etBackPay, object : EditCallBack {
                            override fun onBack(data: String) {
                                it.freightMoney = data.toDoubleOrNull()
                            }
                        }, checkChangeAmount)
                    }else
                    {
                        viewBind.etBackPay.setClickable(false);
                        viewBind.etBackPay.setFocusable(false);
                        viewBind.linearBackPayMain.alpha = 0.3f
                    }
                }
                5 -> {
                    viewBind.etElectronicOil.text =
                        Editable.Factory.getInstance()
                            .newEditable(it.freightMoney?.toString() ?: "")
                    viewBind.tvElectronicOilUnit.text = when (it.freightUnit) {
                        1 -> {
                            "元/吨"
                        }
                        2 -> {
                            "元/方"
                        }
                        3 -> {
                            "元/趟"
                        }
                        else -> {
                            ""
                        }
                    }
                    bindViewAndData(viewBind.etElectronicOil, object : EditCallBack {
                        override fun onBack(data: String) {
                            it.freightMoney = data.toDoubleOrNull()
                        }
                    }, checkChangeAmount)
                }
                62 -> {
                    viewBind.etInfoFee.text = Editable.Factory.getInstance().newEditable(it.freightMoney?.toString() ?: "")
                    viewBind.tvInfoFeeUnit.text = when (it.freightUnit) {
                        1 -> "元/吨"
                        2 -> "元/方"
                        3 -> "元/趟"
                        else -> ""
                    }
                    bindViewAndData(viewBind.etInfoFee, object : EditCallBack {
                        override fun onBack(data: String) {
                            it.freightMoney = data.toDoubleOrNull()
                        }
                    }, checkChangeAmount)
                }
                // The watcher is bound before setText, so the loaded amount passes through the
                // money filters once. Each radio group is checked before its new listener is set,
                // so the initial selection is not written back through that listener.
                42 -> {
                    bindViewAndData(viewBind.includeFreightDun.etMsgMoney, object : EditCallBack {
                        override fun onBack(data: String) {
                            it.freightMoney = data.toDoubleOrNull()
                        }
                    }, checkChangeAmount)

                    viewBind.includeFreightDun.etMsgMoney!!.setText(
                        Editable.Factory.getInstance().newEditable(it.freightMoney?.toString() ?: "")
                    )
                    //判断传的数据中选择
                    if (freightModel.freightComputeMode == 1) {
                        viewBind.includeFreightDun.radioPayType.check(R.id.btPayType02)
                    } else if (freightModel.freightComputeMode == 2) {
                        viewBind.includeFreightDun.radioPayType.check(R.id.btPayType01)
                    }
                    viewBind.includeFreightDun.radioPayType.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
                        when (checkedId) {
                            R.id.btPayType01 -> {
                                it.freightComputeMode = 2
                                freightModel.freightComputeMode = 2
                            }
                            R.id.btPayType02 -> {
                                it.freightComputeMode = 1
                                freightModel.freightComputeMode = 1
                            }
                        }
                    })

                    //判断传的数据中选择
                    when (freightModel.freightUnit) {
                        1 -> viewBind.includeFreightDun.radioUnit.check(R.id.btUnitDun)
                        2 -> viewBind.includeFreightDun.radioUnit.check(R.id.btUnitFang)
                        3 -> viewBind.includeFreightDun.radioUnit.check(R.id.btUnitTang)
                    }
                    // A unit pick is written to both the type 42 fee entry and the model's
                    // freightUnit, so the submitted map and the fee list agree.
                    viewBind.includeFreightDun.radioUnit.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
                        when (checkedId) {
                            R.id.btUnitDun -> {
                                //吨
                                it.freightUnit = 1
                                freightModel.freightUnit = 1
                            }
                            R.id.btUnitFang -> {
                                it.freightUnit = 2
                                freightModel.freightUnit = 2
                            }
                            R.id.btUnitTang -> {
                                it.freightUnit = 3
                                freightModel.freightUnit = 3
                            }
                        }
                    })

                }
                // The stored amount is made positive before display, so -30.0 is shown and kept as
                // 30.0. The submit handler also keeps it positive.
                61 -> {
                    //运费扣款（负数）
                    it.freightMoney = abs(it.freightMoney ?: 0.00)

                    viewBind.etSurePay.text =
                        Editable.Factory.getInstance().newEditable(it.freightMoney?.let { money -> if (money < 0) -(money) else money }?.toString()
                            ?: "")
                    viewBind.tvSurePayUnit.text = when (it.freightUnit) {
                        1 -> "元/吨"
                        2 -> "元/方"
                        3 -> "元/趟"
                        else -> ""
                    }

                    //运费扣款描述
                    viewBind.tvSurePayName.text = it.freightName
                    // Every accepted edit of this amount also calls requestMoney, so the totals
                    // follow the deduction as it is typed, in either layout.
                    bindViewAndData(viewBind.etSurePay, object : EditCallBack {
                        override fun onBack(data: String) {
                            it.freightMoney = data.toDoubleOrNull()
                            requestMoney()
                        }
                    }, checkChangeAmount)
                }
            }
        }
    }


    interface EditCallBack {
        fun onBack(data: String)
    }

    /**
     * Scans cargoSourceFee for an entry of checkType and reports the result to exitCallBack. When
     * none is found and notExitAndAdd is true, it appends a zero-amount entry with the given unit
     * and compute mode. For example, with no type 61 entry, it adds (61, 0.0, "", 3, 0), and that
     * entry is later sent on submit.
     */
    private fun checkFreeDetailsWithType(
        freightModel: ChangeFreightModel,
        checkType: Int,
        freightUnit: Int,
        freightComputeMode: Int,
        notExitAndAdd: Boolean = true,
        exitCallBack: ExitCallBack? = null
    ) {
        var isExit = false
        freightModel.cargoSourceFee.forEach {
            if (it.freightType == checkType) {
                isExit = true
            }
        }
        exitCallBack?.isExit(isExit)
        if (!isExit && notExitAndAdd) {
            freightModel.cargoSourceFee.add(
                CargoSourceFeeDTO(
                    freightType = checkType,
                    freightMoney = 0.0,
                    freightName = "",
                    freightUnit,
                    freightComputeMode
                )
            )
        }
    }

    private interface ExitCallBack {
        fun isExit(isExit: Boolean)
    }

    /**
     * Draws the total and the "subtotal + additional freight" line. When
     * desensitizationServiceMoney is 1, the total and the additional amount are shown as "**".
     */
    internal fun dealTotalMoney(totalPrice: Double, servicePrice: Double) {
        val mServiceMoney = freightVM.serviceMoney.value?.data
        // This text is replaced by spec1 at the end of the method. Only the final value is
        // displayed.
        viewBind.tvTotal.text =
            if (mServiceMoney?.desensitizationServiceMoney == 1) "**" else "¥ ${BigDecimal.valueOf(totalPrice).toScale(2).toPlainString()}"
        val preStr =
            "小计${BigDecimal.valueOf(totalPrice - servicePrice)
                .toScale(2).toPlainString()} 附加运费${"${if (mServiceMoney?.desensitizationServiceMoney == 1) "**" else BigDecimal.valueOf(servicePrice).toScale(2).toPlainString()}"}"
        val spec =
            SpannableString(preStr)
        // The first span starts after the two-character prefix and covers the subtotal digits. For
        // subtotal "1205.00" (7 characters), it spans indices 2 to 9.
        spec.setSpan(
            TextAppearanceSpan(this, R.style.freight_text_price12),
            2,
            2 + BigDecimal.valueOf(totalPrice - servicePrice)
                .toScale(2).toPlainString().length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The offset 7 is the two-character prefix, plus one space, plus the four-character label.
        // For a subtotal of length 7, the second span therefore runs from index 14 to the end.
        spec.setSpan(
            TextAppearanceSpan(this, R.style.freight_text_price12),
            7 + BigDecimal.valueOf(totalPrice - servicePrice)
                .toScale(2).toPlainString().length,
            preStr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        viewBind.tvPriceDetail.text = spec
        // totalPrice is inserted scaled to two decimals, like the subtotal above.
        val totalstr = "¥ ${if (mServiceMoney?.desensitizationServiceMoney == 1) "**" else BigDecimal.valueOf(totalPrice).toScale(2).toPlainString()} 元/趟"
        val spec1 =
            SpannableString(totalstr)
        // Styles the last three characters, which are the per-trip unit suffix, differently from
        // the amount.
        spec1.setSpan(
            TextAppearanceSpan(this, R.style.freight_text_normal14),
            totalstr.length - 3,
            totalstr.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        viewBind.tvTotal.text = spec1
    }

    /**
     * Hides the rows common to both layouts, then hides the rows of the layout not in use. It
     * reads mFreightModel, which the observer sets just before calling showData.
     */
    private fun checkTangOrDun(isTang: Boolean) {
        viewBind.linearElectronicOil.visibility = View.GONE
        viewBind.viewLineInfoFee.visibility = View.GONE
        viewBind.linearInfoFee.visibility = View.GONE
        viewBind.linearBroker.visibility = View.GONE
        viewBind.linearDunMsgFreight.visibility = View.GONE
        if (isTang) {
            viewBind.linearDun.visibility = View.GONE
            viewBind.linearDunMsgFreight.visibility = View.GONE
            viewBind.linearFangAdditionalFreight.visibility = View.GONE
            viewBind.viewFangAdditionalFreight.visibility = View.GONE
            if (mFreightModel?.realName.isNullOrEmpty()) {
                //未分配司机
                viewBind.linearTangCollection.visibility = View.GONE
            }
        } else {
            viewBind.viewTangAdditionalFreight.visibility = View.GONE
            viewBind.linearTangAdditionalFreight.visibility = View.GONE
            viewBind.linearTangFreightDestination.visibility = View.GONE
            viewBind.linearTangCollection.visibility = View.GONE
            viewBind.tvPriceDetail.visibility = View.GONE
        }
    }

    /**
     * Attaches a new TextWatcher on every call, and watchers attached earlier stay on the field.
     * Text reaches the callback only after it has passed both MoneyFilter steps unchanged.
     */
    private fun bindViewAndData(editText: EditText, callBack:EditCallBack, checkChangeAmount: Boolean = false) {
        editText.addTextChangedListener(
            object :
                TextWatcher {
                // Collects the field's text before every change, concatenated in order. The whole
                // buffer is passed to chargingNumPointLength2.
                val sbNoSign = StringBuilder() //边输入边存


                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    sbNoSign.append(editText.text.toString())
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // When a filter step rewrites the text, setText re-enters this method with the new
                // text and returns early. The callback then fires on that second pass with the
                // settled value.
                override fun afterTextChanged(s: Editable) {
                    val checkStr = s.toString()
                    // Clearing a field passes an empty string to the callback.
                    if (TextUtils.isEmpty(checkStr)) {
                        callBack.onBack("")
                        return
                    }
                    // 过滤出数据中double数据（过滤）
                    val filterStr: String = MoneyFilter.checkLengthNew(checkStr)
                    //过滤后的数据和原来不一样
                    if (filterStr != checkStr) {
                        editText.setText(filterStr)
                        editText.setSelection(filterStr.length)
                        return
                    }
                    val checkPointLength2Str: String =
                        MoneyFilter.chargingNumPointLength2(filterStr, sbNoSign.toString())
                    if (checkPointLength2Str != checkStr) {
                        editText.setText(checkPointLength2Str)
                        editText.setSelection(checkPointLength2Str.length)
                        return
                    }
                    callBack.onBack(checkPointLength2Str)
                }
            })
    }

    /**
     * The first argument is 1 when additional freight is selected in the showFang layout. The
     * current model price and the source number go with it.
     */
    internal fun requestBidMoney() {
        freightVM.getBidMoney(
            if (viewBind.tvAdditionalFreightFang1.isSelected) 1 else 0,
            mFreightModel?.price.toString(),
            cargoSourceNumber ?: ""
        )
    }

    /**
     * Collects one amount string per fee type, using "0" when an entry's money is null and "" when
     * the type is absent. If a type appears twice, the last entry wins. For example, a type 2 fee
     * of 1500.0 is sent as "1500.0". The result feeds the serviceMoney observer and then
     * dealTotalMoney.
     */
    internal fun requestMoney() {

        mFreightModel?.apply {
            var freightFreightMoney = ""
            var freightDetentionMoney = ""
            var freightTransportMoney = ""
            var freightInfoFeeMoney = ""
            var freightPayBackMoney = ""
            var freightSureMoney =""
            cargoSourceFee?.forEach {
                when (it.freightType) {
                    2 -> {
                        freightTransportMoney = "${it.freightMoney ?: "0"}"
                    }
                    3 -> {
                        freightFreightMoney = "${it.freightMoney ?: "0"}"
                    }
                    61 -> {
                        //运费扣款
                        freightSureMoney = "${it.freightMoney ?: "0"}"
                    }
                    4 -> {
                        //回单
                        freightPayBackMoney = "${it.freightMoney ?: "0"}"
                    }
                    5 -> {
                        //加油
                        freightDetentionMoney = "${it.freightMoney ?: "0"}"
                    }
                    62 -> {
                        freightInfoFeeMoney = "${it.freightMoney ?: "0"}"
                    }
                }
            }
            freightVM.requestServiceMoney(
                freightFreightMoney,
                freightTransportMoney,
                freightDetentionMoney,
                freightPayBackMoney,
                freightInfoFeeMoney,
                freightSureMoney,
                this
            )
        }

    }

    override fun needTransparentStatusBar(): Boolean = true

}
