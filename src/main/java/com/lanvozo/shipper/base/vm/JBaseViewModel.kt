/*
 * Base view model that runs repository requests in coroutines and publishes loading, success and
 * failure states into LiveData. Repositories registered through generaterRepository are closed in
 * onCleared, which cancels their pending Retrofit calls. Jobs can be stored under keys and
 * cancelled together or one by one.
 */
package com.lanvozo.shipper.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class JBaseViewModel(var savedStateHandle: SavedStateHandle? =null ) : ViewModel() {
    private val map = LinkedHashMap<String, Job>()
    protected fun addJob(key: String, job: Job) = map.put(key, job)
    protected fun cancelJos(vararg keys: String) {
        // With no keys given, every stored job is cancelled.
        if (keys.isEmpty()) map.entries.forEach { it.value.cancel() }
        else keys.forEach { map[it]?.cancel() }
    }

    protected fun <T> CoroutineScope.fullRemoteByScope(liveData: MutableLiveData<RemoteData<T>>,successMap:((T)->RemoteData<T>)?=null,failMap:((Throwable)->RemoteData<T>)?=null,  block: suspend CoroutineScope.() -> T): Job {
        return launch {
            // Saved before the loading state replaces it, so a failure can still carry the last
            // data.
            val oldData = liveData.value?.data;
            liveData.value = obtainLoading()
            liveData.value = withContext(Dispatchers.IO) {
                try {
                    // The block runs once, and its result goes to successMap when one is given,
                    // else to obtainSccessData.
                    successMap?.invoke(block())?:run { obtainSccessData(block()) }
                } catch (e: Exception) {
                    // Exceptions become a failure value and are assigned to the LiveData instead
                    // of propagating out of launch.
                    if (failMap == null) obtainFailData(e,oldData) else failMap(e)
                }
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

    private val autoCloseable = mutableListOf<AutoCloseable>()
    protected fun getAutoCloseable():List<AutoCloseable> = autoCloseable
    //自动释放资源

    fun <Res : JBaseDepository> generaterRepository(t: Res): Res = t.apply {
        // Registered here so that onCleared closes it.
        autoCloseable.add(t)
    }

    override fun onCleared() {
        super.onCleared()
        autoCloseable.forEach { it.close() }
    }


}
