/*
 * Opens the launcher activity against a LocalBackend on a free port. After each second of
 * main-looper time it builds whatever activity the app started next, and it stops when nothing new
 * was started; it then prints the texts shown on the last screen. With agreement turned on, each
 * round also clicks the agree and confirm buttons where they exist and clears the handler that the
 * consent path installs. The backend is stopped in finally, even when a screen fails to build.
 */
package com.lanvozo.shipper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvozo.backend.LocalBackend
import com.weldevo.base.net.NetConstant
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric from its launcher Intent, against the local backend stand-in
 * (stubs/com/lanvozo/backend/LocalBackend, answering from -Dbackend.dir, default "backend"),
 * follows the screens it opens and prints what the last one shows.
 *   mvn -o test -Dtest=StartApp [-Dbackend.dir=folder] [-Dstart.agree=true]
 * With start.agree=true the privacy screen is agreed to and the guide confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule val handler = JvmUncaughtHandlerRule()

    @Test
    fun start() {
        // Port 0 lets the system choose a free port, which is read back below for baseUrl.
        val backend = LocalBackend.start(0, File(System.getProperty("backend.dir", "backend")))
        try {
            NetConstant.baseUrl = "http://127.0.0.1:${backend.address.port}/"
            val app = RuntimeEnvironment.getApplication()
            var screen: Activity = Robolectric.buildActivity(
                Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                    .asSubclass(Activity::class.java),
                app.packageManager.getLaunchIntentForPackage(app.packageName)
            ).setup().get()
            val agree = System.getProperty("start.agree") == "true"
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                if (agree) {
                    // findViewById gives null on screens that lack the button, so only the buttons
                    // present are clicked.
                    listOf(R.id.btn_agree, R.id.tv_confirm).forEach { id -> screen.findViewById<View>(id)?.performClick() }
                    handler.restore()
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                }
                // The loop ends on the first round in which no new activity was started.
                val next = shadowOf(app).nextStartedActivity ?: break
                screen = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
                println("-> " + screen.javaClass.name)
            }
            println("Screen: " + screen.javaClass.name)
            printTexts(screen.window.decorView)
        } finally {
            backend.stop(0)
        }
    }

    private fun printTexts(view: View) {
        // A hidden view is skipped with its whole subtree, so hidden tabs print nothing.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
