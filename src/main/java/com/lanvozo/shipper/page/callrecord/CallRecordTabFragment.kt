/*
 * Shows one tab of a paged list of call records, grouped as parent rows with driver child rows,
 * and turns taps on them into navigation, pin changes, phone calls and remark edits. The tab index
 * in the arguments picks the filter passed to CallRecordVM.callRecord, and the pageSize field
 * serves as the skip offset for the next request. Each successful page is appended to
 * callRecodeEntityList, and the whole list is rebuilt into adapter nodes. Pinning and remark
 * uploads reset the offset to zero and reload, which clears and refills the list.
 */
package com.lanvozo.shipper.page.callrecord

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.CallRecodeEntity
import com.lanvozo.shipper.bean.CallRecordDriverDTO
import com.lanvozo.shipper.customview.AddRemarkPopupWindow
import com.lanvozo.shipper.databinding.FragmentCallRecodeTabBinding
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity.WholeFlutterEngineIntentBuilder
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.callrecord.CallRecodeAdapter.ChildNode
import com.lanvozo.shipper.page.callrecord.CallRecodeAdapter.ParentNode
import com.lanvozo.shipper.page.order.details.OrderListAdapter
import com.lanvozo.shipper.page.order.details.snatch.SnatchDetailActivity
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.viewBinding
import com.weldevo.base.utils.ClientUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The fragment holds the paging state in callRecodeEntityList and pageSize, so those values
 * outlive any single view, while the adapter is created once and reattached when needed.
 */
class CallRecordTabFragment : JBaseFragment() {

    var position = 0
    val viewBind: FragmentCallRecodeTabBinding by viewBinding(FragmentCallRecodeTabBinding::bind)
    lateinit var mCarFragmentVM: CallRecordVM

    lateinit var mCallRecodeAdapter: CallRecodeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_call_recode_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, and getInstance
        // always sets them.
        position = requireArguments().getInt("position", 0)
        mCarFragmentVM = ViewModelProvider(this).get(CallRecordVM::class.java)
        viewBind.apply {
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    load()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting the offset to zero makes the next successful response clear the
                    // list instead of appending to it.
                    pageSize = 0
                    load()
                }

            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        load()
        // The owner is this fragment's view. The observer lives as long as the current view.
        mCarFragmentVM.mCallRecodeEntityList.observe(viewLifecycleOwner) { data ->
            data.hand(object :
                RemoteDataCall<List<CallRecodeEntity>> {
                override fun successCall(data: List<CallRecodeEntity>) {
                    Log.e("test", "----successCall---$pageSize")
                    // This check must run before pageSize is advanced, because zero marks the
                    // response to a first-page or refresh request.
                    if (pageSize == 0) {
                        callRecodeEntityList.clear()
                    }
                    // The arguments are success, whether this was a refresh, and whether no more
                    // data remains. A page shorter than the requested 10 rows ends loading. For
                    // example, a second request with skip 10 that returns 4 rows passes noMore as
                    // true.
                    viewBind.refreshLayout.autoLoadFinish(true, pageSize == 0, data.size < 10)
                    // The offset grows by the requested page size, not by the number of rows
                    // received, so after two full pages the next request skips 20.
                    pageSize += 10
                    callRecodeEntityList.addAll(data)
                    setAdapterData()
                }

                override fun failCall(throwable: Throwable) {
                    ToastUtils.showShort(throwable.message)
                    viewBind.refreshLayout.autoLoadFinish(false, pageSize == 0, false)
                }
            })
        }

