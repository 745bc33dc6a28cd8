/*
 * Base fragment for one tab of the driver lists. It builds a list with pull-to-refresh, paged
 * loading and an empty view, and leaves fetching to subclasses. Subclasses supply the LiveData
 * through observer() and start requests in refreshData and loadMore. Results come back through
 * handleNewData, which merges pages into dataList and closes the refresh layout. The page counter
 * is shared by the listeners and the result handler: refresh resets it to 1, load more raises it
 * before asking, and a failed later page lowers it again.
 */
package com.lanvozo.shipper.page.order.details.snatch

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.SnatchDriverAdapter
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.call.CallVM
import com.lanvozo.shipper.customview.HorizontalDividerItemDecoration
import com.lanvozo.shipper.page.order.details.vm.CargoSourceDetailVM
import com.lanvozo.shipper.utils.ScreenUtils
import com.lanvozo.shipper.util.autoLoadFinish
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicInteger

// Tab的父类
abstract class SnatchTabFragment<T> : JBaseFragment() {

    /**
     * Built from the runtime class, so logs name the concrete subclass.
     */
    protected val TAG = this.javaClass.simpleName

    protected lateinit var mCargoSourceDetailVM: CargoSourceDetailVM
    protected lateinit var mCallVM: CallVM

    /**
     * Read from arguments in onViewCreated; it decides whether load more is offered and how
     * results are paged.
     */
    protected var tabIndex = 0

    protected lateinit var mRecyclerView: RecyclerView
    protected lateinit var mRefreshLayout: SmartRefreshLayout
    protected lateinit var mAdapter: BaseQuickAdapter<GrabDriverOffer,BaseViewHolder>

    /**
     * Rows gathered across pages; cleared when page 1 arrives and handed to the adapter after each
     * success.
     */
    protected var dataList = mutableListOf<GrabDriverOffer>()
    /**
     * Current page, starting at 1. Example: refresh sets 1, load more makes it 2 and requests page
     * 2; if that fails it drops back to 1, so the next load more asks for page 2 again.
     */
    protected var page = AtomicInteger(1)
    /**
     * On the paged tabs, a page shorter than this is reported to autoLoadFinish as the end of the
     * data.
     */
    protected val PAGE_SIZE = 10


    companion object {
        val TAB_BASIC = 0 // 基础的【抢选司机列表】
        val TAB_INTENT_DRIVER = 1 // 【意向司机】列表
        val TAB_CONTACT_DRIVER = 2 // 【联系司机】列表
        val TAB_RECOMMEND = 3 // 【货源推荐】列表
        val TAB_BROWSE = 4 // 【浏览货源】列表

        /**
         * Maps a tab index to its subclass, with the index stored in arguments. TAB_BASIC and any
         * unknown value give null, so callers must handle that.
         */
        fun newInstance(tabIndex:Int): SnatchTabFragment<*>? {
            val args = Bundle()
            args.putInt("tabIndex",tabIndex)

            if(tabIndex == TAB_INTENT_DRIVER) {
                val fragment = FragmentSnatchIntentDriver()
                fragment.arguments = args
                return fragment
            }else if(tabIndex == TAB_CONTACT_DRIVER){
                val fragment = FragmentSnatchContactDriver()
                fragment.arguments = args
                return fragment
            }else if(tabIndex == TAB_RECOMMEND){
                val fragment = FragmentSnatchRecommend()
                fragment.arguments = args
                return fragment
            }else if(tabIndex == TAB_BROWSE){
                val fragment = FragmentSnatchBrowse()
                fragment.arguments = args
                return fragment
            }

            return null
        }
    }


