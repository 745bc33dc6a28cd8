package com.lanvozo.shipper.page.order.details.snatch

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.GrabDriverOffer

/// 接单司机联系我
class FragmentSnatchContactDriver : SnatchTabFragment<GrabDriverOffer>() {

    override fun observer(): MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>> {

        return mCargoSourceDetailVM.grabContactedDriver
    }

    /**
     * The page number is ignored; the whole contacted-driver list is fetched at once.
     */
    override fun refreshData(page: Int) {
        mCargoSourceDetailVM.getGrabContactedDriver_2()
    }

    override fun emptyText(): String {
        return "当前还没有司机与您联系"
    }

    /**
     * Left empty because the list arrives in one request, so there is nothing more to load.
     */
    override fun loadMore(page: Int) {

    }

}
