/*
 * Hosts the two order tabs, whole-truck and less-than-truckload, in one TabLayout and swaps child
 * fragments with hide/show in switchFragment. The tab listener drives switching. EventBus handlers
 * change the tab, refresh the children or update the message badge, using the shared fields
 * wholeOrderFragment, trivialOrderFragment, currentFragment and selectTab. The bus is registered
 * in onViewCreated and unregistered in onDestroyView, so handlers that touch the binding only run
 * while a view exists. A sticky whole-truck event is merged with a view-created signal and then
 * selects the first tab.
 */
package com.lanvozo.shipper.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseFragment
import com.lanvozo.shipper.bean.MessageEvent
import com.lanvozo.shipper.bean.TabIndex
import com.lanvozo.shipper.bean.TokenEvent
import com.lanvozo.shipper.bean.WebViewRefresh
import com.lanvozo.shipper.bean.WholeOrderRefresh
import com.lanvozo.shipper.bean.WholeTruckOrderEvent
import com.lanvozo.shipper.databinding.FragmentOrderBinding
import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.lanvozo.shipper.flutterdelegate.JMFlutterFragment
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.order.details.WholeOrderFragment
import com.lanvozo.shipper.page.other.web.WebViewFragment
import com.lanvozo.shipper.utils.FragmentViewBindingDelegate
import com.lanvozo.shipper.utils.TabLayoutHelper
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.toMessageString
import com.lanvozo.shipper.utils.merge.Merge
import com.lanvozo.shipper.utils.merge.SingleObservable
import com.google.android.material.tabs.TabLayout
import com.jm.shipper.JMFlutterActivity
import com.weldevo.base.net.NetConstant
import com.weldevo.base.utils.DataStoreUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主订单
 */
