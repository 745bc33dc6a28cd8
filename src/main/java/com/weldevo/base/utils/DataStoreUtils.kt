package com.weldevo.base.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.weldevo.base.utils.putDataBlock as putDataSuspend
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Key-value settings of the app (token, user, flags, last choices), kept in one preferences
 * DataStore. [init] must run with the application context before the first read or write.
 * Stored types: Long, String, Int, Boolean and Float.
 */
class DataStoreUtils private constructor() {

    companion object {
        private const val STORE_NAME = "app_data_store"

        @JvmField
        val instance = DataStoreUtils()

        @JvmStatic
        fun getInstance(): DataStoreUtils = instance
    }

    private var appContext: Context? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var dataStore: DataStore<Preferences>
        private set

    fun init(context: Context) {
        val app = context.applicationContext ?: context
        if (appContext === app) return
        appContext = app
        dataStore = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile(STORE_NAME) }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit { SaveStringDataLambda(key, value)(it) }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit(IntPreferenceWriter(key, value))
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit(LongPreferenceWriter(key, value))
    }

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit(BooleanPreferenceWriter(key, value))
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit(FloatPreferenceWriter(key, value))
    }

    /** Writes and waits until the value is stored. */
    fun putDataBlock(key: String, value: Any) {
        runBlocking { putDataSuspend(key, value) }
    }

    /** Writes in the background. */
    fun putData(key: String, value: Any) {
        scope.launch { putDataSuspend(key, value) }
    }

    fun readStringBlock(key: String, default: String): String =
        runBlocking(block = StringBlockReader(key, default, this))

    /** Reads the stored value of default's type, or default when the key is absent. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getDataBlocking(key: String, default: T): T {
        val utils = this
        return when (default) {
            is Long -> runBlocking { ReadLongBlock(default, utils, key)(this) }
            is String -> readStringBlock(key, default)
            is Int -> runBlocking { ReadIntBlock(default, utils, key)(this) }
            is Boolean -> runBlocking { readBooleanBlock(key, default) }
            is Float -> runBlocking { readFloatBlock(key, default) }
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as T
    }

    /** Reads in the background and hands the value to callback on the main thread. */
    fun <T> getData(key: String, default: T, callback: (T) -> Unit) {
        scope.launch(Dispatchers.Main) { callback(readDataFlow(key, default).first()) }
    }

    /** The stored value of default's type as a flow; read errors give default. */
    @Suppress("UNCHECKED_CAST")
    fun <T> readDataFlow(key: String, default: T): Flow<T> = when (default) {
        is Long -> LongFlowMap(dataStore.data.catch(LongFlowErrorHandler()), key, default)
        is String -> StringFlowMap(dataStore.data.catch(StringFlowErrorHandler()), key, default)
        is Int -> ReadIntFlowMap(dataStore.data.catch { ReadIntFlowCatch()(this, it) }, key, default)
        is Boolean -> BooleanPreferencesFlow(dataStore.data.catch { emitEmptyOnIOException(it) }, key, default)
        is Float -> ReadFloatFlowMap(dataStore.data.catch { ReadFloatFlowCatch()(this, it) }, key, default)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    } as Flow<T>
}

/**
 * Dispatches on the runtime type; only Long, String, Int, Boolean and Float are stored, anything
 * else throws IllegalArgumentException.
 */
suspend fun DataStoreUtils.putDataBlock(key: String, value: Any) {
    when (value) {
        is Long -> saveLongData(key, value)
        is String -> saveStringData(key, value)
        is Int -> saveIntData(key, value)
        is Boolean -> saveBooleanData(key, value)
        is Float -> saveFloatData(key, value)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    }
}

/**
 * Each instance writes one fixed value; invoking it again on the same preferences overwrites the
 * entry with the same value.
 */
internal class SaveStringDataLambda(
    private val key: String,
    private val value: String
) {
    // 将 value 写入以 key 命名的字符串偏好项
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value
    }
}

class IntPreferenceWriter(
  private val key: String,
  private val value: Int
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing int under key; meant to run inside a DataStore edit transaction.
    preferences[intPreferencesKey(key)] = value
  }
}

