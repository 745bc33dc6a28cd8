/*
 * Application-wide singleton that starts one FlutterEngine at the default Dart entrypoint and puts
 * it in FlutterEngineCache under "jm_engine_id". It also counts live JMFlutterActivity instances
 * through activity lifecycle callbacks. init must run before instance is read, because instance is
 * lateinit.
 */
package com.jm.shipper

import android.app.Activity
import android.app.Application
import android.os.Bundle

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor


class FlutterManager private constructor(context: Application) :
    Application.ActivityLifecycleCallbacks {
    private var flutterEngine: FlutterEngine = FlutterEngine(context)

    var flutterActivityCount: Int = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The exact-class check means subclasses of JMFlutterActivity are not counted. A restored
        // instance, one with saved state, is counted and then finished at once.
        if (activity.javaClass == JMFlutterActivity::class.java) {
            flutterActivityCount++
            if (savedInstanceState != null) {
                activity.finish()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.javaClass == JMFlutterActivity::class.java) {
            // Keeps the count from going below zero if a destroy arrives for an activity that was
            // never counted.
            flutterActivityCount = (flutterActivityCount - 1).coerceAtLeast(0)

        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}




    companion object{

        lateinit var instance: FlutterManager

        fun init(context: Application) {
            instance = FlutterManager(context)
        }
    }


    init {
        // The Dart code starts running before the engine is cached, so a later lookup by id gets
        // an engine that is already running.
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())


        FlutterEngineCache.getInstance().put("jm_engine_id", flutterEngine)

        context.registerActivityLifecycleCallbacks(this)

    }

}
