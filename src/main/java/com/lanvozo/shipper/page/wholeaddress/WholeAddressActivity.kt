/*
 * Shows the address book as a paged, searchable list loaded from AddressRepository, with
 * pull-to-refresh and load-more both driving the shared pageId. Requests run on the IO dispatcher
 * inside mMainScope, and a result is applied only if the page and search term still match the
 * current ones. Search input is debounced by 500 ms through the handler. Adding or editing an
 * address opens WholeCarAddressEditActivity, and an OK result from it triggers a refresh. Tapping
 * the start or end label sends a default flag to the repository and updates the rows locally, and
 * in select mode tapping a row returns it to the caller.
 */
package com.lanvozo.shipper.page.wholeaddress

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.databinding.ActivityWholeAddressBinding
import com.lanvozo.shipper.page.order.create.WholeCarAddressEditActivity
import com.lanvozo.shipper.page.wholeaddress.repository.AddressRepository
import com.lanvozo.shipper.utils.autoLoadFinish
import com.lanvozo.shipper.utils.clickWithTrigger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WholeAddressActivity : JBaseActivity() {

    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWholeAddressBinding.inflate(layoutInflater)
    }
    /**
     * Zero-based page index: page 0 replaces the list on success, later pages append, and a failed
     * load-more steps it back.
     */
    var pageId = 0
    private lateinit var mAdapter: ListAdapter

    /**
     * Bound to the looper of the thread that creates the activity, and used only to debounce
     * search requests.
     */
    var handler: Handler = Handler(Looper.myLooper()!!)
    /**
     * Cancelled in onDestroy, so requests still running then do not reach the views.
     */
    val mMainScope = MainScope()

    private val mAddressRepository = AddressRepository()
    /**
     * Last search term sent; a different term resets paging, and responses for an older term are
     * dropped.
     */
    var _tempsearchStr = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jmToolBar.setTitle("整车地址簿")
        jmToolBar.setBackgroundColor(Color.WHITE)
        setContentView(viewBind.root)
        initView()
        // Starts the refresh listener, which calls refreshData and loads page 0.
        viewBind.refreshLayout.autoRefresh()
    }

    fun initView() {
        mAdapter = ListAdapter()
        viewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBind.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.view_empty_normal)
        viewBind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onFailure undoes this so a retry asks for the
                // same page.
                pageId++
                requestPageList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_edit -> {
                    val intent = Intent(this@WholeAddressActivity, WholeCarAddressEditActivity::class.java)
                    intent.putExtra("addressType", 1)
                    intent.putExtra("WholeAddress_INFO", mAdapter.data[position])
                    // The same request code 0xff is used by the add button, and onActivityResult
                    // checks for it.
                    startActivityForResult(intent, 0xff)
                }
                R.id.tv_end_address -> {//设为默认卸货
                    // The server call is not awaited, and the local change below happens whatever
                    // its outcome.
                    defaultFlag(mAdapter.data[position].addressBookCode, 2)
                    changeItemStateLocal(mAdapter.getItem(position), 2)
                }
                R.id.tv_start_address -> {//设为默认装货
                    defaultFlag(mAdapter.data[position].addressBookCode, 1)
                    changeItemStateLocal(mAdapter.getItem(position), 1)
                }
                else -> {
                }
            }
        }
        // Read once at setup; row taps return a result only when this is true.
        val isSelect = intent.getBooleanExtra("select_address_type", false)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (isSelect) {
                val intent = Intent()
                intent.putExtra("select_address", mAdapter.data[position])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        viewBind.btnAdd.clickWithTrigger {
            val intent = Intent(this@WholeAddressActivity, WholeCarAddressEditActivity::class.java)
            intent.putExtra("addressType", 1)
            startActivityForResult(intent, 0xff)
        }

        viewBind.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Highlighting uses the raw text, while requestPageList searches with the trimmed
                // text.
                mAdapter.keyWords = s.toString()
                // Clearing pending callbacks restarts the 500 ms timer on each keystroke, so only
                // the last edit in a burst sends a request.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    requestPageList()
                }, 500)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 0xff) {
            viewBind.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        mMainScope.cancel()
        super.onDestroy()
    }

    class ListAdapter :
        BaseQuickAdapter<WholeAddress, BaseViewHolder>(R.layout.item_whole_address) {
        /**
         * An empty value disables highlighting; rows pick up a new value when they are next bound.
         */
        var keyWords: String = ""

        init {
            addChildClickViewIds(R.id.iv_edit, R.id.tv_start_address, R.id.tv_end_address)
        }

        override fun convert(holder: BaseViewHolder, item: WholeAddress) {
            val tv_address = holder.getView<TextView>(R.id.tv_address)
            val tv_name = holder.getView<TextView>(R.id.tv_name)
            val tv_phone = holder.getView<TextView>(R.id.tv_phone)
            val startAddress = holder.getView<TextView>(R.id.tv_start_address)
            val tv_end_address = holder.getView<TextView>(R.id.tv_end_address)

            val address = "${item.province}-${item.city}-${item.district} ${item.detailedAddress}"
            tv_address.text = stringWithKeyWork(address, keyWords) ?: address
            tv_name.text = stringWithKeyWork(item.contactName, keyWords) ?: item.contactName
            tv_phone.text = stringWithKeyWork(item.contactPhone, keyWords) ?: item.contactPhone
            // Both labels are reset to unchecked first because view holders are reused between
            // items.
            startAddress.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_gou_uncheck, 0, 0, 0
            )
            tv_end_address.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_gou_uncheck, 0, 0, 0
            )
            // A flag of 1 checks the start label and 2 checks the end label; any other value, such
            // as 3, leaves both unchecked.
            if (item.defaultFlag == 1) {
                startAddress.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_gou_check, 0, 0, 0
                )
            }
            if (item.defaultFlag == 2) {
                tv_end_address.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_gou_check, 0, 0, 0
                )
            }
        }

        /**
         * Colours only the first, case-sensitive match; for "Zhang San" with "San", index is 6 and
         * the span covers 6 to 9. Returns null when the keyword is empty or absent, and callers
         * then show the plain text.
         */
        fun stringWithKeyWork(orgin: String, keyWork: String): SpannableString? {
            if (keyWork.isEmpty()) return null
            val index = orgin.indexOf(keyWork)
            if (index == -1) return null
            val spanString = SpannableString(orgin)
            spanString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF773C")),
                index,
                index + keyWork.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spanString
        }
    }

    private fun onSuccess(it: List<WholeAddress>) {
        // it.size < 20 compares against the page size "20" sent in requestPageList, so a short
        // page counts as the last one.
        viewBind.refreshLayout.autoLoadFinish(true, pageId == 0, it.size < 20)
        if (pageId == 0) {
            mAdapter.data.clear()
        }
        mAdapter.addData(it)
    }

    private fun onFailure(it: Throwable) {
        ToastUtils.showShort(it.message)
        viewBind.refreshLayout.autoLoadFinish(false, pageId == 0, false)
        // Reverses the increment from onLoadMore; page 0 is left as is.
        if (pageId > 0) pageId--
    }

    //搜索地址簿列表
    fun requestPageList() {
        val searchStr = viewBind.editText.text.toString().trim()
        // A changed term starts again from the first page.
        if (_tempsearchStr != searchStr) {
            pageId = 0
        }
        _tempsearchStr = searchStr
        // Captured so the stale check after the IO call can compare with the page this request
        // asked for.
        val page = pageId
        mMainScope.launch {
            val r = withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    // The page and search term are taken when the request is launched, so later
                    // changes on the main thread do not affect it.
                    mAddressRepository.pageList(
                        page, "20",
                        searchStr
                    )
                }
            }
            // Drops stale responses: if page 2 is loading and the user refreshes, pageId is 0 and
            // the page 2 result is ignored.
            if (page != pageId || searchStr != _tempsearchStr) return@launch
            // The runCatching result holds either a list or an exception, so only one of these
            // branches runs.
            r.getOrNull()?.let {
                onSuccess(it)
            }
            r.exceptionOrNull()?.let {
                onFailure(it)
            }
        }

    }

    //设为默认地址 1:装货，2:卸货
    public fun defaultFlag(code: String, defFlag: Int) {
        // Any failure is swallowed and the list is not reloaded, so the screen keeps the local
        // state.
        mMainScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                mAddressRepository.defaultFlag(code, defFlag)
            }
        }
    }

    //刷新数据
    public fun refreshData() {
        pageId = 0
        requestPageList()
    }

    //修改本地数据
    public fun changeItemStateLocal(clickItem: WholeAddress, defFlag: Int) {
        mAdapter.data.forEach {
            if (it == clickItem) {
                if (defFlag == it.defaultFlag) {
                    it.defaultFlag = 3
                } else {
                    it.defaultFlag = defFlag
                }
            } else {
                if (it.defaultFlag == defFlag) {
                    it.defaultFlag = 3
                }
            }
        }
        // Several rows may have changed, so every row is rebound.
        mAdapter.notifyDataSetChanged()
    }

}
