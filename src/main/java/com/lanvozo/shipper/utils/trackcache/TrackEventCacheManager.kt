/*
 * Buffers tracking events in a Room database and uploads them in batches through the sender once a
 * count or age threshold is met, or at once when asked. enqueue inserts a row on the IO scope and
 * then calls flush; init resets rows stuck in sending, purges rows past the retry limit, and
 * starts a periodic check; flushNow waits for in-flight inserts before forcing a flush. Every
 * flush runs under one mutex, so batches are claimed, sent, and then deleted or marked failed one
 * flush at a time. A failed send ends the current flush and leaves the remaining rows for the next
 * trigger.
 */
package com.lanvozo.shipper.utils.trackcache

import android.util.Log
import androidx.room.withTransaction
import com.google.gson.Gson
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TrackEventCacheManager(
    private val db: TrackEventDatabase,
    private val sender: TrackEventSender
) {

    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope and the other
     * jobs in it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val flushLock = Mutex()
    private val enqueueJobsLock = Any()
    /**
     * Holds insert jobs that have not yet finished, so flushNow can join them; it is only read or
     * changed while holding enqueueJobsLock.
     */
    private val pendingEnqueueJobs = linkedSetOf<Job>()
    private val TRIGGER_COUNT = 5
    private val TRIGGER_MS = 5 * 60 * 1000L
    private val MAX_BATCH = 100
    private val MAX_IGNORE_RETRY_COUNT = 30

    /**
     * 初始化闲时埋点缓存。
     *
     * 1. 重置异常退出或进程被杀时停留在发送中的埋点，使其重新进入待发送队列。
     * 2. 删除超过最大忽略重试次数、可以认为永久发送失败的埋点。
     * 3. 立即尝试上传已达到发送条件的闲时埋点。
     * 4. 启动周期任务，每 TRIGGER_MS 毫秒检查一次是否达到发送条件。
     *
     * 该方法在 App 启动生命周期内调用一次即可，重复调用会启动多个周期任务。
     */
    fun init() {
        scope.launch {
            try {
                // Holding flushLock keeps this cleanup from interleaving with a flush that is
                // claiming or sending a batch.
                flushLock.withLock {
                    db.dao().resetStuck()
                    val deletedCount = db.dao().deleteExceededRetryCount(MAX_IGNORE_RETRY_COUNT)
                    if (deletedCount > 0) {
                        Log.i(TAG, "删除超过重试次数的闲时埋点: count=$deletedCount")
                    }
                }
                // Called without force, so this only uploads if a count or age threshold is
                // already met.
                flush()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "初始化闲时埋点缓存失败", e)
            }
        }
        scope.launch {
            // Each pass waits TRIGGER_MS (five minutes) first; an error is logged and the loop
            // continues, while cancellation ends it.
            while (isActive) {
                try {
                    delay(TRIGGER_MS)
                    flush()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "定时上传闲时埋点失败", e)
                }
            }
        }
    }

    /**
     * 将单条埋点参数加入闲时上传队列。
     *
     * @param params 已拼装好的埋点业务参数，最终会被放入服务端要求的 `reportList` 数组中。
     *
     * 该方法只负责写入本地数据库和尝试触发上传，不会直接发起网络请求。当待发送数量达到
     * TRIGGER_COUNT 或最早一条待发送埋点等待时间达到 TRIGGER_MS 时，会在发送前将当前批次标记为发送中，
     * 再进行批量上传。
     */
    fun enqueue(params: Map<String, *>) {
        // A lazy start puts the job in pendingEnqueueJobs before any of its work runs, so a later
        // flushNow always waits for this insert.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                db.dao().insert(
                    TrackEventEntity(
                        params = Gson().toJson(params)
                    )
                )
                flush()

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "写入闲时埋点缓存失败", e)
            }
        }
        synchronized(enqueueJobsLock) {
            pendingEnqueueJobs.add(job)
        }
        job.invokeOnCompletion {
            synchronized(enqueueJobsLock) {
                pendingEnqueueJobs.remove(job)
            }
        }
        job.start()
    }

    /**
     * 立即刷新闲时上传队列。
     *
     * @return 本次上传任务的协程 Job。
     *
     * 先等待已提交的写入任务完成，再以 force 为 true 调用 flush，无论数量或时间是否达到都会尝试把当前一批立即上传。
     */
    fun flushNow(): Job = scope.launch {
        try {
            // The set is copied under the lock because completion handlers remove entries from it
            // concurrently.
            val pendingEnqueueJobs = synchronized(enqueueJobsLock) {
                this@TrackEventCacheManager.pendingEnqueueJobs.toList()
            }
            pendingEnqueueJobs.joinAll()
            flush(force = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "立即上传闲时埋点失败", e)
        }
    }

    // 达到数量或时间阈值（或 force 为 true）时按批上传：成功则删除，失败则计入重试并停止本次上传。
    private suspend fun flush(force: Boolean = false): Unit = flushLock.withLock {
        var pendingCount = db.dao().pendingCount(MAX_IGNORE_RETRY_COUNT)
        // Only the oldest pending row is needed, for its createdAt; with no pending rows the flush
        // returns at once.
        val firstPendingEvent = db.dao().pending(MAX_BATCH, MAX_IGNORE_RETRY_COUNT).firstOrNull() ?: return
        val reachedCount = pendingCount >= TRIGGER_COUNT
        // Example: with 3 pending rows, the count test fails (3 < 5), but if the oldest row is 6
        // minutes old, reachedTime is true and the upload goes ahead.
        val reachedTime = System.currentTimeMillis() - firstPendingEvent.createdAt >= TRIGGER_MS
        if (!force && !reachedCount && !reachedTime) return
        // Claims at most the rows counted at the start; for example, 230 pending rows go out in
        // batches of 100, 100 and 30.
        while (pendingCount > 0) {
            // Selecting and marking the rows in one transaction claims the batch; rows left in
            // sending after a crash are reset by init.
            val localEvents = db.withTransaction {
                val currentBatch = db.dao().pending(minOf(MAX_BATCH, pendingCount), MAX_IGNORE_RETRY_COUNT)
                if (currentBatch.isNotEmpty()) {
                    db.dao().markSending(currentBatch.map { it.id })
                }
                currentBatch
            }
            pendingCount -= localEvents.size
            if (localEvents.isEmpty()) return

            // Each stored params value is already a JSON object string, so the values are joined
            // as raw elements of the reportList array.
            val body = "{\"reportList\":[${localEvents.joinToString(",", transform = { it.params })}]}"
            val isSuccess = try {
                sender.send(body)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "闲时埋点发送器异常: batchSize=${localEvents.size}", e)
                false
            }

            if (!isSuccess) {
                // The retry mark and the purge share one transaction, and the return stops further
                // batches until the next trigger.
                val deletedCount = db.withTransaction {
                    db.dao().markFailed(localEvents.map { it.id })
                    db.dao().deleteExceededRetryCount(MAX_IGNORE_RETRY_COUNT)
                }
                if (deletedCount > 0) {
                    Log.i(TAG, "删除超过重试次数的闲时埋点: count=$deletedCount")
                }
                Log.e(TAG, "闲时埋点上传失败: batchSize=${localEvents.size}")
                return
            }

            // Sent rows are deleted only after the sender reports success.
            db.withTransaction {
                db.dao().delete(localEvents.map { it.id })
            }
        }
    }

    companion object {
        private const val TAG = "TrackEventCacheManager"
    }
}
