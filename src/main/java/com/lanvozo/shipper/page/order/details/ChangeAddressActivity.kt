/*
 * Lets the user edit an order's loading and unloading addresses, the loading and unloading times
 * and a reason text, using three view models. onCreate gets the view models, registers the list
 * observers in initObserve and wires the views in initView. When an order number was passed, it
 * then fetches the order detail, and setAddress copies that detail into the CreateWholeVM start
 * and end lists. Those two LiveData lists are the shared state: row clicks, the edit and
 * address-list screens and the add dialog all write into them, and their observers push each
 * change to the adapter and re-post the price.
 */
package com.lanvozo.shipper.page.order.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.OrderDetailBean
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.databinding.ActivityChangeAddressBinding
import com.lanvozo.shipper.page.order.create.AddAddressDialog
import com.lanvozo.shipper.page.order.create.AddressAdapter
import com.lanvozo.shipper.page.order.create.AddressItemDecoration
import com.lanvozo.shipper.page.order.create.NormalSelectDialog
import com.lanvozo.shipper.page.order.create.SelectListener
import com.lanvozo.shipper.page.order.create.TypeSelectListener
import com.lanvozo.shipper.page.order.create.WholeCarAddressEditActivity
import com.lanvozo.shipper.page.order.create.vm.CreateWholeVM
import com.lanvozo.shipper.page.order.details.vm.ChangeAddressVM
import com.lanvozo.shipper.page.order.details.vm.OrderDetailVM
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.result.SimpResult
import java.util.Calendar
import java.util.Date

class ChangeAddressActivity : JBaseActivity() {

    private lateinit var addressVM: ChangeAddressVM
    lateinit var mCreateWholeVM: CreateWholeVM
    private lateinit var mOrderDetailVM: OrderDetailVM

    private lateinit var addressAdapter: AddressAdapter

    /**
     * Built on first access without locking, since the binding is only touched from the main
     * thread.
     */
    private val viewBind: ActivityChangeAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangeAddressBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Both start overloads launch with this code, so the caller's onActivityResult can
         * recognise this screen.
         */
        const val REQUEST_CODE: Int = 33
        const val ORDER_NUMBER = "orderNumber"

        fun start(activity: Activity, orderNumber: String) {
            val intent = Intent(activity, ChangeAddressActivity::class.java)
            intent.putExtra(ORDER_NUMBER, orderNumber)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Without an order number no detail is fetched, so the lists show only what CreateWholeVM
         * holds from its own initial values.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ChangeAddressActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun needTransparentStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)

        val orderNumber = intent.getStringExtra(ORDER_NUMBER)

        addressVM = ViewModelProvider(this).get(ChangeAddressVM::class.java)
        mCreateWholeVM = ViewModelProvider(this).get(CreateWholeVM::class.java)
        mOrderDetailVM = ViewModelProvider(this).get(OrderDetailVM::class.java)

