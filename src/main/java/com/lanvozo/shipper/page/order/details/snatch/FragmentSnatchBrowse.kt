package com.lanvozo.shipper.page.order.details.snatch

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvozo.shipper.adapter.SnatchBrowseAdapter
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.GrabDriverOffer

/**
 * Tab listing drivers who browsed this cargo source; loads pages of PAGE_SIZE through
 * mCargoSourceDetailVM.grabBrowse.
 */
class FragmentSnatchBrowse  : SnatchTabFragment<GrabDriverOffer>() {

    override fun observer(): MutableLiveData<RemoteData<MutableList<GrabDriverOffer>>> {
        return mCargoSourceDetailVM.grabBrowse
    }

    override fun initAdapter(): BaseQuickAdapter<GrabDriverOffer, BaseViewHolder> {

       return SnatchBrowseAdapter(ArrayList<GrabDriverOffer>()).apply {


            // 点击条目拨打司机电话
            setOnItemClickListener { adapter, view, position ->


                val item: GrabDriverOffer = adapter.getItem(position) as GrabDriverOffer

                // A call is placed only when the driver has a phone number; tapping an item with a
                // null or empty number does nothing.
                if(!item.driverPhone.isNullOrEmpty()){

                    // The call carries the cargo source number and the driver code alongside the
                    // number, so both are tied to the call.
                    mCallVM.callPhone(requireActivity() as JBaseActivity,
                        item.driverPhone,
                        BusinessSceneCode.TJYL,
                        bizNumber = mCargoSourceDetailVM.cargoSourceNumber,
                        calledCode = item.driverCode)
                }
            }
        }
    }



    override fun refreshData(page: Int) {
        mCargoSourceDetailVM.getGrabBrowse(page, PAGE_SIZE)
    }

    /**
     * Paging works the same as refresh, so the page number alone decides which slice is fetched.
     */
    override fun loadMore(page: Int) {
        mCargoSourceDetailVM.getGrabBrowse(page, PAGE_SIZE)
    }

    override fun emptyText(): String {
        return "当前还没有司机浏览过该货源"
    }


}
