/*
 * Shows a paged list of unpublished orders and lets the user publish one through a Flutter screen
 * or delete it after confirming. onCreate builds the view, registers with EventBus and starts the
 * first load. Refresh and load-more set pageId before asking OrderVM for data, and two LiveData
 * observers apply the results. pageId is shared state: at -1 the reply replaces the list, and at
 * any other value it is appended. A received UnPublishEvent or a successful delete triggers a new
 * first-page load.
 */
package com.lanvozo.shipper.page.order.unpublish

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import androidx.lifecycle.ViewModelProvider
import com.lanvozo.shipper.R
import com.lanvozo.shipper.adapter.UnPublishedListAdapter
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.OrderItem
import com.lanvozo.shipper.bean.UnPublishEvent
import com.lanvozo.shipper.databinding.ActivityUnpublishListBinding
import com.lanvozo.shipper.dialog.NormalNoticeDialog
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.page.order.details.vm.OrderVM
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.clickWithTrigger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnPublishListActivity : JBaseActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, and the binding is first built by setContentView in
     * onCreate.
     */
    private val viewBind: ActivityUnpublishListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUnpublishListBinding.inflate(layoutInflater)
    }
    private lateinit var mOrderVM: OrderVM
    // -1 requests the first page
    private var pageId = -1L
    private val adapter = UnPublishedListAdapter()
    /**
     * The activity's own copy of the loaded orders: click positions index into it, and load-more
     * takes its last item's pageId as the cursor.
     */
    private val unPublishedList = mutableListOf<OrderItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        // Registration happens before the first load, and the matching unregister in onDestroy
        // stops the bus from keeping this activity after it is destroyed.
        EventBus.getDefault().register(this)
        mOrderVM = ViewModelProvider(this).get(OrderVM::class.java)
        initView()
        initObserver()
        showLoading()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSendChannelMsg(event: UnPublishEvent) {
        // After 200 ms, autoRefresh makes the layout call onRefresh, which resets pageId to -1 and
        // reloads.
        Handler().postDelayed({
            viewBind.refreshLayout.autoRefresh()
        },200)
    }
    private fun initView() {
        viewBind.toolbar.clickWithTrigger {
            finish()
        }
        viewBind.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            if (position >= baseAdapter.data.size) {
                return@setOnItemChildClickListener
            }
            val item = unPublishedList[position]
            when (view.id) {
                R.id.tv_action1 -> {
                    // Permissions are fetched on each click, and publishing opens only if the
                    // returned list contains "10101". A null result or a missing code shows a
                    // toast instead.
                    PermissionCheckUtils.getInstance()
                        .getButtonPermission(this, object : PermissionCheckUtils.ButtonPermissionListener {
                            override fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean) {
                                if (buttonPermission != null && buttonPermission.buttonPermission.contains("10101")) {
                                    startActivity(WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                                        .addParam(Bundle().apply {
                                            putString("orderNumber", item.number)
                                            putBoolean("is_publish", true)
                                        })
                                        .build(this@UnPublishListActivity))
                                }else{
                                    ToastUtils.showLong("抱歉，贵司的速达账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                                }
                            }
                        })
                }
                R.id.tv_action2 -> {
                    // Nothing is deleted until the dialog is confirmed, and the outcome arrives
                    // through the deleteUnPublishSource observer below.
                    NormalNoticeDialog(this, "删除后不支持恢复，确定删除该货源么？", "", object : NormalNoticeDialog.ClickListener {
                        override fun click() {
                            showLoading()
                            mOrderVM.deleteUnPublishSource(item.number)
                        }
                    }).show()
                }
            }
        }
    }


    private fun loadData() {
        mOrderVM.getUnPublishedList(pageId)
    }

    private fun initObserver() {
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageId = -1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With an empty list, pageId keeps its current value, for example -1, so the first
                // page is requested again.
                if (unPublishedList.isNotEmpty()) {
                    pageId = unPublishedList.last().pageId
                }
                loadData()
            }
        })
        mOrderVM.unpublishedList.observe(this) {
            it.hand(object :RemoteDataCall<List<OrderItem>>{
                override fun successCall(unpublist: List<OrderItem>) {
                    dismissLoading()
                    // The arguments are success, whether this was the first page, and
                    // no-more-data. A reply with 12 items ends paging, while one with 15 items
                    // leaves load-more enabled.
                    viewBind.refreshLayout.autoLoadFinish(
                        true,
                        pageId==-1L,
                        unpublist.size < 15
                    )
                    // Only a first-page reply clears the list and decides the empty placeholder,
                    // so refresh replaces the data and later pages only append.
                    if(pageId==-1L){
                        unPublishedList.clear()
                        if(unpublist.isEmpty()){
                            viewBind.llNoResult.visibility=View.VISIBLE
                        }else{
                            viewBind.llNoResult.visibility=View.GONE
                        }
                    }
                    unPublishedList.addAll(unpublist)
                    // The adapter is handed the whole accumulated list and then told that
                    // everything changed.
                    adapter.setList(unPublishedList)
                    adapter.notifyDataSetChanged()
                }
                override fun loadingCall() {
                    super.loadingCall()

                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    viewBind.refreshLayout.autoLoadFinish(
                        isSuccess = false,
                        isFirst = pageId==-1L,
                        isNoMoreData = false
                    )
                    // A failed first page shows the placeholder. A failed later page keeps the
                    // rows, and isNoMoreData = false leaves load-more available for a retry.
                    if(pageId==-1L){
                        viewBind.llNoResult.visibility=View.VISIBLE
                    }
                    ToastUtils.showShort(throwable.message)
                }
            })
        }
        mOrderVM.deleteUnPublishSource.observe(this) {
            // The delete answers no result (null), which a non-null success parameter would refuse.
            it.hand(object : RemoteDataCall<Any?> {
                override fun loadingCall() {
                    super.loadingCall()

                }
                override fun successCall(data: Any?) {
                    dismissLoading()
                    ToastUtils.showShort("删除成功")
                    // After a delete, the list reloads from the first page, so the removed order
                    // drops out and the cursor restarts.
                    pageId = -1
                    loadData()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)
                    dismissLoading()
                    ToastUtils.showShort(throwable.message)
                }
            })
        }

    }

}
