/*
 * Checks that DataStoreUtils stores String, Int, Long, Boolean and Float values and reads them
 * back, both through its blocking calls and through callbacks. It also checks that absent keys
 * give the caller's default and that a Double is refused with IllegalArgumentException. The store
 * is fetched when the test instance is created, and init is called with the Robolectric
 * application before each test.
 */
package com.weldevo.base.utils

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric creates a plain Application here, not any Application subclass named in the
 * manifest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoreUtilsTest {

    private val store = DataStoreUtils.getInstance()

    @Before
    fun setUp() {
        store.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storesAndReadsBackEachType() {
        store.putDataBlock("token", "abc")
        store.putDataBlock("count", 3)
        store.putDataBlock("time", 1_700_000_000_000L)
        store.putDataBlock("show_privacy", false)
        store.putDataBlock("ratio", 0.5f)

        assertEquals("abc", store.getDataBlocking("token", ""))
        assertEquals("abc", store.readStringBlock("token", ""))
        assertEquals(3, store.getDataBlocking<Int>("count", 0))
        assertEquals(1_700_000_000_000L, store.getDataBlocking("time", 0L))
        assertEquals(false, store.getDataBlocking("show_privacy", true))
        // A delta of zero asks for exact equality, which 0.5f can meet because it is exactly
        // representable.
        assertEquals(0.5f, store.getDataBlocking("ratio", 0f), 0f)
        // absent keys give the caller's default
        assertEquals(true, store.getDataBlocking("never_set", true))
        assertEquals(-1, store.getDataBlocking<Int>("never_set", -1))
    }

    @Test
    fun callbackReadsGiveTheStoredValueOfEachType() {
        store.putDataBlock("s", "v")
        store.putDataBlock("i", 7)
        store.putDataBlock("l", 8L)
        store.putDataBlock("b", true)
        store.putDataBlock("f", 1.5f)

        val got = mutableMapOf<String, Any?>()
        store.getData("s", "") { got["s"] = it }
        store.getData("i", 0) { got["i"] = it }
        store.getData("l", 0L) { got["l"] = it }
        store.getData("b", false) { got["b"] = it }
        store.getData("f", 0f) { got["f"] = it }
        store.getData("missing", "def") { got["missing"] = it }
        // The callbacks arrive asynchronously, so the loop runs queued main-looper tasks until all
        // six keys are in or 30 seconds pass; a timeout shows up as a map with fewer entries in
        // the assertion below.
        val deadline = System.currentTimeMillis() + 30_000
        while (got.size < 6 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(mapOf("s" to "v", "i" to 7, "l" to 8L, "b" to true, "f" to 1.5f, "missing" to "def"), got)
    }

    @Test(expected = IllegalArgumentException::class)
    fun otherTypesAreRefused() {
        store.putDataBlock("d", 1.0)
    }
}
