package com.lanvozo.shipper.page.order.details.snatch

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.GrabDriverOffer
import com.lanvozo.shipper.bean.TabSelectedEvent
import com.lanvozo.shipper.utils.SharedPreferencesUtils
import com.weldevo.base.net.NetConstant
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/// 接单意向司机
class FragmentSnatchIntentDriver : SnatchTabFragment<GrabDriverOffer>() {

    companion object{
        fun newInstance() : FragmentSnatchIntentDriver{
            return FragmentSnatchIntentDriver()
        }
    }

    private var sharedPreferencesUtils: SharedPreferencesUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelectedEvent(tab: TabSelectedEvent) {

        // Stores how many intent drivers are shown now, per cargo source, as the count already
        // seen; onSuccessData measures the badge against it.
        sharedPreferencesUtils?.put("driver_${mCargoSourceDetailVM.cargoSourceNumber}", mAdapter.data.size)
    }

    private var bFirstLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreferencesUtils = SharedPreferencesUtils(requireContext())
        if(bFirstLoad) {
            // When this tab is not the default one, data is loaded here so the badge count is
            // filled in before the tab is opened.
            if((requireActivity() as SnatchDetailActivity).defaultTabIndex() != TAB_INTENT_DRIVER){
                // 自动加载数据
                refreshData(1)
            }
        }
    }

    override fun observer(): MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>> {

        return mCargoSourceDetailVM.grabIntentDriver
    }

    override fun onSuccessData(data: MutableList<GrabDriverOffer>) {
        super.onSuccessData(data)

        // Reads 0 when nothing has been stored for this cargo source yet, so every driver then
        // counts toward the badge.
        val readSize = sharedPreferencesUtils?.getSharedPreference("driver_${mCargoSourceDetailVM.cargoSourceNumber}", 0) as Int

        // Badge shows only new drivers, for example 7 loaded with 4 seen gives 3, and it never
        // goes below 0 if the list shrinks.
        val badge = if(data.size > readSize) data.size-readSize else 0

        (requireActivity() as SnatchDetailActivity).updateBadge(TAB_INTENT_DRIVER,badge)
    }

    override fun refreshData(page: Int) {

        // Skips the request when there is no token, leaving the list and badge as they are.
        if(!TextUtils.isEmpty(NetConstant.token)){
            mCargoSourceDetailVM.getGrabIntentDriver_2()
        }
    }

    override fun emptyText(): String {
        return "当前还没有司机有接单意向"
    }

    override fun loadMore(page: Int) {

    }

}
