/*
 * Shows a paged order list split into state tabs, with pull-to-refresh and load-more. Selecting a
 * tab stores its position as the state and starts a refresh. A refresh resets the page to 0 and
 * asks the view model for that page. Results come back through the view model's LiveData: the
 * observer replaces or extends the list, then moves to the next page. The view model must exist
 * before the observer is added and the first request is sent.
 */
package com.lanvozo.shipper.page.order.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.databinding.FragmentTrivialOrderBinding
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.TabLayoutHelper
import com.lanvozo.shipper.util.autoLoadFinish
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class TrivialOrderFragment : Fragment() {

    private val viewBind by viewBinding(FragmentTrivialOrderBinding::bind)

    private lateinit var mOrderVM: OrderVM

    /**
     * Zero-based page of the next request. It only grows on success, so a failed load-more asks
     * for the same page again.
     */
    private var page = 0

    private val orderTextArr =
        arrayOf("待付款", "揽收中", "运输中", "已完成", "已取消")


    private val orderListAdapter = OrderListAdapter()

    /**
     * Backing list handed to the adapter. It is cleared when page 0 arrives and extended for later
     * pages.
     */
    private val orderList = mutableListOf<OrderItem>()

    /**
     * Tab position sent as the order state with each request. It starts at 0, the first tab.
     */
    private var appOrderState = 0

    companion object{

        @JvmStatic
        fun newInstance(): TrivialOrderFragment {
            return TrivialOrderFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trivial_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before addObserver and requestOrderList, which both read this lateinit field.
        mOrderVM = ViewModelProvider(this).get(OrderVM::class.java)
        addObserver()
        initTabLayout()
        initView()
        requestOrderList()
    }

    private fun initView() {
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                requestOrderList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestOrderList()
            }
        })

        orderListAdapter.apply {
            setList(orderList)
            viewBind.orderContent.adapter = orderListAdapter
        }
        setItemButtonAction()
    }

    private fun setItemButtonAction() {
        orderListAdapter.setOnItemChildClickListener { _, _, _ ->

        }
    }

    private fun initTabLayout() {
        viewBind.orderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                appOrderState = tab?.position ?: 0
                /**
                 * autoRefresh() triggers onRefresh, which already calls [requestOrderList],
                 * so no separate request is needed here
                 */
                viewBind.refreshLayout.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        TabLayoutHelper.layoutTab(viewBind.orderTab, orderTextArr, 16f, 14f)
    }

    private fun addObserver() {
        // The observer is tied to the view lifecycle, so it is removed when this fragment's view
        // is destroyed.
        mOrderVM.trivialOrderList.observe(viewLifecycleOwner) {
            it.hand(object : RemoteDataCall<List<OrderItem>> {
                override fun loadingCall() {
                    super.loadingCall()
                }

                override fun successCall(data: List<OrderItem>) {
                    // Fewer than 15 items marks the end of the list. For example, 14 items stop
                    // load-more, while 15 items let it continue.
                    autoLoadFinish(viewBind.refreshLayout, true, page == 0, data.size < 15)
                    // A page-0 response replaces the old rows instead of adding to them, so a
                    // refresh or tab switch starts from a clean list.
                    if (page == 0) orderList.clear()
                    orderList.addAll(data)
                    orderListAdapter.setList(orderList)
                    // Moves forward only after data arrives. After a refresh the page becomes 1,
                    // so the next load-more asks for page 1.
                    page ++
                }


                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    // Ends the refresh or load-more indicator but leaves the page and list
                    // unchanged.
                    autoLoadFinish(viewBind.refreshLayout, true, page == 0, false)
                }

            })
        }
    }

    private fun requestOrderList() {
        // Reads the page and state at call time, so a reset page or new tab applies to this
        // request.
        mOrderVM.requestTrivialOrderList(page, appOrderState)
    }
}
