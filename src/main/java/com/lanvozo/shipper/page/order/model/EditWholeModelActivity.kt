/*
 * Lets the user create or edit a whole-vehicle shipping template. An optional "model_detail" extra
 * holds a template code and its detail wrapper; when present, it is unpacked into the shared
 * CreateWholeVM: goods info, chosen vehicle lengths and types, and start and end addresses.
 * Observers turn those values into the summary texts and the address adapter, and recompute
 * whether save is enabled. Dialogs and activities started through SimpResult write their results
 * back into the view model, so every edit reaches the screen through the same observers. Saving
 * first validates, then builds a parameter map and sends it through WholeModelRepository on the IO
 * dispatcher.
 */
package com.lanvozo.shipper.page.order.model

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack2
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.AddressItemBean
import com.lanvozo.shipper.bean.CargoInformation
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.bean.TemplateDetailBeanWrap
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.databinding.ActivityEditWholeModelBinding
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.create.AddAddressDialog
import com.lanvozo.shipper.page.order.create.AddressAdapter
import com.lanvozo.shipper.page.order.create.AddressItemDecoration
import com.lanvozo.shipper.page.order.create.CarTypeAndLengthDialog
import com.lanvozo.shipper.page.order.create.RemarkDialog
import com.lanvozo.shipper.page.order.create.TypeSelectListener
import com.lanvozo.shipper.page.order.create.WholeCarAddressEditActivity
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.order.model.repository.WholeModelRepository
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑整车发货模板
 */
