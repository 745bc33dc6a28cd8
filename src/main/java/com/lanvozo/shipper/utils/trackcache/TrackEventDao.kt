/*
 * Room queries that move cached events through their lifecycle. Rows start at status 0 and pending
 * fetches them oldest first. markSending flips them to 1. A successful send deletes them, while
 * markFailed returns them to 0 with retryCount incremented.
 */
package com.lanvozo.shipper.utils.trackcache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TrackEventDao {

    @Insert
    suspend fun insert(event: TrackEventEntity): Long

    @Query(
        """
        SELECT * FROM track_event_cache
        WHERE status = 0 AND retryCount < :maxIgnoreRetryCount
        ORDER BY id ASC LIMIT :limit
        """
    )
    suspend fun pending(limit: Int, maxIgnoreRetryCount: Int): List<TrackEventEntity>

    @Query("UPDATE track_event_cache SET status = 1 WHERE id IN (:ids)")
    suspend fun markSending(ids: List<Long>)

    @Query("UPDATE track_event_cache SET status = 0, retryCount = retryCount + 1 WHERE id IN (:ids)")
    suspend fun markFailed(ids: List<Long>)

    @Query("DELETE FROM track_event_cache WHERE id IN (:ids)")
    suspend fun delete(ids: List<Long>)

    /**
     * Returns how many rows were removed; pending and pendingCount already skip rows whose
     * retryCount reaches their own limit argument.
     */
    @Query("DELETE FROM track_event_cache WHERE retryCount >= :maxRetryCount")
    suspend fun deleteExceededRetryCount(maxRetryCount: Int): Int

    /** 把上次上传中断卡在上传中的事件重置回待上传，避免事件卡死不再发送 */
    @Query("UPDATE track_event_cache SET status = 0, retryCount = 0 WHERE status = 1")
    suspend fun resetStuck()

    @Query("SELECT COUNT(*) FROM track_event_cache WHERE status = 0 AND retryCount < :maxIgnoreRetryCount")
    suspend fun pendingCount(maxIgnoreRetryCount: Int): Int
}
