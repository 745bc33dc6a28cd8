/*
 * Loads a prohibited-word list into mWords on the IO dispatcher and checks text against the
 * repository, giving each check its own LiveData.
 */
package com.lanvozo.shipper.activity.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.activity.order.repository.ProhibitedWordsRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ProhibitedBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProhibitedWordsVM : JBaseViewModel() {
	val mWords = MutableLiveData<List<String>>()
	val mProhibitedWordsRepository = ProhibitedWordsRepository()

	fun prohibitedWordList() {
		viewModelScope.launch {
			// withContext returns to viewModelScope's main thread, so mWords.value can be set
			// directly.
			withContext(Dispatchers.IO) {
				runCatching {
					mProhibitedWordsRepository.prohibitedWordList(1016)
				}
			}.apply {
				// A failed fetch leaves mWords unchanged.
				if (isSuccess) {
					mWords.value = getOrThrow()
				}
			}
		}
	}

	/**
	 * Callers must observe the returned instance, since each call makes a new one.
	 */
	fun prohibitedWordDetection(str: String): MutableLiveData<RemoteData<ProhibitedBean>> {
		val livedata = MutableLiveData<RemoteData<ProhibitedBean>>()
		fullRemoteByScope(viewModelScope, livedata) {
			mProhibitedWordsRepository.prohibitedWordDetection(str)
		}
		return livedata
	}
}