class LongPreferenceWriter(
  private val key: String,
  private val value: Long
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing long under key; meant to run inside a DataStore edit transaction.
    preferences[longPreferencesKey(key)] = value
  }
}

class BooleanPreferenceWriter(
  private val key: String,
  private val value: Boolean
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing boolean under key; meant to run inside a DataStore edit transaction.
    preferences[booleanPreferencesKey(key)] = value
  }
}

class FloatPreferenceWriter(
  private val key: String,
  private val value: Float
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing float under key; meant to run inside a DataStore edit transaction.
    preferences[floatPreferencesKey(key)] = value
  }
}

class StringBlockReader(
  private val key: String,
  private val defaultValue: String,
  private val utils: DataStoreUtils
): suspend (CoroutineScope) -> String {
  /**
   * The scope parameter is unused; the function only suspends until one snapshot arrives.
   */
  override suspend fun invoke(scope: CoroutineScope): String {
    var value = defaultValue
    // first stops collection after one snapshot, so this reads the current value once rather than
    // observing changes.
    utils.dataStore.data.first {
      value = it[stringPreferencesKey(key)] ?: defaultValue
      return@first true
    }
    return value
  }
}

class ReadIntBlock(
    private val default: Int,
    private val utils: DataStoreUtils,
    private val key: String
) {
    /**
     * The scope parameter is ignored; the read happens in the caller's coroutine.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") coroutineScope: CoroutineScope): Int {
        var value = default
        // The predicate always returns true, so only the first snapshot is read before collection
        // ends.
        utils.dataStore.data.first {
            value = it[intPreferencesKey(key)] ?: default
            true
        }
        return value
    }
}

class ReadLongBlock(
    private val default: Long,
    private val utils: DataStoreUtils,
    private val key: String
) {
    /**
     * The scope parameter is ignored; the read happens in the caller's coroutine.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") coroutineScope: CoroutineScope): Long {
        var value = default
        // The predicate always returns true, so only the first snapshot is read before collection
        // ends.
        utils.dataStore.data.first {
            value = it[longPreferencesKey(key)] ?: default
            true
        }
        return value
    }
}

suspend fun DataStoreUtils.readBooleanBlock(key: String, default: Boolean): Boolean {
    var result = default
    // Only the first emitted snapshot of the preferences is read
    dataStore.data.first { preferences ->
        result = preferences[booleanPreferencesKey(key)] ?: default
        // Returning true makes first() stop after one snapshot, so the result reflects the stored
        // value at call time only.
        true
    }
    return result
}

suspend fun DataStoreUtils.readFloatBlock(key: String, default: Float): Float {
    var result = default
    // Only the first emitted snapshot of the preferences is read
    dataStore.data.first { preferences ->
        result = preferences[floatPreferencesKey(key)] ?: default
        // Returning true makes first() stop after one snapshot, so the result reflects the stored
        // value at call time only.
        true
    }
    return result
}

/**
 * Collection is cold: each collect call subscribes to upstream anew, converting values via
 * StringFlowCollector.
 */
class StringFlowMap(
  private val upstream: Flow<Preferences>,
  private val key: String,
  private val defaultValue: String
  ):
  Flow<String>{

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(StringFlowCollector(collector, key, defaultValue))
  }
}

/**
 * Forwards one String per upstream Preferences emission, preserving order.
 */
class StringFlowCollector(
  private val downstream: FlowCollector<String>,
  private val key: String,
  private val defaultValue: String
): FlowCollector<Preferences>{
  override suspend fun emit(value: Preferences){
    // A missing key yields defaultValue, so downstream never sees null for this key.
    downstream.emit(value[stringPreferencesKey(key)] ?: defaultValue)
  }
}

/**
 * Meant as a catch handler; non-IOException throwables are rethrown and terminate the flow.
 */
