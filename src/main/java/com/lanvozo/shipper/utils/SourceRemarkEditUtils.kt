/*
 * Lets a shipper edit the remark on a cargo source and fetch one source's bulk-share data, each
 * through an asynchronous Retrofit call that shows and hides the host activity's loading
 * indicator. Editing starts at editRemark, which fetches the quick-pick tag list until one fetch
 * succeeds and then caches it in remarkConfig. It continues in showEditDialog, which reloads past
 * remarks from DataStore into historyRemark and opens AddRemarkDialog. A remark returned by the
 * dialog is first written to the history and then sent to the server, and ChangeResultListener
 * fires only on a response whose body code is "200". All state lives in this singleton object, so
 * every caller shares the tags and the history.
 */
package com.lanvozo.shipper.utils

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.dialog.AddRemarkDialog
import com.lanvozo.shipper.net.Api
import com.lanvozo.shipper.page.MainActivity
import com.weldevo.base.net.NetManager
import com.weldevo.base.utils.DataStoreUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object SourceRemarkEditUtils {

    /**
     * Quick-pick tags from the server config, cleared and refilled on each successful fetch and
     * handed to the dialog as its tagData.
     */
    val remarkConfig = mutableListOf<String>()

    /**
     * Holds the most recently built dialog and is replaced on every showEditDialog call.
     */
    var addSourceRemarkDialog: AddRemarkDialog? = null

    /**
     * Past remarks, newest first, rebuilt from DataStore each time the dialog opens and cut to
     * three entries on each save.
     */
    var historyRemark = mutableListOf<String>()

    /**
     * oldRemark pre-fills the dialog, and changeResultListener is told only when the server
     * accepts the new remark.
     */
    fun editRemark(
        activity: FragmentActivity,
        sourceNumber: String,
        oldRemark: String,
        changeResultListener: ChangeResultListener
    ) {
        // An empty tag list means no successful fetch yet, so the request runs again on each call
        // until the server returns a non-empty value.
        if (remarkConfig.isEmpty()) {
            //还没请求过，直接请求
            requestRemarkConfig(activity, sourceNumber, oldRemark, changeResultListener)
        } else {
            showEditDialog(activity, sourceNumber, oldRemark, changeResultListener)
        }
    }

    /**
     * Fetches the tag config for the shipper user type and opens the dialog on success; on every
     * other outcome only a toast is shown and no dialog opens.
     */
    private fun requestRemarkConfig(
        activity: FragmentActivity,
        cargoSourceNumber: String,
        oldRemark: String,
        changeResultListener: ChangeResultListener
    ) {
        val service = NetManager.instance.getService(Api::class.java)
        val result = service?.requestNormalConfigValue(
            mutableMapOf(
                "code" to "SOURCE_RECOMMEND_NODES",
                "userTypeCode" to "SHIPPER"
            )
        )
        // An activity of neither type shows no loading indicator; the same pair of checks guards
        // show and dismiss around every request here.
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        if (activity is MainActivity) {
            activity.showLoading()
        }
        result?.enqueue(object : Callback<BaseEntity<ConfigCodeValue>> {
            override fun onResponse(
                call: Call<BaseEntity<ConfigCodeValue>>,
                response: Response<BaseEntity<ConfigCodeValue>>
            ) {
                // Dismissing before the result is inspected clears the indicator on every response
                // path.
                if (activity is JBaseActivity) {
                    activity.dismissLoading()
                }
                if (activity is MainActivity) {
                    activity.dismissLoading()
                }
                // Success needs an HTTP 2xx status, a parsed body and a body code of "200"; an
                // HTTP 200 whose body code is "500" falls through to the toast.
                if (response.isSuccessful && response.body() != null && response.body()?.code == "200") {
                    if (response.body()?.result != null) {
                        // Both non-null assertions rest on the checks on the two lines above.
                        val value = response.body()!!.result!!.value
                        // A value with no comma is stored as a single tag; an empty value leaves
                        // no tags, and the dialog opens either way.
                        remarkConfig.clear()
                        if (!value.isNullOrEmpty()) {
                            remarkConfig.addAll(value.split(","))
                        }
                        showEditDialog(activity, cargoSourceNumber, oldRemark, changeResultListener)
                        // Returning here skips the toast, so the toast is reached only when a
                        // success check failed.
                        return
                    }
                }
                // Shows the HTTP reason phrase from the response line, not the body's msg as the
                // other two requests do.
                ToastUtils.showLong(response.message())
            }

            override fun onFailure(call: Call<BaseEntity<ConfigCodeValue>>, t: Throwable) {
                if (activity is JBaseActivity) {
                    activity.dismissLoading()
                }
                if (activity is MainActivity) {
                    activity.dismissLoading()
                }
                // A throwable with no message shows nothing, so the user sees only the indicator
                // vanish.
                if (!t.message.isNullOrEmpty()) {
                    ToastUtils.showLong(t.message)
                }
            }
        })
    }

    /**
     * Uses remarkConfig as it stands, which is empty if no fetch has succeeded.
     */
    fun showEditDialog(
        activity: FragmentActivity,
        sourceNumber: String,
        oldRemark: String,
        changeResultListener: ChangeResultListener
    ) {
        // Cleared first so entries read on an earlier open are not duplicated.
        historyRemark.clear()
        val value: String? = DataStoreUtils.instance
            .getDataBlocking("cargo_source_remark_history", "")
        if (value != null && value != "") {
            val historyList: MutableList<String> = ArrayList()
            // History is stored as one string joined with ";partition", so "a;partitionb" reads
            // back as "a" and "b"; a value without the separator is a single remark.
            if (value.contains(";partition")) {
                historyList.addAll(value.split(";partition"))
            } else {
                historyList.add(value)
            }
            historyRemark.addAll(historyList)
        }

        addSourceRemarkDialog = AddRemarkDialog(
            oldRemark,
            object : AddRemarkDialog.AddRemarkDialogFinishListener {
                // History is saved before the network update, so a remark stays in history even if
                // the server rejects it.
                override fun remark(remark: String) {
                    //保存到历史列表中
                    saveRemark2History(remark)
                    //更新服务器
                    updateSourceRemark(activity, sourceNumber, remark, changeResultListener)
                }
            },
            historyRemark
        )

        addSourceRemarkDialog?.tagData = remarkConfig
        addSourceRemarkDialog?.show(activity.supportFragmentManager, "")
    }

    /**
     * Example: history [b, c, d] plus a new "a" becomes [a, b, c, d] and is cut to [a, b, c]. A
     * remark already present after trimming is not added again. An empty remark is not added, but
     * the current list is still written back.
     */
    private fun saveRemark2History(newRemark: String) {
        //判断历史数据中是否存在新添加的数据，重复就不添加
        if (!newRemark.isNullOrEmpty() && !historyRemark.contains(newRemark.trim())) {
            historyRemark.add(0, newRemark)
        }
        if (historyRemark.size > 3) {
            // Keeps indexes 0 to 2, the three newest remarks.
            historyRemark = historyRemark.subList(0, 3)
        }
        // Written with the same separator that showEditDialog splits on, so a remark containing it
        // reads back as two entries.
        DataStoreUtils.instance.putDataBlock(
            "cargo_source_remark_history",
            historyRemark.joinToString(";partition")
        )
    }

    /**
     * Sends the source number and the new remark; the response type matches the config request,
     * and its result is never read.
     */
    private fun updateSourceRemark(
        activity: FragmentActivity,
        cargoSourceNumber: String,
        cargoSourceRemarkStr: String,
        changeResultListener: ChangeResultListener
    ) {
        val service = NetManager.instance.getService(Api::class.java)
        val result = service?.updateSourceRemark(
            mutableMapOf(
                "cargoSourceNumber" to cargoSourceNumber,
                "cargoSourceRemark" to cargoSourceRemarkStr
            )
        )
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        if (activity is MainActivity) {
            activity.showLoading()
        }
        result?.enqueue(object : Callback<BaseEntity<ConfigCodeValue>> {
            override fun onResponse(
                call: Call<BaseEntity<ConfigCodeValue>>,
                response: Response<BaseEntity<ConfigCodeValue>>
            ) {
                if (activity is JBaseActivity) {
                    activity.dismissLoading()
                }
                if (activity is MainActivity) {
                    activity.dismissLoading()
                }
                if (response.isSuccessful && response.body() != null && response.body()?.code == "200") {
                    //修改成功
                    changeResultListener.changeSuccess()
                } else {
                    // Shows the server's msg, or empty text when the body is null.
                    ToastUtils.showLong(response.body()?.msg ?: "")
                }
            }

            override fun onFailure(call: Call<BaseEntity<ConfigCodeValue>>, t: Throwable) {
                if (activity is JBaseActivity) {
                    activity.dismissLoading()
                }
                if (activity is MainActivity) {
                    activity.dismissLoading()
                }
                if (!t.message.isNullOrEmpty()) {
                    ToastUtils.showLong(t.message)
                }
            }
        })
    }

    /**
     * Called only after the server accepts the remark.
     */
    interface ChangeResultListener {
        fun changeSuccess()
    }

    /**
     * Passes the body's result, which may be null, to resultListener only on a code "200"
     * response; otherwise a toast is shown.
     */
    fun shareSourceCodeSource(
        activity: FragmentActivity,
        cargoSourceNumber: String,
        resultListener: ResultListener
    ) {
        val service = NetManager.instance.getService(Api::class.java)
        val result = service?.requestBulkSourceInfo(cargoSourceNumber)
        if (activity is JBaseActivity) {
            activity.showLoading()
        }
        if (activity is MainActivity) {
            activity.showLoading()
        }
        result?.enqueue(object : Callback<BaseEntity<BulkSourceCode>> {
            override fun onResponse(
                call: Call<BaseEntity<BulkSourceCode>>,
                response: Response<BaseEntity<BulkSourceCode>>
            ) {
                if (activity is JBaseActivity) {
                    activity.dismissLoading()
                }
                if (activity is MainActivity) {
                    activity.dismissLoading()
                }
                if (response.isSuccessful && response.body() != null && response.body()?.code == "200") {
                    //获取成功
                    resultListener.result(response.body()?.result)
                } else {
                    ToastUtils.showLong(response.body()?.msg ?: "")
                }
            }

            override fun onFailure(call: Call<BaseEntity<BulkSourceCode>>, t: Throwable) {
                if (activity is JBaseActivity) {
                    activity.dismissLoading()
                }
                if (activity is MainActivity) {
                    activity.dismissLoading()
                }
                if (!t.message.isNullOrEmpty()) {
                    ToastUtils.showLong(t.message)
                }
            }
        })
    }

    /**
     * data is typed Any?, so receivers must cast it; from shareSourceCodeSource it is the
     * BulkSourceCode result or null.
     */
    interface ResultListener {
        fun result(data: Any?)
    }
}
