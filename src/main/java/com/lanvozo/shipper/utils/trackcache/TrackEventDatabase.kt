/*
 * Holds one Room database, "track_event.db", for the event cache, created lazily with
 * double-checked locking on the volatile INSTANCE. A schema version change drops and recreates the
 * table through destructive migration.
 */
package com.lanvozo.shipper.utils.trackcache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [TrackEventEntity::class], version = 1, exportSchema = false)
abstract class TrackEventDatabase : RoomDatabase() {

    abstract fun dao(): TrackEventDao

    companion object {
        @Volatile
        private var INSTANCE: TrackEventDatabase? = null

        fun get(context: Context): TrackEventDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    TrackEventDatabase::class.java,
                    "track_event.db"
                ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
            }
        }
    }
}
