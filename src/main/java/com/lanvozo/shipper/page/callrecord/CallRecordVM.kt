/*
 * Matches calls the app placed against the device call log, and passes remote call-record requests
 * to a shared CallRecordDepository. recordToSp appends each dial (biz code, biz number, called
 * number, time) to a JSON list kept in DataStoreUtils. getCallHistory later reads that list,
 * queries recent outgoing calls to those numbers, and pairs each call-log row with the stored dial
 * it follows. callRecord, uploadRemark and toTopRecord each give a depository call and a target
 * LiveData to fullRemoteByScope.
 */
package com.lanvozo.shipper.page.callrecord

import android.content.Context
import android.database.DatabaseUtils
import android.provider.CallLog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.CallRecodeEntity
import com.lanvozo.shipper.bean.PhoneState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldevo.base.utils.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallRecordVM : JBaseViewModel() {

    val mCallRecodeEntityList = MutableLiveData<RemoteData<List<CallRecodeEntity>>>()
    val remarkAny = MutableLiveData<RemoteData<Any>>()

    fun callRecord(
        state: String, pageSize: Int, skip: Int
    ) {
        fullRemoteByScope(viewModelScope, mCallRecodeEntityList) {
            mCarRecordDepository.callRecord(
                state,
                pageSize,
                skip
            )

        }
    }

    fun uploadRemark(orderNumber: String, driverCode: String, remark: String, freight: String) {
        fullRemoteByScope(viewModelScope, remarkAny) {
            mCarRecordDepository.uploadRemark(
                orderNumber,
                driverCode,
                remark,
                freight
            )
        }
    }

    /**
     * Unlike the other two requests, this one builds a new LiveData on every call, so each pin or
     * unpin request has its own observable result instead of a shared field.
     */
    fun toTopRecord(orderNumber: String, isTop: Int) = MutableLiveData<RemoteData<Any>>().apply {
        fullRemoteByScope(viewModelScope,this) {
            mCarRecordDepository.toTopRecord(
                orderNumber, isTop
            )
        }
    }

    /**
     * This is initialized at construction, like the fields above, so it exists before any method
     * can use it even though it is declared after them.
     */
    val mCarRecordDepository = CallRecordDepository()

    /**
     * The stored-list read and the call-log query run on Dispatchers.Default, and call then runs
     * back in viewModelScope. An empty stored list skips the query and delivers an empty list.
     * Reading the call log needs the call-log permission.
     */
    fun getCallHistory(context: Context, call: (List<PhoneState>) -> Unit) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.Default) {
                val stringSet = getPhoneStateFromSp()
                if (stringSet.isEmpty()) {
                    return@withContext emptyList()
                }
                // Rows come newest first, so the returned list is ordered by call date,
                // descending.
                val cursor = context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    /* 查询的列 */
                    arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.DATE),
                    /* 查询条件 */
                    buildSelect(stringSet),
                    /* 查询的参数 */
                    null,
                    CallLog.Calls.DATE + " DESC"
                )
                cursor!!.run {
                    val list = ArrayList<PhoneState>()
                    while (cursor.moveToNext()) {
                        /* 手机号码 */
                        val number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER))
                        /* 通话时长、呼叫时间 */
                        val callDate = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION))
                        val dateStr = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE))

                        // Takes the most recent stored dial whose number matches and whose recorded
                        // time is not later than this call-log entry; entries with an empty number or
                        // empty biz number never match.
                        val index = stringSet.indexOfLast {
                            it.calledMobile == number && it.timestamp <= dateStr && it.calledMobile.isNotEmpty() && it.bizNumber.isNotEmpty()
                        }
                        // A row with no earlier stored dial is dropped. Several rows can match the
                        // same stored dial, and each gets its own copy.
                        if (index != -1) {
                            val phoneState = stringSet[index].copy()
                            phoneState.duration = callDate
                            // The copy leaves the stored entry unchanged. Example: a 35-second row
                            // gives duration 35, state 20 and the row's date as timestamp, while a
                            // 0-second row gives state 10.
                            phoneState.state = if (callDate > 0) 20 else 10
                            phoneState.timestamp = dateStr
                            list.add(phoneState)
                        }
                    }
                    cursor.close()
                    return@withContext list
                }
            }
            call(list)
        }
    }


    /**
     * The clause keeps only outgoing calls from the last 48 hours (172,800,000 ms, which fits in
     * Int) to the stored numbers, each quoted by sqlEscapeString. Example: stored 111 and 222 give
     * "number in ('111','222' ) and type = outgoing and date >= now minus 172800000".
     */
    private fun buildSelect(stringSet: List<PhoneState>): String {
        val ids = stringSet.map {
            DatabaseUtils.sqlEscapeString(it.calledMobile)
        }
        return CallLog.Calls.NUMBER + " in " + "(" + ids.joinToString(",") + " )" + " and " +
                CallLog.Calls.TYPE + " = " + CallLog.Calls.OUTGOING_TYPE + " and " + CallLog.Calls.DATE + " >= " + (System.currentTimeMillis() - 48 * 60 * 60 * 1000)
    }

    companion object {
        const val CONTACT_NEARBY_CAR_SOURCES = "CONTACT_NEARBY_CAR_SOURCES"//联系查询附近
        const val CONTACT_DRIVER = "CONTACT_DRIVER"//联系司机
        const val CONTACT_ORDER_DETAIL = "CONTACT_ORDER_DETAIL"//联系货源详情
        const val SHIPPER_ENQUIRY_AGENT = "SHIPPER_ENQUIRY_AGENT"//询价列表联系代运

        const val SHIPPER_ASSIGN_AGENT = "SHIPPER_ASSIGN_AGENT"//指派司机列表联系代运
        const val SHIPPER_OFFER_DRIVER = "SHIPPER_OFFER_DRIVER"//报价列表联系司机
        const val SHIPPER_RECEIVE_CARGO_AGENT = "SHIPPER_RECEIVE_CARGO_AGENT"//收货列表联系代运
        /**
         * The list is mutable so that recordToSp can append to it. A missing or empty stored
         * string gives an empty list.
         */
        private fun getPhoneStateFromSp(): MutableList<PhoneState> {
            val readStringBlock =
                DataStoreUtils.getInstance().readStringBlock(CALL_HISTORY_key, "")
            return if (readStringBlock.isNotEmpty()) {
                val fromJson = GsonUtils.fromJson<MutableList<PhoneState>>(
                    readStringBlock,
                    object : TypeToken<List<PhoneState>>() {}.type
                )
                fromJson
            } else {
                emptyList<PhoneState>().toMutableList()
            }
        }

        /**
         * Each call reads the whole list, appends one entry and saves it back as JSON. Entries
         * therefore stay in call order, and the indexOfLast lookup depends on that order to find
         * the latest dial.
         */
        @JvmStatic
        fun recordToSp(bizCode: String, bizNumber: String, calledMobile: String) {
            val mutableList = getPhoneStateFromSp()
            mutableList.add(
                PhoneState(
                    bizCode, calledMobile = calledMobile, bizNumber = bizNumber,
                    timestamp = System.currentTimeMillis()
                )
            )
            DataStoreUtils.getInstance().putData(CALL_HISTORY_key, Gson().toJson(mutableList))
        }
    }
}
