/*
 * Lets the user choose extra services for an order and hands the choices back to the caller. The
 * choices are a receipt type, the floor, discharge and warehouse tag groups, a notice switch, a
 * declared value for insurance, and a remark. On create, it moves the send address, the unload
 * address and any earlier result from BitDataManager into ValueServiceVM, wires the views,
 * observes the view model's LiveData and, if a send address exists, starts the config requests.
 * Observers fill the adapters and switches from server data merged with the earlier result, and
 * switch or tag changes are recorded in mapService through changeServiceTypeData. Confirming
 * checks mapService, folds it into serviceValueResult, stores a copy under VALUE_SERVICE_RESULT
 * and finishes with RESULT_OK.
 */
package com.lanvozo.shipper.page.trivial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.activity.trivial.adapter.MultipleChooseAdapter
import com.lanvozo.shipper.activity.trivial.adapter.SelectItemListener
import com.lanvozo.shipper.activity.trivial.adapter.SelectableAdapter
import com.lanvozo.shipper.activity.trivial.adapter.StatusChangeListener
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.zero.AddressInfo
import com.lanvozo.shipper.bean.zero.SelectServiceTypeInfo
import com.lanvozo.shipper.bean.zero.ServiceValueResult
import com.lanvozo.shipper.bean.zero.TypeContentEntity
import com.lanvozo.shipper.databinding.ActivityValueServiceBinding
import com.lanvozo.shipper.page.trivial.vm.ValueServiceVM
import com.lanvozo.shipper.utils.BitDataManager
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.textChangeFlow
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weldevo.base.utils.ClientUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ValueServiceActivity : JBaseActivity() {

    companion object {
        /**
         * Shared key in BitDataManager: initView reads an incoming result under it, and
         * buildValueResult stores the outgoing result under the same key.
         */
        const val VALUE_SERVICE_RESULT = "value_service_result"
        /**
         * Upper bound for the declared value. The price field rewrites larger input to this
         * number, so typing 3000001 becomes 3000000.
         */
        val MAX_PRICE = 3000000L
    }

    /**
     * One dialog instance serves every receipt-type pick. The listener set in initView either
     * commits the tapped position or rolls the selection back.
     */
    private val receiptInfoDialog = ReceiptInfoDialog()

    /** 已确认选中的回单类型位置 */
    var catchPosition = -1
    /**
     * Assigned in onCreate before initView runs, because initView and every later callback read
     * it.
     */
    lateinit var valueServiceVM: ValueServiceVM

    /**
     * Position last tapped in the receipt list. It is held here until the receipt dialog confirms
     * and copies it into catchPosition.
     */
    private var clickPosition = -1
    /**
     * True when the tapped item is already the confirmed one. In that case onBeforeSelect returns
     * false and dialog cancel skips the rollback.
     */
    private var isSamePosition = false

    /**
     * 为 true 时隐藏保价区域
     */
    private var isTrivialAssign = false
    /**
     * The binding is inflated on first access. NONE skips locking, so it is only reached from the
     * UI thread, as all code here does.
     */
    val viewBind: ActivityValueServiceBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityValueServiceBinding.inflate(layoutInflater)
    }

    /**
     * initView has to run before addObserver, because it fills the view model from BitDataManager
     * and creates the adapters that the observers fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)

        // Scoped to this activity, so the same view model and its serviceValueResult survive
        // configuration changes.
        valueServiceVM = ViewModelProvider(this)[ValueServiceVM::class.java]
        initView()
        addObserver()
        requestNetData()
    }

    private fun initView() {
        jmToolBar.setTitle("增值服务")
        // A missing extra defaults to false, which keeps the insurance section visible.
        isTrivialAssign = intent.getBooleanExtra("isTrivialAssign", false)

        // Send and unload addresses stored under ContactAddressInfoActivity's keys are moved into
        // the view model. requestNetData and requestInsuredPrice read them from there.
        if (BitDataManager.getInstance().hasKey(ContactAddressInfoActivity.SEND_ADDRESS_INFO)) {
            valueServiceVM.sendAddressInfo =
                BitDataManager.getInstance()
                    .remove(ContactAddressInfoActivity.SEND_ADDRESS_INFO) as AddressInfo
        }

        if (BitDataManager.getInstance().hasKey(ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO)) {
            valueServiceVM.unloaddAddressInfo =
                BitDataManager.getInstance()
                    .remove(ContactAddressInfoActivity.UNLOAD_ADDRESS_INFO) as AddressInfo
        }

        // An earlier result, if present, replaces the view model's result. The observers then use
        // it to restore the receipt type, tags, switches, price and remark.
        if (BitDataManager.getInstance().hasKey(VALUE_SERVICE_RESULT)) {
            valueServiceVM.serviceValueResult =
                BitDataManager.getInstance().remove(VALUE_SERVICE_RESULT)
                        as ServiceValueResult
        }

        // Must come before the switch listeners, because those listeners call
        // changeServiceTypeData, which reads the adapters.
        initAdapter()

        // On confirm, the tapped position becomes the confirmed one. On cancel, unless the
        // confirmed item itself was tapped, catchPosition is passed to changItemRangeState to
        // bring back the previous selection.
        receiptInfoDialog.setInfoConfirmListener(object : ReceiptInfoConfirmListener {

            override fun onInfoConfirm() {
                catchPosition = clickPosition
            }

            override fun onCancelDialog() {
                if (!isSamePosition) {
                    typeAdapter?.changItemRangeState(catchPosition)
                }
            }
        })
        // Setting isTrivialAssign to true removes the insurance section from the layout.
        viewBind.insureContent.visibility = if (isTrivialAssign) View.GONE else View.VISIBLE
        // Each switch shows or hides its group and records its state. Turning a switch off keeps
        // the group's entry in mapService with openIs 2 instead of removing it.
        viewBind.switchFloor.setOnCheckedChangeListener { _, isChecked ->
            viewBind.floorGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
            changeServiceTypeData("floorAdapter", isChecked)
        }

        viewBind.switchDischarge.setOnCheckedChangeListener { _, isChecked ->
            viewBind.dischargeGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
            changeServiceTypeData("dischargeAdapter", isChecked)
        }

        viewBind.switchWarehouse.setOnCheckedChangeListener { _, isChecked ->
            viewBind.warehouseGroup.visibility = if (isChecked) View.VISIBLE else View.GONE
            changeServiceTypeData("warehouseAdapter", isChecked)
        }
        viewBind.switchNotice.setOnCheckedChangeListener { _, isChecked ->
            viewBind.tvContent4.visibility = if (isChecked) View.VISIBLE else View.GONE
            changeServiceTypeData("notice", isChecked)
        }

        // Only the last text after 300 ms without changes is handled. An empty field resets the
        // label and clears insuredPrice.
        viewBind.etPrice.textChangeFlow()
            .debounce(300)
            .onEach { str ->
                if (str.isNullOrEmpty()) {
                    viewBind.tvInsured.text = "2.0 元"
                    valueServiceVM.serviceValueResult.insuredPrice = null
                } else {
                    // An over-limit value is replaced with MAX_PRICE. That setText emits again, so
                    // 3000000 then passes through the else branch and requests a price.
                    if (str.toString().toLong() > MAX_PRICE) {
                        viewBind.etPrice.setText(MAX_PRICE.toString())
                        viewBind.etPrice.setSelection(MAX_PRICE.toString().length)
                    } else {

                        requestInsuredPrice()
                    }
                }
            }
            .launchIn(MainScope())

        viewBind.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the remark in the result on every edit. A null Editable is stored as an
                // empty string.
                valueServiceVM.serviceValueResult.remark = s?.toString() ?: ""
            }
        })

        // Runs after the watcher is attached, so the restored remark is also written back through
        // afterTextChanged, unchanged.
        viewBind.etRemark.setText(valueServiceVM.serviceValueResult.remark)
        viewBind.btnConfig.clickWithTrigger {
            buildValueResult()
        }

        viewBind.tvPriceTips.clickWithTrigger {
            // Hides the keyboard first. The dialog is then shown 100 ms later from a coroutine, so
            // it opens after the hide request.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(viewBind.etPrice.windowToken, 0)
            MainScope().launch {
                delay(100)
                // tipsType selects which tips the shared dialog shows: 1 here, 2 for tvTips.
                ValueBottomTipsDialog().apply {
                    tipsType = 1
                }.show(supportFragmentManager, "price")
            }
        }

        viewBind.tvTips.clickWithTrigger {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(viewBind.etPrice.windowToken, 0)
            MainScope().launch {
                delay(100)
                ValueBottomTipsDialog().apply {
                    tipsType = 2
                }.show(supportFragmentManager, "pic")
            }
        }


        // Dials whatever number the phone observer put into tvCall.
        viewBind.tvCall.clickWithTrigger {
            ClientUtils.call(this, viewBind.tvCall.text.toString())
        }
    }

    /**
     * Created in initAdapter. The strings "floorAdapter", "dischargeAdapter" and
     * "warehouseAdapter" name these adapters as keys in mapServiceType and mapService.
     */
    var dischargeAdapter: MultipleChooseAdapter<TypeContentEntity>? = null
    var warehouseAdapter: MultipleChooseAdapter<TypeContentEntity>? = null
    var floorAdapter: MultipleChooseAdapter<TypeContentEntity>? = null
    var typeAdapter: SelectableAdapter? = null

    /**
     * 初始化布局
     */
    private fun initAdapter() {
        val itemDecoration = SpaceItemDecoration(50)
        viewBind.typeList.addItemDecoration(itemDecoration)
        typeAdapter = SelectableAdapter(mutableListOf()).apply {
            setOnSelectItemListener(object : SelectItemListener {
                // Returns whether the selection may go ahead, which is false when the confirmed
                // item is tapped again. Other types only record clickPosition; their commit waits
                // for the receipt dialog.
                override fun onBeforeSelect(position: Int): Boolean {
                    clickPosition = position
                    isSamePosition = catchPosition == position
                    // 编号为 "1" 的类型无需填写回单信息，其余类型弹出回单信息框
                    return if (getItem(position).number == "1") {
                        catchPosition = position
                        !isSamePosition
                    } else {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as
                                InputMethodManager
                        imm.hideSoftInputFromWindow(viewBind.etPrice.windowToken, 0)

                        MainScope().launch {
                            delay(100)
                            // Opens the receipt dialog after the keyboard hide request, using the
                            // same 100 ms delay as the tips dialogs.
                            showReceiptDialog()
                        }
                        !isSamePosition
                    }
                }

                // Mirrors the item's checked state into receiptType; unchecking leaves no receipt
                // type.
                override fun onSelectItem(isChecked: Boolean, position: Int) {

                    if (isChecked) {
                        valueServiceVM.serviceValueResult.receiptType = typeAdapter?.getItem(position)
                    } else {
                        valueServiceVM.serviceValueResult.receiptType = null
                    }
                }
            })
        }.also {
            viewBind.typeList.adapter = it
        }

        // Any tag toggle saves the whole group again through changeServiceTypeData with the
        // default isChecked of true.
        floorAdapter = MultipleChooseAdapter<TypeContentEntity>(mutableListOf()).also {
            it.setOnStatusChangeListener(object : StatusChangeListener {
                override fun onStatusChange(isChecked: Boolean, item: Any) {
                    changeServiceTypeData("floorAdapter")
                }
            })
        }

        dischargeAdapter =
            MultipleChooseAdapter<TypeContentEntity>(mutableListOf()).also {
                it.setOnStatusChangeListener(object : StatusChangeListener {
                    override fun onStatusChange(isChecked: Boolean, item: Any) {
                        changeServiceTypeData("dischargeAdapter")
                    }
                })

            }

        warehouseAdapter = MultipleChooseAdapter<TypeContentEntity>(mutableListOf())
            .also {
                it.setOnStatusChangeListener(object : StatusChangeListener {
                    override fun onStatusChange(isChecked: Boolean, item: Any) {
                        changeServiceTypeData("warehouseAdapter")
                    }
                })
            }

        // Row direction with wrap lays the tags out left to right and moves them to new lines as
        // needed.
        viewBind.rlFloor.addItemDecoration(FlexboxSpaceDecoration())
        viewBind.rlFloor.layoutManager = FlexboxLayoutManager(this,
            FlexDirection.ROW, FlexWrap.WRAP)
        viewBind.rlFloor.adapter = floorAdapter
        viewBind.rlDischarge.addItemDecoration(FlexboxSpaceDecoration())
        viewBind.rlDischarge.layoutManager = FlexboxLayoutManager(this,
            FlexDirection.ROW, FlexWrap.WRAP)
        viewBind.rlDischarge.adapter = dischargeAdapter
        viewBind.rlWarehouse.addItemDecoration(FlexboxSpaceDecoration())
        viewBind.rlWarehouse.layoutManager = FlexboxLayoutManager(this,
            FlexDirection.ROW, FlexWrap.WRAP)
        viewBind.rlWarehouse.adapter = warehouseAdapter
    }

    private fun addObserver() {

        valueServiceVM.receiptTypeList.observe(this) { data ->
            data.hand {
                // Marks the server type whose number equals the saved receiptType number. Numbers
                // are compared as ints, so "01" matches "1". A match sets catchPosition and
                // replaces receiptType with the server entity.
                it.forEachIndexed { index, typeContentEntity ->
                    val selectedNumber = valueServiceVM.serviceValueResult.receiptType?.number
                    typeContentEntity.isChecked = selectedNumber != null &&
                            typeContentEntity.number.toInt() == selectedNumber.toInt()
                    if (typeContentEntity.isChecked) {
                        catchPosition = index
                        valueServiceVM.serviceValueResult.receiptType = typeContentEntity
                    }
                }
                // With no match, the first type is preselected only when there are at least two
                // types. A single-type list is left unselected.
                if (catchPosition == -1 && it.size > 1) {
                    it[0].isChecked = true
                    catchPosition = 0
                    valueServiceVM.serviceValueResult.receiptType = it[0]
                }
                // The list is handed over only after the flags are set, so the adapter shows the
                // restored selection.
                typeAdapter?.setNewInstance(it.toMutableList())
            }
        }
        valueServiceVM.serviceConfig.observe(this) { data ->
            data.hand {
                // Shows the receipt fee from the service config.
                viewBind.tvMoney.text = "回单费：${it.receiptAmount}元"
            }
        }

        valueServiceVM.priceConfig.observe(this) { data ->
            data.hand {
                // Shows the rate and the minimum. The saved price is then written back into
                // etPrice, which goes through the debounced flow and requests the insured price
                // again; a null price leaves the field empty.
                viewBind.tvRate.text = "（费率${it.insuranceFactorPercent}%，" +
                        "最低${it.minClaimWorth}元）"

                viewBind.etPrice.setText(valueServiceVM.serviceValueResult.insuredPrice?.toString())
            }
        }

        valueServiceVM.phone.observe(this) { data ->
            data.hand {
                viewBind.tvCall.text = it
            }
        }

        valueServiceVM.insuredPrice.observe(this) { data ->
            data.hand {
                // Shows the insured price returned by the server.
                viewBind.tvInsured.text = "$it 元"
            }
        }
        valueServiceVM.serviceTypeList.observe(this) { data ->
            data.hand {
                // freightType picks the section: 14 is warehouse, 15 discharge, 16 floor and 17
                // notice; other types are ignored. Each section's tags are checked again from the
                // saved selectTagNameList.
                for (type in it) {
                    val selectServiceTypeInfo = getSelectServiceTypeInfo(type.freightType)
                    when (type.freightType) {
                        14 -> {
                            viewBind.tvTag6.text = type.serviceName
                            var isCheckedTag = false
                            val serviceList = mutableListOf<TypeContentEntity>().apply {
                                type.tagNameList.forEach { name ->
                                    this.add(TypeContentEntity(name).apply {
                                        this.isChecked =
                                            selectServiceTypeInfo?.selectTagNameList?.contains(
                                                name,
                                            )
                                                ?: false
                                        if (isChecked) {
                                            isCheckedTag = true
                                        }
                                    })
                                }
                            }
                            // If nothing was restored, the first tag is checked. For example, tags
                            // [A, B] with saved [C] end up with A checked.
                            if (!isCheckedTag && serviceList.isNotEmpty()) {
                                serviceList.first().isChecked = true
                            }
                            warehouseAdapter?.setNewInstance(serviceList)
                            // multipleChoice equal to 1 allows several tags at once; any other
                            // value means a single choice.
                            warehouseAdapter?.isMultiple = type.multipleChoice == 1
                            // Stores the server type under the adapter's key, so
                            // changeServiceTypeData can copy its code, name and freightType later.
                            valueServiceVM.mapServiceType.put("warehouseAdapter", type)
                            // The switch is on only when the saved entry has openIs 1. Its
                            // listener fires only if this changes the switch state, and only then
                            // is the group written to mapService.
                            viewBind.switchWarehouse.isChecked = selectServiceTypeInfo?.openIs == 1
                        }

                        15 -> {
                            viewBind.tvTag5.text = type.serviceName
                            var isCheckedTag = false
                            val serviceList = mutableListOf<TypeContentEntity>().apply {
                                type.tagNameList.forEach { name ->
                                    this.add(TypeContentEntity(name).apply {
                                        this.isChecked =
                                            selectServiceTypeInfo?.selectTagNameList?.contains(
                                                name,
                                            ) ?: false
                                        if (isChecked) {
                                            isCheckedTag = true
                                        }
                                    })
                                }
                            }
                            if (!isCheckedTag && serviceList.isNotEmpty()) {
                                serviceList.first().isChecked = true
                            }
                            dischargeAdapter?.setNewInstance(serviceList)
                            dischargeAdapter?.isMultiple = type.multipleChoice == 1
                            valueServiceVM.mapServiceType.put("dischargeAdapter", type)
                            viewBind.switchDischarge.isChecked =
                                selectServiceTypeInfo?.openIs == 1
                        }

                        16 -> {
                            viewBind.tvTag4.text = type.serviceName
                            var isCheckedTag = false
                            val serviceList = mutableListOf<TypeContentEntity>().apply {
                                type.tagNameList.forEach { name ->
                                    this.add(TypeContentEntity(name).apply {
                                        this.isChecked =
                                            selectServiceTypeInfo?.selectTagNameList?.contains(
                                                name,
                                            )
                                                ?: false
                                        if (isChecked) {
                                            isCheckedTag = true
                                        }
                                    })
                                }
                            }
                            if (!isCheckedTag && serviceList.isNotEmpty()) {
                                serviceList.first().isChecked = true
                            }
                            floorAdapter?.setNewInstance(serviceList)
                            floorAdapter?.isMultiple = type.multipleChoice == 1
                            valueServiceVM.mapServiceType.put("floorAdapter", type)
                            viewBind.switchFloor.isChecked = selectServiceTypeInfo?.openIs == 1
                        }

                        17 -> {
                            viewBind.tvTag7.text = type.serviceName
                            // Notice has no tags, so only the type and the switch state are
                            // restored.
                            valueServiceVM.mapServiceType.put("notice", type)
                            viewBind.switchNotice.isChecked = selectServiceTypeInfo?.openIs == 1
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }


    /**
     * Looks up the earlier result's entry with this freightType. Returns null when the list is
     * null or nothing matches.
     */
    fun getSelectServiceTypeInfo(type: Int): SelectServiceTypeInfo? {
        return valueServiceVM.serviceValueResult.valueAddedRequestList?.find { info ->
            info.freightType == type
        }
    }

    /**
     * Creates or updates one group's SelectServiceTypeInfo in mapService. An existing entry is
     * reused, so repeated calls update it in place.
     */
    private fun changeServiceTypeData(typeKey: String, isChecked: Boolean = true) {


        val selectContentList = when (typeKey) {
            "floorAdapter" -> floorAdapter?.getCheckedData()
            "dischargeAdapter" -> dischargeAdapter?.getCheckedData()
            "warehouseAdapter" -> warehouseAdapter?.getCheckedData()
            "notice" -> null
            else -> null
        }
        val mapServiceType = when (typeKey) {
            "floorAdapter" -> valueServiceVM.mapServiceType.get("floorAdapter")
            "dischargeAdapter" -> valueServiceVM.mapServiceType.get("dischargeAdapter")
            "warehouseAdapter" -> valueServiceVM.mapServiceType.get("warehouseAdapter")
            "notice" -> valueServiceVM.mapServiceType.get("notice")
            else -> null
        }

        val info = valueServiceVM.mapService.get(typeKey) ?: SelectServiceTypeInfo()
        // Checked tags are joined with commas and split again. For example, [A, B] becomes "A,B"
        // and then [A, B]; an empty checked list gives "" and then null; notice has no list, so it
        // stays null.
        info.selectTagNameList = selectContentList?.joinToString(",") { item ->
            item.name
        }?.let {
            if (it.isNullOrEmpty()) null else it.split(",")
        }
        // These fields stay null until serviceTypeList has delivered the matching type.
        info.serviceCode = mapServiceType?.serviceCode
        info.serviceName = mapServiceType?.serviceName
        info.freightType = mapServiceType?.freightType
        // 1 means on and 2 means off. buildValueResult only checks tags for entries that are on.
        info.openIs = if (isChecked) 1 else 2
        valueServiceVM.mapService.put(typeKey, info)
    }


    /**
     * Every request needs the send address's lineType or pickUpId. Without a send address nothing
     * is requested and the lists stay empty.
     */
    private fun requestNetData() {
        val item = valueServiceVM.sendAddressInfo
        if (item != null) {
            valueServiceVM.requestReceiptType("${item.lineType}")
            valueServiceVM.requestServicetType("${item.lineType}")
            valueServiceVM.requestPriceConfig("${item.lineType}", item.pickUpId)
            valueServiceVM.requestServiceConfig(item.pickUpId, "${item.lineType}")
            valueServiceVM.requestPhoneConfig()
        }
    }


    private fun requestInsuredPrice() {
        val price = viewBind.etPrice.text.toString()
        // A zero value such as "0" clears insuredPrice instead of asking the server.
        if (price.isNotEmpty() && price.toDouble() != 0.0) {

            valueServiceVM.serviceValueResult.insuredPrice = price.toInt()
            val sendAddress = valueServiceVM.sendAddressInfo
            val unloadAddress = valueServiceVM.unloaddAddressInfo
            // The price is saved even when an address is missing, but the server is only asked
            // when both addresses exist.
            if (sendAddress != null && unloadAddress != null) {


                val map = mutableMapOf<String, Any?>()
                map["claimWorth"] = price.toDouble()
                // The street code is preferred; the area code is used when the street code is
                // empty. toCityId follows the same rule.
                map["fromCityId"] = if (sendAddress.matchStreetCode.isEmpty()) {
                    sendAddress.matchAreaCode
                } else {
                    sendAddress.matchStreetCode
                }
                map["toCityId"] = if (unloadAddress.matchStreetCode.isEmpty()) {
                    unloadAddress.matchAreaCode
                } else {
                    unloadAddress.matchStreetCode
                }
                // lineType comes from the unload address, while pickUpId comes from the send
                // address.
                map["lineType"] = unloadAddress.lineType
                map["pickUpId"] = sendAddress.pickUpId
                valueServiceVM.requestInsuredPrice((map as Map<String, Any>))
            }
        } else {
            valueServiceVM.serviceValueResult.insuredPrice = null
        }
    }

    private fun buildValueResult() {
        // Finds the first group, other than notice, that is switched on but has no tags.
        valueServiceVM.mapService.entries.find {


            val selectTagNameList = it.value.selectTagNameList
            val isOpen = it.value.openIs == 1
            val isContentEmpty = selectTagNameList == null || selectTagNameList.isEmpty()

            (isContentEmpty && isOpen && it.key != "notice")
        }?.also {
            // Shows a toast with that group's name. Because also is inline, return leaves
            // buildValueResult, so nothing is saved and the screen stays open.
            ToastUtils.showShort("请选择${it.value.serviceName}")

            return
        }
        // Every recorded group is sent, including the ones switched off with openIs 2.
        valueServiceVM.serviceValueResult.valueAddedRequestList =
            valueServiceVM.mapService.values.toList()

        // Receipt info is cleared when there is no receipt type or its number is 1. A null number
        // counts as "0", so that receipt info is kept.
        if (valueServiceVM.serviceValueResult.receiptType != null) {

            if ((valueServiceVM.serviceValueResult.receiptType?.number ?: "0").toInt() == 1) {
                valueServiceVM.clearReceiptInfo()
            }
        } else {
            valueServiceVM.clearReceiptInfo()
        }
        // The result and its receiptType are stored as fresh copies, so later edits to the view
        // model's result don't change them. Nested lists are still shared.
        BitDataManager.getInstance().putData(
            VALUE_SERVICE_RESULT,
            valueServiceVM.serviceValueResult.copy(
                receiptType = valueServiceVM.serviceValueResult.receiptType?.copy(),
            ),
        )
        // RESULT_OK carries no extras; the caller reads the result from BitDataManager under
        // VALUE_SERVICE_RESULT.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Called from the onBeforeSelect coroutine for every receipt type other than number "1".
     */
    fun showReceiptDialog() {
        receiptInfoDialog.show(supportFragmentManager, "receipt")
    }
}
