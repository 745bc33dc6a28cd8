/*
 * Checks AnchorProject's ordering with tasks from a local factory: each task sleeps briefly and
 * then appends its name to a shared list, so the list records the order in which tasks finished.
 * One test builds a diamond of dependencies and checks that the root finishes first and the
 * main-thread task last. The other makes two tasks depend on each other and expects start() to
 * throw.
 */
package com.jm.utilcodelibrary.anchor

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnchorProjectTest {

    /**
     * Synchronized because worker-thread tasks append to it at the same time.
     */
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val factory = object : AnchorTaskFactory {
        override fun create(name: String) = object : AnchorTask {
            // "main*" tasks run on the calling thread, the others on workers
            override fun isRunOnMainThread() = name.startsWith("main")
            override fun action() {
                // "slow" sleeps 100 ms and every other task 5 ms, so "fast" usually finishes well
                // before "slow".
                Thread.sleep(if (name == "slow") 100L else 5L)
                ran.add(name)
            }
        }
    }

    @Test
    fun tasksRunAfterTheirDependencies() {
        AnchorProject().factory(factory)
            .addAnchorTask("mainLast")
            .addAnchorTask("slow")
            .addAnchorTask("root")
            .addAnchorTask("fast")
            .dependAnchorTask("mainLast", listOf("slow", "fast"))
            .dependAnchorTask("slow", listOf("root"))
            .dependAnchorTask("fast", listOf("root"))
            .start()

        // start() returns only when every task is done
        assertEquals(4, ran.size)
        assertEquals("root", ran.first())
        // mainLast depends on both slow and fast, which both depend on root, so mainLast can only
        // finish after every other task.
        assertEquals("mainLast", ran.last())
    }

    @Test(expected = Exception::class)
    fun aCycleIsRefused() {
        AnchorProject().factory(factory)
            .addAnchorTask("a")
            .addAnchorTask("b")
            .dependAnchorTask("a", listOf("b"))
            .dependAnchorTask("b", listOf("a"))
            .start()
    }
}
