package com.lanvozo.shipper.page.order.details.snatch

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.GrabDriverOffer

/// 推荐司机
class FragmentSnatchRecommend : SnatchTabFragment<GrabDriverOffer>() {

    override fun observer(): MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>> {
        return mCargoSourceDetailVM.grabRecommend
    }

    /**
     * Recommended drivers are paged the same way for refresh and load more, PAGE_SIZE per request.
     */
    override fun refreshData(page: Int) {
        mCargoSourceDetailVM.getGrabRecommend(page, PAGE_SIZE)
    }

    override fun loadMore(page: Int) {
        mCargoSourceDetailVM.getGrabRecommend(page, PAGE_SIZE)
    }

    override fun emptyText(): String {
        return "当前系统还没有找到合适的运力"
    }
}
