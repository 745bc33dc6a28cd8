/*
 * Shows an address book loaded from the remote service, filtered by search text and by tab, and
 * lets the user add, edit, delete and toggle the notify flag of entries; in select mode, tapping
 * an entry validates it and returns it to the caller. The activity gets its view model, sets up
 * the adapter and listeners, reads the intent extras that trigger the first load, and then
 * observes the list LiveData. Loads go through zeroLoadAddress, and the observers replace the
 * adapter contents. Add and edit open EditAddressActivity with request code 255, and a successful
 * return reloads the list.
 */
package com.lanvozo.shipper.page.trivial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.UnloadAddress
import com.lanvozo.shipper.bean.zero.AddrValidateResult
import com.lanvozo.shipper.databinding.ActivityUnloadAddressListBinding
import com.lanvozo.shipper.page.trivial.vm.UnLoadAddressListVM
import com.lanvozo.shipper.utils.clickWithTrigger
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.MessageDialog

class UnLoadAddressListActivity : JBaseActivity() {
    /**
     * The binding is inflated lazily without synchronization, so it may only be touched from the
     * main thread.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) { ActivityUnloadAddressListBinding.inflate(layoutInflater) }
    lateinit var mUnLoadAddressListVM: UnLoadAddressListVM
    lateinit var mUnLoadAdapter: UnLoadAdapter
    /**
     * Set from the intent in initData. Only when it is true does tapping a row validate that
     * address and finish with it.
     */
    var select_address = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        mUnLoadAddressListVM=ViewModelProvider(this).get(UnLoadAddressListVM::class.java)
        initView()
        initData()
        initObser()
    }
    private fun initView() {
        jmToolBar.setTitle("地址簿")
        jmToolBar.setBackgroundColor(Color.WHITE)
        mUnLoadAdapter= UnLoadAdapter()
        // Outside select mode a plain tap does nothing; editing and toggling are reached through
        // child views.
        mUnLoadAdapter.setOnItemClickListener { adapter, view, position ->
            if(select_address){
                validateLoadAddress(mUnLoadAdapter.data[position])
            }



        }
        // Deletion happens only after the dialog's confirm button, using the position captured at
        // long-press time.
        mUnLoadAdapter.setOnItemLongClickListener { adapter, view, position ->
            MessageDialog.build().setMessage("\n确认要删除该地址吗？").setCancelButton("取消").setOkButton("确定") { dialog, v ->
                delect(position)
                // Returning false from the button callback lets the dialog close itself.
                false
            }.show()

            // Returning true consumes the long press, so it is not also treated as a tap.
            true
        }
        mUnLoadAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_edit -> {
                    val intent= Intent(this,EditAddressActivity::class.java)
                    intent.putExtra("data",mUnLoadAdapter.data[position])
                    startActivityForResult(intent,255)
                }
                R.id.rbtn_notify->{
                    update(position)
                }
            }
        }
        viewBind.recyclerView.adapter=mUnLoadAdapter
        viewBind.recyclerView.layoutManager=LinearLayoutManager(this)
        mUnLoadAdapter.setEmptyView(R.layout.view_empty_normal)
        // Tab positions are zero-based and the load type is one-based, so the second tab (position
        // 1) requests type 2. The listener is attached here, before initData selects a tab, so
        // that selection also triggers a load.
        viewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mUnLoadAddressListVM.zeroLoadAddress(viewBind.edtText.text.toString(),tab.position+1)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

        })
        // Each text change clears pending work on the handler and schedules a load 200 ms later,
        // so the query runs only once typing has paused.
        viewBind.edtText.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    mUnLoadAddressListVM.zeroLoadAddress(s.toString(),viewBind.tabLayout.selectedTabPosition+1)
                },200)
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        viewBind.btnAdd.clickWithTrigger {
            // The limit is checked against the rows currently in the adapter, which reflect the
            // active search and tab.
            if (mUnLoadAdapter.data.size >= 1000) {
                showMaxAddressDialog()
                return@clickWithTrigger
            }
            startActivityForResult(Intent(this, EditAddressActivity::class.java), 255)
        }

    }
    private fun showMaxAddressDialog() {
        MessageDialog.build()
            .setMessage("\n地址簿限制1000条数据")
            .setOkButton("知道了")
            .show()
    }
    /**
     * Used only to debounce the search, so clearing all its callbacks cancels just the pending
     * query.
     */
    private val handler=Handler(Looper.getMainLooper())
    /**
     * Removes blank entries in place through the iterator, which avoids a concurrent modification
     * error during the loop.
     */
    private fun removeIfEmpty(list: MutableList<String>) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().isEmpty()) {
                iterator.remove()
            }
        }
    }
    /**
     * Sends the whole address back with its notify flag flipped, and changes the local copy only
     * after the server succeeds.
     */
    private fun update(position: Int) {

        val data=mUnLoadAdapter.data[position]
        val codes = mutableListOf(
            data.matchProvinceCode,
            data.matchCityCode,
            data.matchAreaCode,
            data.matchTownCode
        )
        val names = mutableListOf(
            data.matchProvince,
            data.matchCity,
            data.matchArea,
            data.matchTown
        )
        // With blanks removed, the codes and names hold only filled levels. For example, an empty
        // town leaves three entries, so the area code becomes cityId and city becomes
        // "province-city-area". At least one code must be non-empty, otherwise last() throws.
        removeIfEmpty(codes)
        removeIfEmpty(names)
        val map=LinkedHashMap<String,Any>()
        map.put("contactName",data.contactName)
        map.put("contactPhone",data.contactPhone)
        map.put("city",names.joinToString("-"))
        map.put("cityId",codes.last())
        map.put("detailedAddress",data.detailedAddress)
        // xor 3 toggles the notify flag between 1 and 2
        map.put("notifyConsignee",data.notifyConsignee xor 3)
        map.put("defaultFlag",data.defaultFlag)
        map.put("id",data.id)

        mUnLoadAddressListVM.update(map).observe(this){
            it.handWithToast {
                // Flipping the flag again on the same object keeps it in step with what was sent.
                // The row is then redrawn and shows the checked icon only when the value is 1.
                data.notifyConsignee =
                    data.notifyConsignee xor 3
                mUnLoadAdapter.notifyItemChanged(position)
            }
        }

    }
    private fun delect(position: Int){
        mUnLoadAddressListVM.delect(mUnLoadAdapter.data[position].id).observe(this){
            it.handWithToast {
                ToastUtils.showShort("删除成功")
                // The row is dropped from the adapter's list only after the server confirms the
                // delete.
                mUnLoadAdapter.data.removeAt(position)
                mUnLoadAdapter.notifyItemRemoved(position)
            }
        }
    }
    /**
     * Builds the validation request from the tapped address's area and town codes. In the other
     * address mode (not isFa), the first pickUpList entry and fromAddress must exist with every
     * listed key, otherwise the non-null assertions throw.
     */
    private fun validateLoadAddress(mUnloadAddressBean: UnloadAddress) {
        val map=LinkedHashMap<String,Any>()
        map.put("areaCode",mUnloadAddressBean.matchAreaCode)
        map.put("townCode",mUnloadAddressBean.matchTownCode)
        map.put("addressType",if(mUnLoadAddressListVM.mAddressParams.isFa())
            1 else 2)
        if(!mUnLoadAddressListVM.mAddressParams.isFa()){
            map.put("lineType",mUnLoadAddressListVM.mAddressParams.pickUpList!![0]["lineType"]!!)
            map.put("fromProvince",mUnLoadAddressListVM.mAddressParams.fromAddress!!["fromProvince"]!!)
            map.put("fromCity",mUnLoadAddressListVM.mAddressParams.fromAddress!!["fromCity"]!!)
            map.put("fromArea",mUnLoadAddressListVM.mAddressParams.fromAddress!!["fromArea"]!!)
            map.put("fromStreet",mUnLoadAddressListVM.mAddressParams.fromAddress!!["fromStreet"]!!)
            map.put("pickUpCode",mUnLoadAddressListVM.mAddressParams.pickUpList!![0]["pickUpCode"]!!)

        }
        mUnLoadAddressListVM.validateResult(map).observe(this){
            it.hand(object:RemoteDataCall<AddrValidateResult>{
                override fun successCall(data: AddrValidateResult) {
                    dismissLoading()
                    // A result marked unusable keeps the user on the list instead of returning it.
                    if(!data.canUse){
                        ToastUtils.showShort("该地址不可用")
                        return
                    }
                    val intent=Intent()
                    intent.putExtra("addrValidateResult",data)
                    intent.putExtra("select_address",mUnloadAddressBean)
                    intent.putExtra("select_tab_index", viewBind.tabLayout.selectedTabPosition)
                    // The caller receives the validation result, the chosen address and the current
                    // tab index.
                    setResult(RESULT_OK,intent)
                    finish()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }

                override fun loadingCall() {
                    super.loadingCall()
                    showLoading()
                }


            })
        }
    }
    /**
     * Both list streams fill the adapter in the same way, using a mutable copy so that later
     * removeAt calls work on it.
     */
    private fun initObser(){
        mUnLoadAddressListVM.unloadAddressListLD0.observe(this) {
            it.hand(object : RemoteDataCall<List<UnloadAddress>> {
                override fun successCall(data: List<UnloadAddress>) {
                    mUnLoadAdapter.setNewInstance(data.toMutableList())
                    if(data.isEmpty()){
                        ToastUtils.showShort("暂无匹配的收货地址")
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)

                    ToastUtils.showShort(throwable.message)
                }

                // Loading for the list shows no indicator, unlike address validation.
                override fun loadingCall() {
                    super.loadingCall()

                }
            })
        }
        mUnLoadAddressListVM.upAddressListLD.observe(this){
            it.hand(object:RemoteDataCall<List<UnloadAddress>>{
                override fun successCall(data: List<UnloadAddress>) {
                    mUnLoadAdapter.setNewInstance(data.toMutableList())
                    if(data.isEmpty()){
                        ToastUtils.showShort("暂无匹配的收货地址")
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                }


            })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload uses an empty keyword and type 1, whatever search text and tab are currently
        // shown.
        if(resultCode==RESULT_OK&&requestCode==255){
            mUnLoadAddressListVM.zeroLoadAddress("",1)
        }

    }
    private fun initData() {
        // initParam must run before isFa is read below, since that check depends on the parsed
        // parameters.
        select_address=intent.getBooleanExtra("select_address",false)
        mUnLoadAddressListVM.initParam(intent.getStringExtra("address_param"))
        mUnLoadAddressListVM.targetCusCode=intent.getStringExtra("targetCusCode")?:""
        mUnLoadAddressListVM.specialLineType=intent.getIntExtra("specialLineType",-1)
        if(mUnLoadAddressListVM.mAddressParams.isFa()){
            viewBind.tabLayout.visibility=View.GONE
        }
        val mSendCarGoIndex=intent.getIntExtra("mSendCarGoIndex",-1)
        if(mSendCarGoIndex!=-1){
            // Selecting a tab other than the first fires onTabSelected, which loads the list. The
            // first tab is already selected, so selecting it only counts as a reselect, and index
            // 0 therefore loads explicitly.
            viewBind.tabLayout.selectTab(viewBind.tabLayout.getTabAt(mSendCarGoIndex))
         if(mSendCarGoIndex==0)   mUnLoadAddressListVM.zeroLoadAddress("",1)
        }else{
            mUnLoadAddressListVM.zeroLoadAddress("",1)
        }
    }

    class UnLoadAdapter: BaseQuickAdapter<UnloadAddress, BaseViewHolder>(R.layout.item_unload_address) {
        init {
            // Registering these ids makes their clicks reach setOnItemChildClickListener instead
            // of the row click.
            addChildClickViewIds(R.id.iv_edit,R.id.rbtn_notify)
        }
        override fun convert(holder: BaseViewHolder, item: UnloadAddress) {
            val tvAddress=holder.getView<TextView>(R.id.tv_address)
            val tvName=holder.getView<TextView>(R.id.tv_name)
            val tvPhone=holder.getView<TextView>(R.id.tv_phone)
            val rbtnNotify=holder.getView<TextView>(R.id.rbtn_notify)
            val rbtnDef=holder.getView<TextView>(R.id.rbtn_def)

            tvAddress.text=item.allCityStr+" "+item.detailedAddress
            tvName.text=item.contactName
            tvPhone.text=item.contactPhone
            rbtnNotify.setCompoundDrawablesWithIntrinsicBounds(if(item.notifyConsignee==1) R.drawable.ic_gou_check
            else R.drawable.ic_gou_uncheck ,0,0,0)
            // INVISIBLE rather than GONE keeps the badge's space, so rows keep the same layout
            // whether or not they are the default.
            rbtnDef.visibility=if(item.defaultFlag==1) View.VISIBLE else View.INVISIBLE

        }

    }




}
