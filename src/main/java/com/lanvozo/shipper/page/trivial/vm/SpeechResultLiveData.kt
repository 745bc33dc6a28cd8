package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

/**
 * 语音识别结果LiveData
 */
object SpeechResultLiveData: () -> MutableLiveData<String?> by { MutableLiveData() }