    /**
     * Wires the row buttons. Avatar and more open the driver page. Assign needs the host activity
     * to be SnatchDetailActivity. Call passes an empty string when the phone is null. View offer
     * reloads page 1 from the dialog's callback. It adds a divider to mRecyclerView, so that field
     * must be set before this runs, and each call adds another divider.
     */
    open fun initAdapter(): BaseQuickAdapter<GrabDriverOffer, BaseViewHolder> {
        val adapter = SnatchDriverAdapter(mutableListOf(),tabIndex)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val data = baseQuickAdapter.getItem(position) as GrabDriverOffer

            when(view.id){
                R.id.iv_avatar, // 点击头像去司机详情
                R.id.ll_more -> { // 更多
                    mCargoSourceDetailVM.actionDriverPage(requireActivity(), data.driverCode)
                }
                R.id.tv_assign_driver -> { // 指派司机
                    (requireActivity() as SnatchDetailActivity).onClickAssignDriver(data)
                }
                R.id.tv_call_phone -> { // 联系司机
                    mCallVM.callPhone(requireActivity() as JBaseActivity, data.driverPhone ?: "", BusinessSceneCode.TJYL, bizNumber = mCargoSourceDetailVM.cargoSourceNumber, calledCode = data.driverCode)
                }
                R.id.tv_view_offer -> { // 查看报价
                    mCargoSourceDetailVM.showOfferDetailDialog(data.driverOfferId, requireActivity() as JBaseActivity) {
                        // 接单之后刷新
                        page.set(1)
                        refreshData(1)
                    }
                }
            }
        }
        //添加自定义分割线
        mRecyclerView.addItemDecoration(
            HorizontalDividerItemDecoration()
                .setDividerHeight(ScreenUtils.dip2px(context,1f))
                .setDividerColor(Color.parseColor("#eeeeee"))
                .setLeftMargin(ScreenUtils.dip2px(context,10f))
                .setRightMargin(0)
                .setShowLastDivider(false))
        return adapter
    }

    /**
     * Delivers this tab's results; observed with the view lifecycle, so delivery stops once the
     * view is destroyed.
     */
    abstract fun observer(): MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>>

    abstract fun emptyText(): String

    /**
     * Asks the layout to refresh after 300 ms, which runs onRefresh and so refreshData(1).
     */
    protected fun smartRefresh() {
        mRefreshLayout.autoRefresh(300)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_snatch_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabIndex = requireArguments().getInt("tabIndex",0)
        mCargoSourceDetailVM = ViewModelProvider(requireActivity())[CargoSourceDetailVM::class.java]

        mCallVM = ViewModelProvider(requireActivity())[CallVM::class.java]

        mRecyclerView = requireView().findViewById(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)

        mAdapter = initAdapter()

        val emptyView = View.inflate(requireContext(),R.layout.view_snatch_empty,null)
        emptyView.findViewById<TextView>(R.id.tv_empty_message).text = emptyText()
        mAdapter.setEmptyView(emptyView)

        mRecyclerView.adapter = mAdapter

        mRefreshLayout = requireView().findViewById(R.id.srl)
        // Only the paged tabs offer load more; the intent and contact tabs get their whole list
        // from one refresh.
        if(tabIndex == TAB_INTENT_DRIVER || tabIndex == TAB_CONTACT_DRIVER){ // 意向司机Tab、联系司机Tab不支持重复下拉
            mRefreshLayout.setEnableLoadMore(false)
        }else{
            mRefreshLayout.setEnableLoadMore(true)
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page.set(1)
                refreshData(page.get())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore(page.incrementAndGet())
            }
        })

        // Registered after the list, adapter and refresh layout are set up, so a result never
        // arrives before they exist.
        observer().observe(viewLifecycleOwner){ newData -> handleNewData(newData)}
    }

    protected open fun handleNewData(newData: RemoteData<MutableList<GrabDriverOffer>>) {
        newData.hand(object : RemoteDataCall<MutableList<GrabDriverOffer>> {
            override fun loadingCall() {
                super.loadingCall()
            }

            override fun successCall(data: MutableList<GrabDriverOffer>) {
                onSuccessData(data)

                // These two tabs pin page to 1 so each result replaces the list, and always report
                // that no more data follows.
                if(tabIndex == TAB_INTENT_DRIVER || tabIndex == TAB_CONTACT_DRIVER){ // 意向司机Tab、联系司机Tab不支持重复下拉
                    page.set(1)
                    autoLoadFinish(mRefreshLayout,true,page.get() == 1,true) // 不排除条目数据是否满1页
                }else{
                    // Example: 10 rows leaves load more open, while 4 rows ends it.
                    autoLoadFinish(mRefreshLayout,true,page.get() == 1,data.size < PAGE_SIZE)
                }

                // Page 1 replaces earlier rows and later pages append. After a refresh of 10 rows
                // and a second page of 4, dataList holds 14.
                if(page.get() == 1){
                    dataList.clear()
                }
                dataList.addAll(data)
                mAdapter.setList(dataList)
            }

            override fun failCall(throwable: Throwable) {
                super.failCall(throwable)
                if(tabIndex == TAB_INTENT_DRIVER || tabIndex == TAB_CONTACT_DRIVER){ // 意向司机Tab、联系司机Tab不支持重复下拉
                    page.set(1)
                    autoLoadFinish(mRefreshLayout,false,page.get() == 1,true)
                }else{
                    autoLoadFinish(mRefreshLayout,false,page.get() == 1,false)
                }

                // Undoes the increment from onLoadMore so the failed page is asked for again; page
                // 1 is left as is.
                if(page.get()>1){
                    page.andDecrement
                }
                // Redraws the list with the rows it already has.
                mAdapter.notifyDataSetChanged()

                ToastUtils.showShort(throwable.message)
            }
        })
    }

    /**
     * Hook run with each successful result before it is merged; empty here.
     */
    protected open fun onSuccessData(data: MutableList<GrabDriverOffer>) {

    }


    /**
     * Subclasses start the request for the given page, and the result must arrive through
     * observer().
     */
    abstract fun refreshData(page : Int)
    abstract fun loadMore(page : Int)



    /**
     * Runs on every resume, including the first, and nothing in onViewCreated loads data, so the
     * first load also starts here.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG,"onResume() called")
        smartRefresh()
    }
}