class StringFlowErrorHandler:
  suspend (FlowCollector<Preferences>, Throwable) -> Unit{

    override suspend fun invoke(
      collector: FlowCollector<Preferences>,
      exception: Throwable
    ){
      // Read failures fall back to empty preferences; anything else is rethrown
      if(exception is IOException){
        exception.printStackTrace()
        // Emitting empty preferences makes downstream readers fall back to defaults rather than
        // failing on a read error.
        collector.emit(emptyPreferences())
      }else{
        throw exception
      }
    }
}

class ReadIntFlowMap(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val default: Int
) : Flow<Int> {

    /**
     * Cold: nothing is read until collected, and each collector re-collects the source flow.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key yields default, so every upstream snapshot produces exactly one
                // Int downstream.
                collector.emit(value[intPreferencesKey(key)] ?: default)
            }
        })
    }

}

class ReadIntFlowCatch {
    // Read errors fall back to empty preferences; anything else is rethrown.
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Emitting emptyPreferences lets downstream reads fall back to their defaults instead of
        // failing.
        if (e is IOException) {
            e.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            // Non-IO failures, including cancellation, must propagate so collection stops.
            throw e
        }
    }
}

/**
 * Maps each Preferences snapshot to the Long stored under key, or defaultValue when that key is
 * absent.
 */
class LongFlowMap(
  private val upstream: Flow<Preferences>,
  private val key: String,
  private val defaultValue: Long
) :
  Flow<Long>{

  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(ReadLongFlowCollector(collector, key, defaultValue)
    )
  }
}

class ReadLongFlowCollector<T>(
    private val collector: FlowCollector<Long>,
    private val key: String,
    private val default: Long
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast assumes T is Preferences; any other value throws ClassCastException
        // here.
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: default)
    }

}

/**
 * Used as a catch handler; only IOException is absorbed, other throwables still end the flow.
 */
class LongFlowErrorHandler:
  suspend (FlowCollector<Preferences>, Throwable) -> Unit{

  override suspend fun invoke(
    collector: FlowCollector<Preferences>,
    exception: Throwable
  ){
    // Read failures fall back to empty preferences; anything else is rethrown
    if(exception is IOException){
      exception.printStackTrace()
      // Emitting empty preferences lets downstream maps yield their defaults instead of the flow
      // terminating on a read failure.
      collector.emit(emptyPreferences())
    }else{
      throw exception
    }
  }
}

/**
 * Cold flow: each collect starts a fresh collection of upstream and maps every Preferences
 * snapshot to one Boolean.
 */
class BooleanPreferencesFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Boolean
) : Flow<Boolean> {
    /**
     * Collection suspends for as long as upstream keeps emitting, typically until the caller
     * cancels.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            BooleanPreferencesCollector(
                collector,
                key,
                default
            ))
    }
}

/**
 * Adapts a Preferences collector to a Boolean one, emitting default whenever the key is absent.
 */
class BooleanPreferencesCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val default: Boolean
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The key is rebuilt per emission; a missing entry yields default rather than null.
        collector.emit(value[booleanPreferencesKey(key)] ?: default)
    }
}

/**
 * Only IOException is swallowed, logged and replaced by one empty snapshot; any other error is
 * rethrown.
 */
suspend fun FlowCollector<Preferences>.emitEmptyOnIOException(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}

/**
 * Emits one Float per Preferences snapshot; the read is delegated to FloatPreferencesCollector with
 * this key and default.
 */
class ReadFloatFlowMap(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val default: Float
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(FloatPreferencesCollector(collector, key, default))
    }
}

/**
 * Adapts a Preferences collector to a Float one, emitting default whenever the key is absent.
 */
class FloatPreferencesCollector(
    private val collector: FlowCollector<Float>,
    private val key: String,
    private val default: Float
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[floatPreferencesKey(key)] ?: default)
    }
}

class ReadFloatFlowCatch {
    // Read errors fall back to empty preferences; anything else is rethrown.
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Emitting emptyPreferences lets downstream reads fall back to their defaults instead of
        // failing.
        if (e is IOException) {
            e.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            // Non-IO failures, including cancellation, must propagate so collection stops.
            throw e
        }
    }
}