class OrderFragment : JBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = OrderFragment()

        /**
         * DataStore key for the tab index chosen when no event has set selectTab. It is read in
         * onViewCreated and falls back to 0.
         */
        const val DEFAULT_TAB = "default_tab"
    }

    // 整车订单 与 零担订单
    private var wholeOrderFragment: Fragment? = null
    /**
     * Filled from the child fragment tagged "trivial", or created in switchFragment. It stays null
     * until tab 1 is first shown, so handlers that cast it do nothing before then.
     */
    private var trivialOrderFragment: Fragment? = null
    // 当前页面
    private var currentFragment: Fragment? = null

    /**
     * Binds lazily through requireView, which throws when there is no view, so it may only be read
     * between onViewCreated and onDestroyView.
     */
    private val viewBind: FragmentOrderBinding by FragmentViewBindingDelegate(
        this,
        { f: Fragment -> FragmentOrderBinding.bind(f.requireView()) },
        null
    )

    private val topTextArr = arrayOf("整车订单", "零担订单")

    /**
     * -1 means no tab was requested. changTabToIndex sets it to 1, and because nothing resets it,
     * every later view creation opens tab 1 instead of the stored default.
     */
    private var selectTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageName("订单列表")
        BuriedStatisticsManager.getInstance().sendEventObj(requireContext(), "appOrder", mutableMapOf("source" to "订单"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so EventBus holds no reference to the
        // fragment past its view.
        EventBus.getDefault().unregister(this)
    }

    var mEventSingleObservable = SingleObservable<WholeTruckOrderEvent>()
    var mCreateSingleObservable = SingleObservable<String>()
    //事件是粘性的，后注册的也能接收到。
    @Subscribe(sticky = true)
    fun showOrder(mWholeTruckOrderEvent: WholeTruckOrderEvent) {
        // Removing the sticky event means each one is handled once. Otherwise every
        // re-registration after the view is recreated would redeliver it and select the first tab
        // again. This handler has no thread mode, so it runs on the posting thread, or on the
        // registering thread for sticky delivery.
        EventBus.getDefault().removeStickyEvent(mWholeTruckOrderEvent)
        mEventSingleObservable.next(mWholeTruckOrderEvent) //先把事件出发了，拿不到onViewCreated的Tag就无法流转到OnNext
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering delivers pending sticky events right away, before initView and
        // initTabLayout. That is why changTabToIndex records selectTab for the selection below to
        // honor.
        EventBus.getDefault().register(this)
        initView()
        initTabLayout()
        // 发出视图已创建的标记，与订单事件合并后才切换到整车订单
        mCreateSingleObservable.next("onViewCreatedTag")
        // The combiner yields the event only when the view-created tag is non-null. The observer
        // then acts only when that result is a WholeTruckOrderEvent.
        Merge.create(mEventSingleObservable).merge(mCreateSingleObservable) { mWholeTruckOrderEvent, s ->
            mWholeTruckOrderEvent?.takeIf { s != null }
        }.getObservable().addObserver { o, data ->
            if (data as? WholeTruckOrderEvent != null) {
                viewBind.topTab.selectTab(viewBind.topTab.getTabAt(0))
            }
        }
        // Reads synchronously on the calling main thread.
        val defaultTab =
            DataStoreUtils.getInstance().getDataBlocking(DEFAULT_TAB, 0)
        // For example, with selectTab at -1 and a stored value of 1, tab 1 opens. After an
        // "assgin" TabIndex, selectTab is 1 and tab 1 opens whatever is stored.
        viewBind.topTab.selectTab(
            viewBind.topTab.getTabAt(
                when(selectTab) {
                    -1 -> defaultTab
                    else -> selectTab
                }
            )
        )
    }

    private fun initView() {
        viewBind.flMessage.clickWithTrigger {
            startActivity(
                JMFlutterActivity.JMCachedEngineIntentBuilder("native/message/message_list_page")
                    .addActivityDelegate(BaseFlutterDelegate::class.java)
                    .build(requireContext())
            )
        }
    }


    /**
     * 初始化tab
     */
    private fun initTabLayout() {
        viewBind.topTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only the first tab gets a white container background.
                if (tab?.position == 0) {
                    viewBind.conMainOrder.setBackgroundColor(Color.WHITE)
                } else {
                    viewBind.conMainOrder.setBackgroundColor(Color.parseColor("#F4F4F4"))
                }
                switchFragment(tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        TabLayoutHelper.layoutTab(viewBind.topTab, topTextArr, 20f, 16f)
    }

    private fun switchFragment(index: Int) {
        // One transaction hides the current child and either adds or shows the target. For an
        // index other than 0 or 1, it only hides, and currentFragment keeps pointing at the hidden
        // fragment.
        val begin = childFragmentManager.beginTransaction()
        currentFragment?.let {
            begin.hide(it)
        }

        when (index) {
            0 -> {
                // Looking up by tag reuses a child that the manager restored after recreation,
                // instead of adding a duplicate under the same tag.
                wholeOrderFragment = childFragmentManager.findFragmentByTag("whole")
                if (wholeOrderFragment == null) {
                    wholeOrderFragment = WholeOrderFragment.newInstance()
                    begin.add(R.id.fl_content, wholeOrderFragment!!, "whole")
                } else {
                    begin.show(wholeOrderFragment!!)
                }
                currentFragment = wholeOrderFragment
            }
            1 -> {
                trivialOrderFragment = childFragmentManager.findFragmentByTag("trivial")
                if (trivialOrderFragment == null) {
                    trivialOrderFragment = JMFlutterFragment()
                    begin.add(R.id.fl_content, trivialOrderFragment!!, "trivial")
                } else {
                    begin.show(trivialOrderFragment!!)
                }
                currentFragment = trivialOrderFragment
            }
        }
        // Allowing state loss lets a switch made after state is saved go through without throwing,
        // at the cost that this change may not survive restoration.
        begin.commitAllowingStateLoss()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(tokenEvent: TokenEvent) {
        (trivialOrderFragment as? WebViewFragment)?.also { webFragment ->
            tokenEvent.tokenInfo?.let {
                // Reloads only when the event carries token info, with the new token appended to
                // the list route.
                webFragment.reLoadUrl(
                    "${BaseStringConstant.getBaseUrl()}#/singlelist?token=${it.token}",
                    true
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWebView(event: WebViewRefresh) {
        (trivialOrderFragment as? WebViewFragment)?.also { webFragment ->
            webFragment.reLoadUrl(
                "${BaseStringConstant.getBaseUrl()}#/singlelist?token=${NetConstant.token}&active=${event.index}",
                true
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWholeOrder(event: WholeOrderRefresh) {
        (wholeOrderFragment as? WholeOrderFragment)?.also { wholeFragment ->
            wholeFragment.refreshData()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshNoticeMessage(messageEvent: MessageEvent) {
        // Sticky, so the badge shows the latest count as soon as the bus is registered.
        viewBind.tvNoticeNum.text = toMessageString(messageEvent.num)
        // A count of zero or less hides the badge.
        viewBind.tvNoticeNum.visibility = if (messageEvent.num > 0) View.VISIBLE else View.GONE
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun changTabToIndex(tabIndex: TabIndex) {
        // "source" resets the whole-truck child's inner tab to 0 and refreshes it without changing
        // the top tab. "assgin" stores and selects tab 1. Any other value is ignored. The sticky
        // event is never removed, so it is handled again on every registration.
        if (tabIndex.data == "source") {
            (wholeOrderFragment as? WholeOrderFragment)?.also { wholeFragment ->
                wholeFragment.setOrderTabIndex(0)
                wholeFragment.refreshData()
            }
        } else if ("assgin" == tabIndex.data) {
            selectTab = 1
            viewBind.topTab.selectTab(viewBind.topTab.getTabAt(1))
        }
    }
    
}
