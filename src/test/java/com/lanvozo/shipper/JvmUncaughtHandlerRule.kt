/*
 * Gives a test a way to clear the JVM-wide default uncaught-exception handler, both on demand and
 * after the test.
 */
package com.lanvozo.shipper

import org.junit.rules.ExternalResource

/**
 * The app's start with privacy consent (JMAnchorTaskFactory.initAfterConsent -> initBugly) installs the crash
 * reporter's default uncaught-exception handler, which ends the process after its report, as on a phone; in the
 * test JVM that would end the whole run. Around a test that takes that path, [restore] puts back the default the
 * test JVM has of its own, none (the thread group prints the exception), once the start has installed the
 * reporter's; the rule does so again when the test ends.
 */
class JvmUncaughtHandlerRule : ExternalResource() {
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(null)

    /**
     * ExternalResource calls after() even when the test fails, so a handler installed during a
     * test never outlives it.
     */
    override fun after() = restore()
}
