/*
 * Shows the paged list of shipping templates and opens the screens that act on one template. Each
 * resume auto-refreshes the list. The refresh layout calls loadData, which fetches a page on the
 * IO dispatcher and hands the result to onSuccess, where the shared skip counter decides whether
 * to replace or append and then advances. The row buttons report an analytics event and then act:
 * delete after a confirm dialog, or fetch the template detail through requestDetail before
 * editing, finding a vehicle or creating an order. All coroutines run in mainScrop, which
 * onDestroy cancels.
 */
package com.lanvozo.shipper.page.order.model

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.AddressItemBean
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.bean.TemplateDetailBeanWrap
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.databinding.ActivityWholeModelBinding
import com.lanvozo.shipper.flutterdelegate.WholeFlutterActivity
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.page.order.model.repository.WholeModelRepository
import com.lanvozo.shipper.utils.PermissionCheckUtils
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.clickWithTrigger
import com.kongzue.dialogx.dialogs.MessageDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity that hosts the template list, its toolbar add action and the per-row actions.
 */
class WholeModelActivity : JBaseActivity() {

    /**
     * The binding is only used on the main thread, so the lazy init skips synchronization.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWholeModelBinding.inflate(layoutInflater)
    }

    /**
     * Scope on the main dispatcher that every network call launches into; it is cancelled in
     * onDestroy so pending work stops with the screen.
     */
    private val mainScrop = MainScope()
    val mModelAdapter = ModelAdapter()
    val mWholeModelRepository = WholeModelRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBind.root)
        initView()
        initData()
    }

    private fun initView() {
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.adapter = mModelAdapter
        // Shown instead of the list whenever the adapter holds no rows, such as after the last
        // template is deleted.
        mModelAdapter.setEmptyView(R.layout.view_empty_normal)
        jmToolBar.setTitle("发货模板")
        val view = ImageView(this).apply {
            setPadding(10, 10, 10, 10)
            setImageResource(R.drawable.ic_add)
        }
        // Opens the edit screen with no extras, so it starts from an empty template.
        view.clickWithTrigger {
            startActivity(Intent(this, EditWholeModelActivity::class.java))
        }
        jmToolBar.addAction(view)

        // Every child click first sends a listCell_Click event with the row's template code, or an
        // empty code if that is null, and only then branches on which button was tapped.
        mModelAdapter.setOnItemChildClickListener { _, view, position ->
            val instance = BuriedStatisticsManager.getInstance()
            val templateCode = mModelAdapter.data[position].templateCode
            instance.sendEventObj(
                this@WholeModelActivity, "listCell_Click", mutableMapOf<String, Any>(
                    "source" to "发货模版",
                    "sourceId" to (templateCode?:"")
                )
            )

            when (view.id) {
                R.id.tv_delect -> {
                    showDelectDialog(position)
                }

                R.id.tv_edit -> {
                    // Editing fetches the latest detail before opening. The extra is a Pair of the
                    // row's code and a wrap of the fetched detail plus the row's own addressList.
                    val templateCode = mModelAdapter.data[position].templateCode!!
                    requestDetail(templateCode) {
                        val intent = Intent(this, EditWholeModelActivity::class.java)
                        intent.putExtra(
                            "model_detail", Pair(
                                mModelAdapter.data[position].templateCode,
                                TemplateDetailBeanWrap(it, mModelAdapter.data[position].addressList!!)
                            )
                        )
                        startActivity(intent)
                    }
                }

                R.id.tv_find_car -> {
                    val templateCode = mModelAdapter.data[position].templateCode!!
                    requestDetail(templateCode) {
                        // Passes the row's addresses together with the vehicle length and type
                        // from the fetched detail, then finishes this list so back navigation
                        // skips it.
                        PlatformFindCarActivity.start(
                            this,
                            mModelAdapter.data[position].addressList!!,
                            it.vehicleLength,
                            it.vehicleType,
                            mModelAdapter.data[position]
                        )
                        finish()
                    }
                }

                R.id.tv_create -> {
                    val templateCode = mModelAdapter.data[position].templateCode!!
                    requestDetail(templateCode) {
                        // The fetched detail is not used in this branch. It only makes the
                        // permission check wait until the detail request has succeeded.
                        PermissionCheckUtils.getInstance()
                            .getButtonPermission(this,object : PermissionCheckUtils.ButtonPermissionListener{
                                override fun buttonPermission(
                                    buttonPermission: ButtonPermission?,
                                    isNewData: Boolean
                                ) {
                                    // The Flutter order screen opens only when the permission list
                                    // contains this code; a null permission or a missing code
                                    // shows a toast.
                                    if (buttonPermission != null && buttonPermission.buttonPermission.contains("10101")) {
                                        startActivity(
                                            WholeFlutterActivity.WholeFlutterEngineIntentBuilder()
                                                .addParam(
                                                    Bundle().apply {
                                                        putString(
                                                            "templateCode",
                                                            mModelAdapter.data[position].templateCode
                                                        )
                                                    }
                                                )
                                                .build(this@WholeModelActivity)
                                        )
                                    } else {
                                        ToastUtils.showLong("抱歉，贵司的蜂羽账号管理员没有给您开通此权限。如需使用，请联系其开通~")
                                    }
                                }

                            })
                    }
                }
            }
        }
    }

    /**
     * Runs the repository call on IO inside runCatching, so a thrown error becomes a failed Result
     * and does not crash the coroutine. Back on the main thread the loading view is dismissed
     * before the success callback runs or the error message is toasted.
     */
    private fun requestDetail(templateCode: String, success: (TemplateDetailBean) -> Unit) {
        mainScrop.launch {
            val result = withContext(Dispatchers.IO) {
                showLoading()
                runCatching {
                    mWholeModelRepository.templateDetail(templateCode)
                }
            }

            result.onSuccess {
                dismissLoading()
                success(it)
            }

            result.onFailure {
                dismissLoading()
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * 展示删除弹窗
     */
    private fun showDelectDialog(positon: Int) {
        // The OK handler launches the removal and returns false, which lets the dialog close while
        // the request runs.
        MessageDialog.build()
            .setMessage("\n确定要删除该条模板？")
            .setOkButton("确定")
            .setOkButton("确定") { _, _ ->
                mainScrop.launch {
                    showLoading()
                    val result = withContext(Dispatchers.IO) {
                        runCatching {
                            mWholeModelRepository.templateRemove(mModelAdapter.data[positon].templateCode!!)
                        }
                    }

                    result.onSuccess {
                        ToastUtils.showShort("删除成功")
                        // Removes the row by the position captured when the dialog opened, so the
                        // row disappears only after the server delete succeeds.
                        mModelAdapter.removeAt(positon)
                        dismissLoading()
                    }

                    result.onFailure {
                        dismissLoading()
                        ToastUtils.showShort(it.message)
                    }
                }

                false
            }
            .setCancelButton("取消")
            .show(this)
    }

    /**
     * 适配器
     */
    class ModelAdapter : BaseQuickAdapter<WholeModelBean, BaseViewHolder>(R.layout.item_whole_model) {
        init {
            addChildClickViewIds(R.id.tv_edit, R.id.tv_delect, R.id.tv_create,R.id.tv_find_car)
        }

        override fun convert(holder: BaseViewHolder, item: WholeModelBean) {
            val tvTime = holder.getView<TextView>(R.id.tv_time)
            val tvStart = holder.getView<TextView>(R.id.tv_start)
            val tvEnd = holder.getView<TextView>(R.id.tv_end)
            val tvInfo = holder.getView<TextView>(R.id.tv_info)
            tvTime.text = item.updateTime
            // The start is the address with type 1 and the end the one with type 2; both must have
            // addressAttribute 1.
            tvStart.text = getAddressByAddressType(item.addressList!!, 1).areaName
            tvEnd.text = getAddressByAddressType(item.addressList!!, 2).areaName
            //公司简称 货物 车型 车长
            val text = "${item.customerName} ${item.cargoName} ${
                if (item.vehicleType!!.isEmpty()) {
                    "不限"
                } else {
                    item.vehicleType
                }
            } "
            val text2 = StringBuilder(text)
            if (item.vehicleLength!!.isNotEmpty()) {
                text2.append(item.vehicleLength)
                text2.append("米")
            }
            tvInfo.text = text2
        }

        /**
         * Returns the first matching address and throws when none matches, so a row lacking either
         * endpoint fails to bind.
         */
        private fun getAddressByAddressType(item: List<AddressItemBean>, addressType: Int): AddressItemBean {
            return item.find { t -> t.addressType == addressType && t.addressAttribute == 1 } ?: throw Exception("")
        }

    }

    /**
     * Counts successfully loaded pages, not items, and is sent to the repository as the skip
     * value.
     */
    var skip = 0
    private fun initData() {
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // A pull to refresh restarts from the first page.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                skip = 0
                loadData(10, skip)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the page after the last one that loaded successfully.
                loadData(10, skip)
            }
        })
    }


    /**
     * Reloads on every return to the screen, so edits or new templates made elsewhere appear.
     */
    override fun onResume() {
        super.onResume()
        viewBind.refreshLayout.autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any in-flight load, detail or delete coroutine so none of them touches the views
        // after destroy.
        mainScrop.cancel()
    }

    /**
     * 数据获取
     */
    fun loadData(pageSize: Int, skip: Int) {
        mainScrop.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    mWholeModelRepository.load(pageSize, skip)
                }
            }

            result.onSuccess {
                onSuccess(it)
            }

            result.onFailure {
                ToastUtils.showShort(it.message)
                viewBind.refreshLayout.autoLoadFinish(isSuccess = false, isFirst = skip == 0, isNoMoreData = false)
            }
        }
    }

    private fun onSuccess(list: List<WholeModelBean>) {
        // A page shorter than the page size of 10 used by both callers marks the end of the data
        // and stops further load-more.
        viewBind.refreshLayout.autoLoadFinish(isSuccess = true, isFirst = skip == 0, isNoMoreData = list.size < 10)
        // A first page replaces the list and later pages append. Example: skip 0 clears, adds rows
        // and becomes 1, so the next load-more asks for skip 1.
        if (skip == 0) {
            mModelAdapter.data.clear()
        }
        skip++
        mModelAdapter.addData(list)
    }

}
