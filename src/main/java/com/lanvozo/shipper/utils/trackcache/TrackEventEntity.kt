/*
 * One cached tracking event row: params holds the payload string, and retryCount counts failed
 * uploads checked against the DAO's limits.
 */
package com.lanvozo.shipper.utils.trackcache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "track_event_cache")
data class TrackEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val params: String,
    val createdAt: Long = System.currentTimeMillis(),
    /** 0=待上传, 1=上传中 */
    val status: Int = 0,
    val retryCount: Int = 0
)
