/*
 * Each call of the object creates a new MutableLiveData for RemoteData<SpeechConfig>, and values
 * posted to one are not seen by the others.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.SpeechConfig

/**
 * 讯飞语音识别配置LiveData
 */
object SpeechConfigLiveData : () -> MutableLiveData<RemoteData<SpeechConfig>> by {
    MutableLiveData()
}