class EditWholeModelActivity : JBaseActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE is used because only the
     * main thread reads it.
     */
    val viewBind: ActivityEditWholeModelBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEditWholeModelBinding.inflate(layoutInflater)
    }
    /**
     * Quick-input phrases for RemarkDialog, filled by the configRemark observer; the list stays
     * empty until that request answers.
     */
    val remarks = mutableListOf<String>()
    /**
     * Rows are start addresses, one separating row at divideIndex, then end addresses; with
     * divideIndex 2, rows 0 and 1 are starts and row 3 is end index 0.
     */
    val adapter = AddressAdapter()
    /**
     * Assigned in onCreate before initView, observer and initData run, since all three read it.
     */
    lateinit var mCreateWholeVM: CreateWholeVM
    /**
     * Kept as one instance so the car-info click can remove it before observing again; each
     * emission of carLengthList opens a new CarTypeAndLengthDialog.
     */
    var carObserver: Observer<MutableList<out MultipleAndMore>> = Observer {
        CarTypeAndLengthDialog().show(supportFragmentManager, "")
    }
    /**
     * Created on first use by update() and cancelled in onDestroy.
     */
    private val mMainScope by lazy {
        MainScope()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBind.root)
        // Order matters: observers are registered before initData writes the view model, so the
        // loaded template flows through them into the views.
        mCreateWholeVM = ViewModelProvider(this).get(CreateWholeVM::class.java)
        mCreateWholeVM.requestConfigRemark()
        initView()
        observer()

        initData()
    }

    val mWholeModelRepository = WholeModelRepository()
    /**
     * Without the extra, the title stays the add title and the view model is left empty for a new
     * template.
     */
    private fun initData() {
        val modelDetail: Pair<String, TemplateDetailBeanWrap>? =
            intent.getSerializableExtra("model_detail") as Pair<String, TemplateDetailBeanWrap>?

        jmToolBar.setTitle("添加发货模板")
        if(modelDetail != null) {
            jmToolBar.setTitle("编辑发货模板")
            var item = modelDetail.second
            var bean = modelDetail.second.mTemplateDetailBean
            // Only these five goods fields are carried over from the stored template.
            var saveGoodsInfo = SaveGoodsInfo().apply {
                this.customerInfo = bean.customerName
                this.name = bean.cargoName
                this.weight = bean.weight
                this.volume = bean.volume
                this.packageType = bean.packageType
            }
            viewBind.editOther.setText(bean.remark)
            mCreateWholeVM.saveGoodsInfo.value = saveGoodsInfo

            var carInfo = carInfoByBean(bean)
            // Types go into a plain list before lengths are set on the LiveData, so the length
            // observer that fires next already sees the types when it builds the car label.
            mCreateWholeVM.selectCarTypeList.addAll(carInfo.second)
            mCreateWholeVM.selectCarLengthList.value=carInfo.first.toMutableList()
            // The one address list holds both kinds: addressType 1 rows become start addresses and
            // 2 rows become end addresses, each keeping its stored order.
            mCreateWholeVM.startAddressLD.value = addressByBean(item.addressList.toMutableList(), 1).toMutableList()
            mCreateWholeVM.endAddressLD.value = addressByBean(item.addressList.toMutableList(), 2).toMutableList()
        }
    }

    /**
     * Returns an empty list when no entry has the requested type; fields are passed to the
     * AddressBean constructor by position.
     */
    private fun addressByBean(bean: MutableList<AddressItemBean>, addressType: Int): MutableList<AddressBean> {
        return bean.filter { it.addressType == addressType }.map {
            AddressBean(
                it.areaName,
                it.address,
                it.concatName,
                it.concatPhone,
                it.areaCode
            )
        }.toMutableList()
    }

    /**
     * Splits the comma-joined stored values into checked options, lengths first in the pair.
     * "4.2,6.8" gives two length entries; an empty vehicleType splits to one empty piece, which
     * becomes the 不限 option with clearOthers set.
     */
    private fun carInfoByBean(bean: TemplateDetailBean): Pair<MutableList<MultipleAndMore>, MutableList<MultipleAndMore>> {
        var carLength = bean.vehicleLength.split(",").map {
            MultipleAndMore().apply {
                checked = true
                showText = it
            }
        }.toMutableList()
        var carType = bean.vehicleType.split(",").map {
            MultipleAndMore().apply {
                checked = true
                showText = if (it.isEmpty()) "不限" else it
                clearOthers = showText == "不限"
            }
        }.toMutableList()
        return Pair(carLength,carType)
    }

    private fun observer() {
        // Rebuilds the car label from both selections, e.g. types "A" and lengths "6.8" give
        // "A/6.8米"; when both are empty the label and the button state are left unchanged.
        mCreateWholeVM.selectCarLengthList.observe(this) {
            var carLength = mCreateWholeVM.filterSelectLength(",")
            var carType = mCreateWholeVM.filterSelectCarType(",")
            if (!(carType.isEmpty() && carLength.isEmpty())) {
                viewBind.tvCarInfo.text = "$carType/${carLength}米"
                checkButtonStatus()
            }
        }
        mCreateWholeVM.configRemark.observe(this) {
            // A null or empty value keeps the previous phrases; otherwise the comma-separated
            // value replaces them.
            it.hand { data ->
                if (!data.value.isNullOrEmpty()) {
                    remarks.clear()
                    remarks.addAll(data.value!!.split(","))

                }

            }
        }

        // Builds "name,weight吨", then adds volume and package type when present; name "steel",
        // weight "10", empty volume and package "box" give "steel,10吨,box".
        mCreateWholeVM.saveGoodsInfo.observe(this) {
            if (it == null) {
                viewBind.tvThings.text = ""
            } else {
                var stringBuilder = StringBuilder("${it.name},${it.weight}吨")
                if (it.volume.isNotEmpty()) {
                    stringBuilder.append(",").append("${it.volume}方")
                }
                if (!it.packageType.isNullOrEmpty()) {
                    stringBuilder.append(",${it.packageType}")
                }

                viewBind.tvThings.text = stringBuilder
                checkButtonStatus()
            }
        }
        // Each address list change is pushed into the adapter before the button is rechecked,
        // because the check asks the adapter.
        mCreateWholeVM.startAddressLD.observe(this) {
            adapter.setStartAddress(it)
            checkButtonStatus()
        }
        mCreateWholeVM.endAddressLD.observe(this) {
            adapter.setEndAddress(it)
            checkButtonStatus()
        }
    }

    private fun initView() {
        adapter.mOnItemViewClick = object : AddressAdapter.OnItemViewClick {
            override fun onClick(view: View, position: Int) {
                var divideIndex = adapter.divideIndex()
                // Start rows open the editor in mode 2 with the row's address; since start rows
                // come first, the row position is also the index passed back.
                if (position < divideIndex) {
                    val indent =
                        WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                            this@EditWholeModelActivity,
                            2,
                            adapter.getAddressInfo(position)
                        )
                    SimpResult.getInstance().startActivityForResult(this@EditWholeModelActivity, indent) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            mCreateWholeVM.setOrAddStartAddress(
                                data!!.getParcelableExtra("addressBean")!!, position
                            )
                        }
                    }
                } else {
                    // End rows open the editor in mode 3; the index skips the start rows and the
                    // separator, so row 4 with divideIndex 2 updates end index 1.
                    val indent =
                        WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                            this@EditWholeModelActivity,
                            3,
                            adapter.getAddressInfo(position)
                        )
                    SimpResult.getInstance().startActivityForResult(this@EditWholeModelActivity, indent) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            mCreateWholeVM.setOrAddEndAddress(
                                data!!.getParcelableExtra("addressBean")!!,
                                position - divideIndex - 1
                            )
                        }
                    }
                }
            }

            override fun onChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.iv_add -> {
                        // Type 1 appends a blank start address, any other type a blank end
                        // address; blank rows have no area code, so check() rejects saving until
                        // they are filled.
                        var addAddressDialog = AddAddressDialog()
                        addAddressDialog.onTypeSelectListener = object : TypeSelectListener {
                            override fun onTypeSelectListener(type: Int) {
                                if (type == 1) {
                                    mCreateWholeVM.setOrAddStartAddress(AddressBean())

                                } else {
                                    mCreateWholeVM.setOrAddEndAddress(AddressBean())
                                }
                            }
                        }
                        addAddressDialog.show(supportFragmentManager, "")
                    }
                    R.id.iv_delete -> {
                        // The adapter converts the row position into the index within the start or
                        // end list.
                        if (position < adapter.divideIndex()) {
                            mCreateWholeVM.deleteStartOrEndAddress(true, adapter.getAddressIndex(position))
                        } else {
                            mCreateWholeVM.deleteStartOrEndAddress(false, adapter.getAddressIndex(position))
                        }
                    }
                    // Opens the saved-address list in select mode; the picked address replaces the
                    // clicked row, using the same start/end index mapping as a row click.
                    R.id.tv_address_list -> {
                        val intent = Intent(this@EditWholeModelActivity, WholeAddressActivity::class.java)
                        intent.putExtra("select_address_type", true)
                        SimpResult.getInstance().startActivityForResult(this@EditWholeModelActivity, intent) { resultCode, data ->
                            if (resultCode == RESULT_OK) {
                                var divideIndex = adapter.divideIndex()
                                if (position < divideIndex) {
                                    mCreateWholeVM.setOrAddStartAddress(
                                        data!!.getParcelableExtra<WholeAddress>("select_address")!!
                                            .toAddressBean(), position
                                    )
                                } else {
                                    mCreateWholeVM.setOrAddEndAddress(
                                        data!!.getParcelableExtra<WholeAddress>("select_address")!!
                                            .toAddressBean(),
                                        position - divideIndex - 1
                                    )

                                }
                            }
                        }
                    }
                }
            }
        }
        viewBind.recyclerView.adapter = adapter
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.addItemDecoration(AddressItemDecoration(ScreenUtils.dip2px(this@EditWholeModelActivity, 10F)))
        // Saving runs only after check() passes; clickWithTrigger guards the button against
        // repeated taps.
        viewBind.btnSave.clickWithTrigger {
            if (check()) {
                update()
            }

        }
        // The dialog starts with the trimmed current remark and the quick phrases; its callback
        // closes it and writes the chosen text back.
        viewBind.shapeRemark.clickWithTrigger {
            val remarkDialog = RemarkDialog()
            remarkDialog.inputData = viewBind.editOther.text.toString().trim()
            remarkDialog.quickInputStrs = remarks
            remarkDialog.hintStr = "选填，司机可见，最多50个字"
            remarkDialog.callBack = object : CallBack2<BottomSheetDialogFragment, String> {
                override fun call(t: BottomSheetDialogFragment, t1: String) {
                    t.dismiss()
                    viewBind.editOther.setText(t1)
                }
            }
            remarkDialog.show(supportFragmentManager, "")
        }
        // On the first tap the options are requested and the dialog opens once they arrive;
        // removing before observing keeps repeated taps from stacking observers and opening
        // several dialogs. Later taps reuse the cached list.
        viewBind.tvCarInfo.clickWithTrigger {
            if (mCreateWholeVM.carLengthList.value == null) {
                mCreateWholeVM.getcarInfo()
                mCreateWholeVM.carLengthList.removeObserver(carObserver)
                mCreateWholeVM.carLengthList.observe(this@EditWholeModelActivity, carObserver)
            } else {
                carObserver.onChanged(mCreateWholeVM.carLengthList.value!!)
            }
        }
        viewBind.tvThings.clickWithTrigger {

            // With no goods chosen yet, the page receives a CargoInformation of empty strings.
            val cargoInformation = if (mCreateWholeVM.saveGoodsInfo.value != null) {
                var goodsInfo = mCreateWholeVM.saveGoodsInfo.value!!
                CargoInformation(
                    cargoName = goodsInfo.name,
                    weight = goodsInfo.weight,
                    volume = goodsInfo.volume,
                    customerName = goodsInfo.customerInfo,
                    packageType = goodsInfo.packageType
                )
            } else {
                CargoInformation("", "", "", "", "")
            }
            // The current goods are passed as JSON under "cargoInformation" to the Flutter cargo
            // page route.
            var cargoInformationStr = Gson().toJson(cargoInformation)
            val builder =
                WholeFlutterActivity
                    .WholeFlutterEngineIntentBuilder("native/module.ui/ui/whole_deliver/cargo_information/cargo_info_page")

            val params = Bundle()
            params.putString("cargoInformation", cargoInformationStr)
            val starter = builder.addParam(params).build(this@EditWholeModelActivity)
            SimpResult.getInstance().startActivityForResult(this@EditWholeModelActivity, starter) { resultCode, data ->
                if (resultCode == RESULT_OK && data != null) {
                    val result = data.getParcelableExtra<CargoInformation>("cargoInformation")!!
                    if (result != null) {
                        // Null fields become empty strings and orderNumber is also set from
                        // customerName; the new value refreshes the goods text through its
                        // observer.
                        mCreateWholeVM.saveGoodsInfo.value = SaveGoodsInfo().apply {
                            name = result.cargoName ?: ""
                            weight = result.weight ?: ""
                            volume = result.volume ?: ""
                            customerInfo = result.customerName ?: ""
                            orderNumber = result.customerName ?: ""
                            packageType = result.packageType ?: ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Enabled only when the car label and goods label are non-empty and the adapter reports every
     * address as edited.
     */
    private fun checkButtonStatus() {
        viewBind.btnSave.isEnabled =
            (viewBind.tvCarInfo.text.isNotEmpty() && viewBind.tvThings.text.isNotEmpty() && adapter.addressIsAllEdit())
    }

    private fun update() {
        mMainScope.launch {
            // The whole build-and-send runs inside runCatching on IO, so any exception, including
            // a missing goods value hitting !!, ends as a failure toast rather than a crash.
            var request = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    val modelDetail: Pair<String, TemplateDetailBeanWrap>? =
                        this@EditWholeModelActivity.intent.getSerializableExtra("model_detail") as Pair<String, TemplateDetailBeanWrap>?
                    val params = mutableMapOf<String, Any>()
                    // templateCode is sent only when editing an existing template.
                    if(modelDetail!=null) {
                        params.put("templateCode",modelDetail.first)
                    }
                    mCreateWholeVM.saveGoodsInfo.value!!.apply {
                        params["customerName"] = customerInfo
                        params["cargoName"] = name
                    }
                    // A fixed value of 10 is sent on every save.
                    params["transportBizType"] = 10
                    mCreateWholeVM.saveGoodsInfo.value!!.apply {
                        params["weight"] = weight
                        params["volume"] = volume
                        params["packageType"] = packageType
                    }
                    params["vehicleLength"] = mCreateWholeVM.filterSelectLength(",")
                    params["vehicleType"] = mCreateWholeVM.filterSelectCarType(",")
                    // A blank remark after trimming is left out of the request.
                    var remarkStr = viewBind.editOther.text.toString().trim()
                    if (remarkStr.isNotEmpty()) {
                        params["remark"] = remarkStr
                    }
                    params["addressList"] = createAddressList()

                    mWholeModelRepository.update(params)

                }
            }
            // Back on the main thread, since MainScope uses the main dispatcher; success closes
            // the screen.
            request.onSuccess {
                ToastUtils.showShort("更新成功")
                finish()
            }
            request.onFailure {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Starts are listed before ends. Among starts the first gets addressAttribute 1; among ends
     * the last does. Two starts and three ends give 1,2 then 2,2,1.
     */
    fun createAddressList(): MutableList<MutableMap<String, Any?>> {
        val addressList = mutableListOf<MutableMap<String, Any?>>()
        var startAddress = adapter.getStartAddress()
        var endAddress = adapter.getEndAddress()
        for(i in 0 until startAddress.size) {
            val addressMap = mutableMapOf<String, Any?>()
            addressList.add(addressMap)
            addressMap["addressType"] = 1
            addressMap["addressAttribute"] = if (i == 0) 1 else 2
            addressMap["areaCode"] = startAddress[i].adCode
            addressMap["areaName"] = startAddress[i].city
            addressMap["address"] = startAddress[i].address
            addressMap["concatName"] = startAddress[i].contact
            addressMap["concatPhone"] = startAddress[i].phone
        }
        for(i in 0 until endAddress.size) {
            val addressMap = mutableMapOf<String, Any?>()
            addressList.add(addressMap)
            addressMap["addressType"] = 2
            addressMap["addressAttribute"] = if (i == endAddress.size - 1) 1 else 2
            addressMap["areaCode"] = endAddress[i].adCode
            addressMap["areaName"] = endAddress[i].city
            addressMap["address"] = endAddress[i].address
            addressMap["concatName"] = endAddress[i].contact
            addressMap["concatPhone"] = endAddress[i].phone
        }
        return addressList
    }

    private fun check(): Boolean {
        // The first address without an area code stops validation, with start addresses checked
        // before end addresses.
        adapter.getStartAddress().forEach {
            if (it.adCode.isNullOrEmpty()) {
                ToastUtils.showShort("请补全装货信息")
                return false
            }
        }
        adapter.getEndAddress().forEach {
            if (it.adCode.isNullOrEmpty()) {
                ToastUtils.showShort("请补全卸货信息")
                return false
            }
        }
        // Lengths come from the LiveData and types from the plain list; both need at least one
        // entry.
        if (mCreateWholeVM.selectCarLengthList.value.isNullOrEmpty()
            || mCreateWholeVM.selectCarTypeList.isEmpty()
        ) {
            ToastUtils.showShort("请选择车型车长")
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutine started by update() once the activity is destroyed.
        mMainScope.cancel()
    }
}