        // initObserve runs before addressAdapter is assigned in initView. This works because
        // lifecycle-bound LiveData observers are only called once the activity is started, which
        // is after onCreate returns.
        initObserve()
        initView()
        // The number is handed to the view model before the fetch is started.
        orderNumber?.let { mOrderDetailVM.initOrderNumber(orderNumber);mOrderDetailVM.getOrderDetail() }
    }


    fun initView() {
        // Only the success callback is supplied, and it rebuilds the address lists from the
        // fetched detail.
        mOrderDetailVM.orderDetailLD.observe(this) {
            it.hand(object : RemoteDataCall<OrderDetailBean> {
                override fun successCall(data: OrderDetailBean) {
                    setAddress(data)

                }
            })
        }

        viewBind.toolbar.clickWithTrigger {
            finish()
        }
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.addItemDecoration(
            AddressItemDecoration(ScreenUtils.dip2px(this, 10F))
        )
        addressAdapter = AddressAdapter()
        viewBind.recyclerView.adapter = addressAdapter
        addressAdapter.mOnItemViewClick = (object : AddressAdapter.OnItemViewClick {
            override fun onClick(view: View, position: Int) {
                // Rows before divideIndex are start addresses, the row at divideIndex is the
                // divider, and later rows are end addresses. For example, with two start addresses
                // divideIndex is 2, and row 1 edits start address 1.
                val divideIndex = addressAdapter.divideIndex()
                if (position < divideIndex) {
                    val addressList = mCreateWholeVM.startAddressLD.value!!
                    // The edit screen gets 2 for start-list rows and 3 for end-list rows, together
                    // with the address being edited.
                    val indent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@ChangeAddressActivity, 2, addressList[position]
                    )
                    SimpResult.getInstance().startActivityForResult(
                        this@ChangeAddressActivity, indent
                    ) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            // On RESULT_OK the returned intent must carry an addressBean extra,
                            // because both the intent and the extra are force-unwrapped. The
                            // result replaces the entry at the same index.
                            val addressBean =
                                data!!.getParcelableExtra<AddressBean>("addressBean")!!
                            mCreateWholeVM.setOrAddStartAddress(addressBean, position)

                        }
                    }
                } else {
                    // end addresses are listed after the divider row
                    val addressList = mCreateWholeVM.endAddressLD.value!!
                    // Continuing the example with divideIndex 2, row 4 maps to end address 4 - 2 -
                    // 1 = 1.
                    val indent = WholeCarAddressEditActivity.wholeCarAddressEditIndent(
                        this@ChangeAddressActivity, 3,
                        addressList[position - divideIndex - 1]
                    )
                    SimpResult.getInstance().startActivityForResult(
                        this@ChangeAddressActivity, indent
                    ) { resultCode, data ->
                        if (resultCode == RESULT_OK) {
                            val addressBean =
                                data!!.getParcelableExtra<AddressBean>("addressBean")!!
                            mCreateWholeVM.setOrAddEndAddress(
                                addressBean,
                                position - divideIndex - 1
                            )
                        }
                    }
                }
            }

            override fun onChildClick(view: View, position: Int) {
                when (view.id) {
                    R.id.iv_add -> {
                        // The dialog reports a type: 1 appends a blank start address and any other
                        // value appends a blank end address. The list observer then refreshes the
                        // adapter.
                        val dialog = AddAddressDialog()
                        dialog.onTypeSelectListener = (object : TypeSelectListener {
                            override fun onTypeSelectListener(type: Int) {
                                if (type == 1) {
                                    mCreateWholeVM.setOrAddStartAddress(
                                        AddressBean()
                                    )
                                } else {
                                    mCreateWholeVM.setOrAddEndAddress(
                                        AddressBean()
                                    )
                                }
                            }
                        })
                        dialog.show(supportFragmentManager, "")
                    }
                    R.id.iv_delete -> {
                        // The adapter's getAddressIndex turns the row position into an index
                        // within the start or end list, and the boolean tells the view model which
                        // list to delete from.
                        if (position < addressAdapter.divideIndex()) {
                            mCreateWholeVM.deleteStartOrEndAddress(
                                true,
                                addressAdapter.getAddressIndex(position)
                            )
                        } else {
                            mCreateWholeVM.deleteStartOrEndAddress(
                                false,
                                addressAdapter.getAddressIndex(position)
                            )
                        }
                    }
                    R.id.tv_address_list -> {
                        val intent =
                            Intent(this@ChangeAddressActivity, WholeAddressActivity::class.java)
                        // This flag opens the address book in picking mode. The chosen
                        // WholeAddress comes back under select_address and is converted to an
                        // AddressBean.
                        intent.putExtra("select_address_type", true)
                        SimpResult.getInstance().startActivityForResult(
                            this@ChangeAddressActivity,
                            intent
                        ) { resultCode, data ->
                            if (resultCode == RESULT_OK) {
                                // divideIndex is read again when the result arrives, but position
                                // is the row that was tapped when the picker opened.
                                val divideIndex = addressAdapter.divideIndex()
                                if (position < divideIndex) {
                                    val addressBean =
                                        data!!.getParcelableExtra<WholeAddress>("select_address")!!
                                            .toAddressBean()
                                    mCreateWholeVM.setOrAddStartAddress(
                                        addressBean,
                                        position
                                    )
                                } else {
                                    val addressBean =
                                        data!!.getParcelableExtra<WholeAddress>("select_address")!!
                                            .toAddressBean()
                                    mCreateWholeVM.setOrAddEndAddress(
                                        addressBean,
                                        position - divideIndex - 1
                                    )
                                }
                            }
                        }
                    }
                }
            }

        })


        viewBind.tvLoadAddressTime.clickWithTrigger {
            showStartTimeDialog()
        }

        viewBind.tvUnLoadAddressTime.clickWithTrigger {

            // The earliest unloading time is the loading time, or now if none is set, plus the
            // route duration in seconds (0 when no distance result exists). For example, loading
            // at 08:00 with a duration of 7200 gives 10:00.
            val startCalendar = Calendar.getInstance()
            val startTime = mCreateWholeVM.startTimeLD.value

            startTime?.let {
                startCalendar.timeInMillis = it.time
            }

            val rd = mCreateWholeVM.mPreDistanceBeanLD.value
            val duration = rd?.data?.duration ?: 0
            startCalendar.add(Calendar.SECOND, duration.toInt())

            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = startCalendar.timeInMillis
            // The latest choice is ten days after that earliest one, so in the example it is 10:00
            // ten days later.
            endCalendar.add(Calendar.DAY_OF_YEAR, 10)

            val dialog = NormalSelectDialog().apply {
                title = "卸货时间"
                isTimeDialog = true
                selectedDate = mCreateWholeVM.xiehuoTime.value
                this.startTime = startCalendar.time
                this.endTime = endCalendar.time
                onSelectListener = (object : SelectListener {
                    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
                        // a time picker always hands on its date
                        if (date == null) return

                        val startTime = mCreateWholeVM.startTimeLD.value
                        // The unloading time must be strictly after the loading time, so a time
                        // equal to the loading time also gets the toast and is not stored.
                        if (startTime != null && !startTime.before(date)) {
                            ToastUtils.showShort("卸货时间不能早于发货时间")
                            return
                        }
                        mCreateWholeVM.xiehuoTime.value = date

                    }
                })
            }

            dialog.show(supportFragmentManager, "")
        }

        // The limit appears only in the counter label.
        val maxLength = 150
        viewBind.editReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The count uses the trimmed text, so for input "  ab " the label shows 2/150.
                val msg: String = viewBind.editReason.getText().toString().trim()
                viewBind.tvReasonNum.setText(Editable.Factory.getInstance()
                    .newEditable(msg.length.toString() + "/" + maxLength))
            }
        })


    }

    /**
     * Detail addresses replace the contents of the view model lists, so calling this again does
     * not duplicate entries.
     */
    fun setAddress(data: OrderDetailBean) {
        // If the detail has no addresses, the lists are left as they are but are still pushed to
        // the adapter below.
        if (data.loadIngInfo.addressList.isNotEmpty()) {
            (mCreateWholeVM.startAddressLD.value as? MutableList)?.clear()
            (mCreateWholeVM.endAddressLD.value as? MutableList)?.clear()
            // Each detail entry is mapped onto a fresh AddressBean: areaCode becomes adCode,
            // areaName becomes city and concatName becomes contact.
            data.loadIngInfo.addressList.forEach {
                val addressBean = AddressBean()
                addressBean.adCode = it.areaCode
                addressBean.address = it.address
                addressBean.city = it.areaName
                addressBean.contact = it.concatName
                addressBean.phone = it.concatPhone
                addressBean.phone = it.concatPhone

                // addressType 1 goes to the start list and every other type goes to the end list.
                if (it.addressType == 1) {
                    (mCreateWholeVM.startAddressLD.value as? MutableList)?.add(addressBean)
                } else {
                    (mCreateWholeVM.endAddressLD.value as? MutableList)?.add(addressBean)
                }
            }
        }
        // The lists were changed in place, which does not notify LiveData observers, so the
        // adapter is given them directly here.
        mCreateWholeVM.startAddressLD.value?.let {
            addressAdapter.setStartAddress(it)
        }
        mCreateWholeVM.endAddressLD.value?.let {
            addressAdapter.setEndAddress(it)
        }
    }

    private fun showStartTimeDialog() {
        // The loading time may be chosen from now up to ten days ahead, and the current loading
        // time is preselected.
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        endCalendar.add(Calendar.DAY_OF_YEAR, 10)

        val dialog = NormalSelectDialog().apply {

            title = "装货时间"
            isTimeDialog = true
            selectedDate = mCreateWholeVM.startTimeLD.value
            this.startTime = startCalendar.time
            this.endTime = endCalendar.time
            onSelectListener = (object : SelectListener {
                override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
                    // The chosen date is stored as given, and the unloading time is not re-checked
                    // against it.
                    mCreateWholeVM.startTimeLD.value = date
                }
            })

        }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Returns false at the first address in either list whose adCode is null or empty, with start
     * addresses checked before end addresses, and shows one toast for it.
     */
    private fun checkAddress(): Boolean {
        val startLocationList = mCreateWholeVM.startAddressLD.value!!
        val endLocationList = mCreateWholeVM.endAddressLD.value!!
        startLocationList.forEach {
            if (it.adCode.isNullOrEmpty()) {
                // A list with more than one entry gets the waypoint message, while a single-entry
                // list gets the loading (or, below, unloading) completion message.
                if (startLocationList.size > 1) ToastUtils.showShort("请填写途径地信息")
                else ToastUtils.showShort("请补全装货信息")
                return false
            }
        }

        endLocationList.forEach {
            if (it.adCode.isNullOrEmpty()) {
                if (endLocationList.size > 1) ToastUtils.showShort("请填写途径地信息")
                else ToastUtils.showShort("请补全卸货信息")
                return false
            }
        }
        return true
    }

    private fun initObserve() {

        mCreateWholeVM.startAddressLD.observe(this) {
            // Each start or end list change recomputes the transport business type before the
            // adapter is updated.
            mCreateWholeVM.setTransportBizTypeLD()
            addressAdapter.setStartAddress(it)
            // When no price is held, this step is skipped, so price observers never receive a null
            // from here.
            mCreateWholeVM.mPriceBeanLD.value?.let { it1 -> mCreateWholeVM.mPriceBeanLD.value =it1 } // 将最新的状态同步给所有观察者
        }
        mCreateWholeVM.endAddressLD.observe(this) {
            mCreateWholeVM.setTransportBizTypeLD()
            addressAdapter.setEndAddress(it)
            mCreateWholeVM.mPriceBeanLD.value?.let { it1 -> mCreateWholeVM.mPriceBeanLD.value =it1 } // 将最新的状态同步给所有观察者
        }

    }
}
