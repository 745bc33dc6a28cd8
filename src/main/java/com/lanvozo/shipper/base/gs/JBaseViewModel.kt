/*
 * Base ViewModel that runs remote requests into LiveData as loading, then success or failure. It
 * also keeps launched jobs under string keys for cancellation, and closes registered repositories
 * in onCleared.
 */
package com.lanvozo.shipper.base.gs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val JBaseViewModelKEY = "JBaseViewModel.autoCloseDepository"


/**
 * viewModelScope 是和页面生命周期同步的；
 * 在非lifecycle具有感知性的地方使用需要自己去监听
 *
 *
 * 通过 addJob 加入任务;
 * 通过 cancelJos (按 key 来判断) 可以取消所有任务或 指定任务
 * 通过 fullRemoteByScope 加入带有扩展的任务
 *
 */
open class JBaseViewModel @JvmOverloads constructor(var savedStateHandle: SavedStateHandle? = null) : ViewModel() {
    /**
     * Insertion-ordered, so cancelling all jobs walks them in the order they were added.
     */
    val map: MutableMap<String, Job> = linkedMapOf()
    val autoCloseable: MutableList<AutoCloseable> = mutableListOf()

    /**
     * A second job under the same key replaces the first in the map; the old job is returned, not
     * cancelled.
     */
    fun addJob(key: String, job: Job): Job? {
        return map.put(key, job)
    }


    fun <T> get(key: String, def: T): T {
        // Falls back to def when there is no handle, or when the key is missing or holds null.
        val value: T? = savedStateHandle?.get(key) ?: return def
        return value ?: def
    }

    fun cancelJos(vararg keys: String) {
        // With no keys every stored job is cancelled. Cancelled jobs stay in the map, and unknown
        // keys are skipped.
        if (keys.isEmpty()) {
            map.forEach {
                it.value.cancel()
            }
        } else {
            keys.forEach {
                map[it]?.cancel()
            }
        }
    }

    //执行一个带有远程状态的数据放入
    protected fun <T> CoroutineScope.fullRemoteByScope(
        liveData: MutableLiveData<RemoteData<T>>,
        successMap: ((T) -> RemoteData<T>)? = null,
        failMap: ((Throwable) -> RemoteData<T>)? = null,
        block: suspend CoroutineScope.() -> (T),
    ): Job {
        return launch {
            // Loading is posted on the launching context before the block moves to the IO
            // dispatcher. The result is set back on that context once withContext returns.
            liveData.value = obtainLoading<T>()
            withContext(Dispatchers.IO) {
                try {
                    // When successMap is given it alone builds the result; block runs once either
                    // way.
                    successMap?.invoke(block())?.let {
                        return@withContext it
                    }
                    obtainSccessData(block())
                } catch (e: Exception) {
                    // Any exception from block or successMap becomes the failure value, mapped by
                    // failMap if one is given.
                    failMap?.invoke(e) ?: obtainFailData(e)
                }
            }.let {
                liveData.value = it
            }
        }
    }


    /**
     * The same request with the scope passed first, as most view models call it; the block may
     * answer null (no data) where the repository declares a nullable result.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> fullRemoteByScope(scope: CoroutineScope, liveData: MutableLiveData<RemoteData<T>>, block: suspend CoroutineScope.() -> T?): Job =
        scope.fullRemoteByScope(liveData) { block() as T }

    //关闭所有资源
    override fun onCleared() {
        super.onCleared()
        autoCloseable.forEach {
            it.close()
        }
    }


    /**
     * Registers the repository so onCleared closes it, then hands back the same instance.
     */
    fun <Res : JBaseDepository> generaterRepository(t: Res): Res {
        autoCloseable.add(t)
        return t
    }
}
