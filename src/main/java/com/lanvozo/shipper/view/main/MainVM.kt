/*
 * Tracks calls the user places from the app and reports them later, alongside a few LiveData
 * values for the main screen. recordToSp appends each placed call, with its business fields and
 * the current time, to a JSON list in shared preferences. getCallHistory matches that list against
 * the device's outgoing call log and hands back copies carrying the logged durations and times.
 * uploadCallRecord sends those copies and then trims the stored list. All three share the stored
 * list, and getCallHistory must run before uploadCallRecord to produce its input.
 */
package com.lanvozo.shipper.view.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.CallLog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.PhoneState
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.http.ApiException
import com.lanvozo.shipper.util.SharedPreferencesUtils
import com.lanvozo.shipper.util.SpUtil
import com.lanvozo.shipper.view.main.repository.MainRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainVM : JBaseViewModel() {

    val curPageIndex = MutableLiveData<Int>()

    val mainActivityActionLD = MutableLiveData<String>()

    /**
     * Only a present extra updates the LiveData; an intent without mainActivityActionKEY leaves
     * the previous action in place.
     */
    fun setActivityAction(intent: Intent) {
        intent.getStringExtra(mainActivityActionKEY)?.apply {
            mainActivityActionLD.value = this
        }

    }

    val mMainRepository by lazy {
        MainRepository()
    }

    val callhistorylength = MutableLiveData<RemoteData<Int>>()

    /**
     * uploadCallRecord sets this to true synchronously and resets it in its finally block, so it
     * reads true only while an upload block is pending or running.
     */
    var isupload = false

    fun unreadCount() {
        viewModelScope.fullRemoteByScope(callhistorylength) {
            mMainRepository.unreadCount()
        }
    }

    /**
     * Each call builds a fresh LiveData, so observers must attach to the returned instance rather
     * than to a shared field.
     */
    fun clearUnread() = MutableLiveData<RemoteData<Any>>().apply {
        viewModelScope.fullRemoteByScope(this) {
            mMainRepository.clearUnread()
        }
    }

    fun uploadCallRecord(callHistory: List<PhoneState>): MutableLiveData<RemoteData<Any>> =
        MutableLiveData<RemoteData<Any>>().apply {
            isupload = true
            // This count is taken before the launch, so calls recorded while the upload runs are
            // appended after these entries and survive the trim. With 3 stored and 1 added
            // mid-upload, 4 exist and drop(3) keeps the new one.
            val recordedCount = getPhoneStateFromSp().size
            fullRemoteByScope(viewModelScope, this) {
                try {
                    (SharedPreferencesUtils.getBeanFromSp(
                        AppManager.getInstance().baseContext, "shipperBean", "shipper"
                    ) as UserInfoBean?)?.apply {
                        // If no user bean is stored, nothing is sent and the stored records are
                        // kept. The map sets callerMobile on the passed PhoneState objects
                        // themselves, so the caller's list also carries the user's phone
                        // afterwards.
                        mMainRepository.batchAdd(callHistory.map {
                            it.callerMobile = this.phone
                            it
                        })
                        // The records stored when the upload started are cleared after a successful
                        // upload and also after an ApiException, so failed records are not retried;
                        // other exceptions leave them in place.
                        clearRecorded(recordedCount)
                    }
                } catch (e: ApiException) {
                    clearRecorded(recordedCount)
                } finally {
                    isupload = false
                }
            }
        }

    @SuppressLint("MissingPermission")
    fun getCallHistory(context: Context, call: (List<PhoneState>) -> Unit) {
        viewModelScope.launch {
            call(withContext(Dispatchers.Default) {
                val stringSet = getPhoneStateFromSp()

                // With no stored records the call log is never queried, which also avoids building
                // an IN clause with no placeholders.
                if (stringSet.isEmpty()) {
                    emptyList()
                } else {

                    // 获取通話記錄
                    val cursor = context.contentResolver.query(
                        CallLog.Calls.CONTENT_URI, // Uri
                        arrayOf(
                            CallLog.Calls.NUMBER,
                            CallLog.Calls.DURATION,
                            CallLog.Calls.DATE
                        ), // 取出想要的欄位
                        buildSelect(stringSet),
                        stringSet.map { it.calledMobile }.toTypedArray(),
                        CallLog.Calls.DATE + " DESC" // 降冪排列
                    )!!
                    val phoneStates = mutableListOf<PhoneState>()
                    // Rows arrive newest first because of the DATE DESC order, and the list handed
                    // to call keeps that order. One stored record can be matched by several log
                    // rows.
                    while (cursor.moveToNext()) {
                        val calledMobile = cursor.getString(
                            cursor.getColumnIndex(CallLog.Calls.NUMBER)
                        )
                        val duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION))
                        val timestamp = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE))
                        // A log entry matches the latest recorded call to the same number placed at
                        // or before the log entry's time; entries with an empty number or business
                        // number never match, and log rows with no match are dropped.
                        val index = stringSet.indexOfLast {
                            // For example, with records for number A at times 100 and 200, a log
                            // row for A at 250 takes the record at 200. One at 150 takes the
                            // record at 100, and one at 50 is dropped.
                            it.calledMobile == calledMobile &&
                                    it.timestamp <= timestamp &&
                                    it.calledMobile.isNotEmpty() &&
                                    it.bizNumber.isNotEmpty()
                        }
                        if (index != -1) {
                            phoneStates.add(stringSet[index].copy().apply {
                                this.duration = duration
                                // Any positive duration gives state 20; a zero duration gives 10.
                                this.state = if (duration > 0) 20 else 10
                                this.timestamp = timestamp
                            })
                        }
                    }
                    cursor.close()
                    phoneStates
                }
            })
        }
    }

    // Records are only appended, so the first count entries are the ones stored earlier
    private fun clearRecorded(count: Int) {
        val rest = getPhoneStateFromSp().drop(count)
        SpUtil.spData.edit().apply {
            putString(CALL_HISTORY_key, Gson().toJson(rest))
        }.apply()
    }

    // Numbers are bound as selection arguments; only the last two days of outgoing calls
    private fun buildSelect(stringSet: List<PhoneState>) =
        "${CallLog.Calls.NUMBER} in (${stringSet.map {
            "?"
        }.joinToString(",")} ) and type = ${CallLog.Calls.OUTGOING_TYPE} and ${CallLog.Calls.DATE} >= ${
            System.currentTimeMillis() - 172800000
        }"

    companion object {
        @JvmStatic
        fun recordToSp(bizCode: String, bizNumber: String, calledMobile: String) {
            val phoneStateFromSp = getPhoneStateFromSp()
            phoneStateFromSp.add(
                PhoneState(
                    bizCode,
                    calledMobile = calledMobile,
                    bizNumber = bizNumber,
                    timestamp = System.currentTimeMillis()
                )
            )
            SpUtil.spData.edit().apply {
                putString(CALL_HISTORY_key, Gson().toJson(phoneStateFromSp))
            }.apply()
        }

        /**
         * A missing key falls back to an empty JSON array, so callers get an empty mutable list
         * when nothing was recorded. Every call parses a new list, so changes reach storage only
         * when written back.
         */
        private fun getPhoneStateFromSp() = Gson().fromJson<MutableList<PhoneState>>(
            SpUtil.spData.getString(CALL_HISTORY_key, "[]")!!,
            object : TypeToken<MutableList<PhoneState>>() {}.type
        )!!

        @JvmField
        var CONTACT_NEARBY_CAR_SOURCES: String = "CONTACT_NEARBY_CAR_SOURCES"
        @JvmField
        var CONTACT_DRIVER: String = "CONTACT_DRIVER"
        @JvmField
        var CONTACT_ORDER_DETAIL: String = "CONTACT_ORDER_DETAIL"
    }

}

/**
 * Shared-preferences key under which MainVM reads and writes the JSON list of recorded calls.
 */
const val CALL_HISTORY_key = "CALL_HISTORY_key"

const val SHOW_LengthSourceFragment_ACTION = "START_LengthSourceFragment_ACTION"

const val SHOW_TrivialSourceFragment_ACTION = "SHOW_TrivialSourceFragment_ACTION"

const val mainActivityActionKEY = "mainActivityActionKEY"
