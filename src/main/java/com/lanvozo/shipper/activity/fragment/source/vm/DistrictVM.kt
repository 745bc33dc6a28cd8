/*
 * ViewModel that keeps a working list of districts and runs district lookups and keyword searches
 * through DistrictRepository. Each request returns its own new LiveData, which fullRemoteByScope
 * fills. Starting a request cancels the previous request of the same kind.
 */
package com.lanvozo.shipper.activity.fragment.source.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.fragment.source.repository.DistrictRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.DistrictBean
import com.lanvozo.shipper.entity.DistrictSearchBean

import kotlinx.coroutines.Job

class DistrictVM : JBaseViewModel() {

    /**
     * Lookup and search jobs are tracked separately, so a search never cancels a pending lookup.
     */
    private var job: Job? = null
    private var job1: Job? = null

    val mDistrictList = ArrayList<DistrictBean>(3)
    private val mDistrictRepository = DistrictRepository()

    // Keeps only the first [start] entries; returns whether anything was cut off
    fun removeDistrictIfContains(start: Int): Boolean {
        return if (mDistrictList.size > start) {
            // toList copies the subList view before clear, because clearing the backing list would
            // invalidate the view. For example, with size 3 and start 1, only the first entry is
            // kept.
            val list = mDistrictList.subList(0, start).toList()
            mDistrictList.clear()
            mDistrictList.addAll(list)
            true
        } else {
            false
        }
    }

    fun getDistrictById(id: String?): MutableLiveData<RemoteData<List<DistrictBean>>> {
        val data = MutableLiveData<RemoteData<List<DistrictBean>>>()
        // Cancelling first leaves only the newest lookup running.
        job?.cancel()
        job = viewModelScope.fullRemoteByScope(data) {
            mDistrictRepository.getDistrictById(id)
        }

        return data
    }

    fun highlightSearch(keywords: String, level: Int): MutableLiveData<RemoteData<List<DistrictSearchBean>>> {
        val data = MutableLiveData<RemoteData<List<DistrictSearchBean>>>()
        job1?.cancel()
        job1 = viewModelScope.fullRemoteByScope(data) {
            mDistrictRepository.highlightSearch(keywords, level.toString())
        }

        return data
    }
}