        mCarFragmentVM.remarkAny.observe(
            viewLifecycleOwner
        ) { data ->
            data.hand(object :
                RemoteDataCall<Any> {
                override fun successCall(data: Any) {
                    // The remark result comes back through this shared LiveData, and success
                    // reloads from the first page so the edited row shows fresh data.
                    pageSize = 0
                    load()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
    }

    // tab position picks the source type filter: 0 -> "", 1 -> "20", otherwise "10"
    fun load() {
        // Each request asks for 10 rows starting at the current offset, so with pageSize at 30 the
        // server is asked to skip 30.
        mCarFragmentVM.callRecord(
            state = if (position == 0) "" else if (position == 1) "20" else "10",
            pageSize = 10,
            skip = pageSize
        )
    }

    fun setAdapterData() {
        // The adapter and its click listeners are set up only on the first call, and later calls
        // only replace its data.
        if (!::mCallRecodeAdapter.isInitialized) {
            mCallRecodeAdapter = CallRecodeAdapter()
            viewBind.recyclerView.adapter = mCallRecodeAdapter
            viewBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            mCallRecodeAdapter.onAttachedToRecyclerView(viewBind.recyclerView)
            mCallRecodeAdapter.setEmptyView(R.layout.view_empty_call_recode)
            // Only parent rows with bizType 10 respond to taps. Child rows and other bizTypes are
            // ignored.
            mCallRecodeAdapter.setOnItemClickListener { adapter, _, position ->
                if (adapter.data[position] is ParentNode) {
                    val item = adapter.data[position] as ParentNode
                    if (item.mCallRecodeEntity.bizType == 10) {
                        if (OrderListAdapter.orderType(item.mCallRecodeEntity.type) == 2) {
                            SnatchDetailActivity.start(
                                requireActivity(),
                                item.mCallRecodeEntity.orderNumber,
                                item.mCallRecodeEntity.type
                            )

                        } else {
                            val sourceNavRoute = "native/module.ui/ui/source/source_detail_page"
                            val workbenchBundle = Bundle()
                            workbenchBundle.putString(
                                "sourceNumber",
                                item.mCallRecodeEntity.orderNumber
                            )
                            // An orderType of 2 is sent to the source detail page as 42, and any
                            // other orderType is passed through unchanged.
                            workbenchBundle.putInt(
                                "type",
                                if (item.mCallRecodeEntity.orderType == 2) 42 else item.mCallRecodeEntity.orderType
                            )
                            startActivity(
                                WholeFlutterEngineIntentBuilder(sourceNavRoute).addParam(
                                    workbenchBundle
                                ).build(requireContext())
                            )
                        }
                    }
                }
            }
            mCallRecodeAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Exactly one of item and itemParent is non-null, depending on whether the
                    // tapped row is a driver child or an entity parent. Each branch below uses
                    // only the one it needs.
                    val item =
                        if (adapter.data[position] is ChildNode) adapter.data[position] as ChildNode else null
                    val itemParent =
                        if (adapter.data[position] is ParentNode) adapter.data[position] as ParentNode else null
                    when (view.id) {
                        R.id.tv_top -> {
                            itemParent?.let {
                                // This local shadows the adapter position and holds the pin action
                                // sent to the server: 2 when the record is already pinned (isTop
                                // 1), otherwise 1.
                                val position = if (it.mCallRecodeEntity.isTop == 1) {
                                    2
                                } else {
                                    1
                                }
                                mCarFragmentVM.toTopRecord(
                                    it.mCallRecodeEntity.orderNumber,
                                    position.toInt()
                                ).observe(requireActivity()) { data ->
                                    data.hand(object : RemoteDataCall<Any> {
                                        override fun successCall(data: Any) {
                                            pageSize = 0
                                            load()
                                            // The toast says the shipper was pinned when action 1
                                            // was sent, and that pinning was cancelled otherwise.
                                            ToastUtils.showShort(if (position == 1) "已置顶该货主" else "已取消置顶")
                                        }

                                        override fun failCall(throwable: Throwable) {
                                            super.failCall(throwable)
                                            ToastUtils.showShort(throwable.message)
                                        }
                                    })
                                }
                            }

                        }

                        R.id.tv_showorder -> {
                            item?.let {
                                // The owning entity is found by object identity. The !! throws if
                                // the child is no longer in callRecodeEntityList, for example
                                // after a refresh replaced the objects.
                                val item = getCallRecodeEntity(it.mCallRecordDriverDTO)!!
                                // bizType 20 opens the order details page. Other bizTypes use the
                                // same snatch-or-source choice as a tap on the parent row.
                                if (item.bizType == 20) {
                                    val navRoute =
                                        "native/module.ui/ui/order/order_details/order_details_page"
                                    val bundle = Bundle()
                                    bundle.putString("orderNumber", item.orderNumber)
                                    startActivity(
                                        WholeFlutterEngineIntentBuilder(navRoute).addParam(bundle)
                                            .build(requireContext())
                                    )
                                } else {
                                    if (OrderListAdapter.orderType(item.type) == 2) {
                                        SnatchDetailActivity.start(
                                            requireActivity(),
                                            item.orderNumber,
                                            item.type
                                        )
                                    } else {
                                        val sourceNavRoute =
                                            "native/module.ui/ui/source/source_detail_page"
                                        val workbenchBundle = Bundle()
                                        workbenchBundle.putString("sourceNumber", item.orderNumber)
                                        workbenchBundle.putInt(
                                            "type",
                                            if (item.orderType == 2) 42 else item.orderType
                                        )
                                        startActivity(
                                            WholeFlutterEngineIntentBuilder(
                                                sourceNavRoute
                                            ).addParam(workbenchBundle).build(requireContext())
                                        )
                                    }
                                }
                            }
                        }
                        R.id.tv_contact -> {
                            item?.let {
                                val callRecodeEntity = getCallRecodeEntity(it.mCallRecordDriverDTO)!!
                                // Before dialling, the contact is recorded with the order number
                                // and phone. The key is CONTACT_ORDER_DETAIL for bizType 10 and
                                // CONTACT_DRIVER for anything else.
                                CallRecordVM.recordToSp(
                                    if (callRecodeEntity.bizType == 10) CallRecordVM.CONTACT_ORDER_DETAIL else CallRecordVM.CONTACT_DRIVER,
                                    getCallRecodeEntity(
                                        it.mCallRecordDriverDTO
                                    )!!.orderNumber,
                                    it.mCallRecordDriverDTO.driverPhone
                                )


                                // The analytics event carries cargoSourceNumber only for bizType
                                // 10. Other records send an empty map.
                                BuriedStatisticsManager.instance.sendEventObj(
                                        requireContext(),
                                        "Shipper_callLog_callButton_click",if (callRecodeEntity.bizType == 10)  mutableMapOf("cargoSourceNumber" to getCallRecodeEntity(
                                            it.mCallRecordDriverDTO
                                        )!!.orderNumber) else mutableMapOf()


                                )

                                // Dialling happens after the record and the event are sent, so
                                // both exist even if the call is never placed.
                                ClientUtils.call(
                                    requireContext(),
                                    it.mCallRecordDriverDTO.driverPhone
                                )
                            }

                        }

                        R.id.tv_edit_remarks -> {
                            item?.let {
                                addRemark(
                                    orderNumber = getCallRecodeEntity(
                                        it.mCallRecordDriverDTO
                                    )!!.orderNumber, it.mCallRecordDriverDTO
                                )
                            }

                        }
                    }
                }

            })
        }
        // The adapter field survives view recreation, so a RecyclerView that does not hold this
        // adapter instance gets it and a new layout manager again.
        if (viewBind.recyclerView.adapter !== mCallRecodeAdapter) {
            viewBind.recyclerView.adapter = mCallRecodeAdapter
            viewBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        // The full accumulated list is turned into parent and child nodes on every call, so each
        // page reloads every row shown, not only the new rows.
        mCallRecodeAdapter.setNewInstance(
            CallRecodeAdapter.transforParentNode(
                callRecodeEntityList
            )
        )

    }

    /**
     * The search compares with === across every entity's driverRecordList and returns the first
     * entity that holds this exact child object, or null if none does. The cost grows with the
     * total number of driver records loaded.
     */
    private fun getCallRecodeEntity(driverDTO: CallRecordDriverDTO): CallRecodeEntity? {
        if (callRecodeEntityList.isNotEmpty()) {
            callRecodeEntityList.forEach {
                it.driverRecordList.forEach { it1 ->
                    if (driverDTO === it1) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * The popup's callback uploads the remark and bigDecimal value for this driverCode. The
     * outcome comes back through the remarkAny observer, not here.
     */
    private fun addRemark(orderNumber: String, mCallRecordDriverDTO: CallRecordDriverDTO) {
        val popupWindow =
            AddRemarkPopupWindow(context) { remark, bigDecimal ->
                mCallRecordDriverDTO.driverCode.let {
                    mCarFragmentVM.uploadRemark(
                        orderNumber,
                        it,
                        remark,
                        bigDecimal
                    )
                }

            }
        // The popup opens prefilled with the driver's current remark and freight.
        popupWindow.setContent(mCallRecordDriverDTO.otherRemark, mCallRecordDriverDTO.freight)
        popupWindow.showAtLocation(
            viewBind.refreshLayout,
            Gravity.BOTTOM,
            0, 0
        )
    }

    /**
     * These are all rows loaded so far across pages. A success at offset zero clears the list, and
     * every later success appends to it.
     */
    val callRecodeEntityList: MutableList<CallRecodeEntity> = arrayListOf()

    /**
     * Despite its name, this is the skip offset sent with the next request. It is zero for the
     * first page and grows by 10 after each successful response.
     */
    var pageSize = 0

    companion object {
        /**
         * @param  position tab index, stored in the fragment arguments as "position"
         */
        @JvmStatic
        fun getInstance(position: Int): CallRecordTabFragment {
            // The tab index goes into the arguments and is read back in onViewCreated, so it
            // survives when the system recreates the fragment.
            val callRecordTabFragment = CallRecordTabFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            callRecordTabFragment.arguments = bundle
            return callRecordTabFragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
