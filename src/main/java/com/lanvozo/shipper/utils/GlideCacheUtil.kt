/*
 * One lazily created instance measures and clears Glide's image caches.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/** The size of Glide's disk cache for the settings screen, and clearing it. */
class GlideCacheUtil private constructor() {

    /** The cache size as "1.25MB" (KB below a megabyte). */
    fun getCacheSize(context: Context): String {
        // With no cache directory the size reads as zero kilobytes.
        val dir = Glide.getPhotoCacheDir(context) ?: return "0.00KB"
        val bytes = sizeOf(dir)
        // From 1,048,576 bytes up the size is shown in megabytes: 1,572,864 bytes give "1.50MB"
        // and 512 bytes give "0.50KB"; Locale.ROOT keeps the decimal mark a dot.
        return if (bytes >= 1024 * 1024) String.format(Locale.ROOT, "%.2fMB", bytes / 1024.0 / 1024.0)
        else String.format(Locale.ROOT, "%.2fKB", bytes / 1024.0)
    }

    /** Clears the memory cache and, on a worker thread, the disk cache. */
    fun clearImageAllCache(context: Context) {
        Glide.get(context).clearMemory()
        // Glide requires clearMemory on the main thread and clearDiskCache off it, so callers must
        // be on the main thread, while the disk part runs on a new thread.
        Thread { Glide.get(context).clearDiskCache() }.start()
    }

    /**
     * Sizes are added up recursively, and a directory that cannot be listed counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0 else file.length()

    companion object {
        private val single by lazy { GlideCacheUtil() }

        @JvmStatic
        fun getInstance(): GlideCacheUtil = single
    }
}
