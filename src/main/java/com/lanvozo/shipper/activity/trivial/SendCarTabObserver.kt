/*
 * When the send-car options load, checks whether the view model's current send-car index matches
 * one of them and, if not, selects the tab for the first option.
 */
package com.lanvozo.shipper.activity.trivial

import androidx.lifecycle.Observer
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.customview.FreeTabLayout
import com.lanvozo.shipper.entity.ListByCodeEntity

class SendCarTabObserver(private val fragment: TrivialFragment) :
    Observer<RemoteData<List<ListByCodeEntity>>> {
    override fun onChanged(data: RemoteData<List<ListByCodeEntity>>?) {
        data?.handWithToast {
            if (it != null) {
                if (it.isEmpty())
                    return@handWithToast
                // The index is compared one higher than it is stored, so index 0 is matched
                // against an option whose value is "1".
                val intSendCar = (fragment.mTrivialFragVM.mSendCarGoIndex + 1).toString()
                var goSearn = false
                it.forEach {
                    if (it.value == intSendCar) {
                        goSearn = true
                    }
                }
                // If none match, the first option's value, which must parse as an integer, picks
                // the tab: a value of "2" selects tab 1.
                if (!goSearn) {
                    // 默认设置第一个选项
                    fragment.requireView().findViewById<FreeTabLayout>(R.id.tabLayout).selectTab(
                        fragment.requireView().findViewById<FreeTabLayout>(R.id.tabLayout).getTabAt(
                            it[0].value.toInt() - 1
                        )
                    )
                }
            }
        }
    }
}
