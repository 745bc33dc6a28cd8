/*
 * Lazy singleton that keeps one FlutterEngineGroup and creates engines from it. init builds a
 * first engine with the default entrypoint and route and does not keep the returned engine.
 */
package com.jm.shipper

import android.content.Context

import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor

class EngineManage private constructor() {
    companion object {
        private var engineManage: EngineManage? = null

        fun init(mContext: Context) {
            getInstance().createEngine(mContext)
        }

        fun getInstance(): EngineManage {
            if (engineManage == null) {
                engineManage = EngineManage()
            }
            return engineManage!!
        }
    }

    private var engineGroup: FlutterEngineGroup? = null

    fun createEngine(
        mContext: Context,
        jvmName: String? = null,
        initialRoute: String? = null
    ): FlutterEngine {
        // The group is built from the context of the first call, and later contexts are used only
        // for the engines themselves.
        if (engineGroup == null) {
            engineGroup = FlutterEngineGroup(mContext)
        }
        // The entrypoint is built only when a Dart function name is given and then uses the app
        // bundle path; otherwise null is passed on.
        val dartEntrypoint = jvmName?.let {
            DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(), it
            )
        }
        return engineGroup!!.createAndRunEngine(
            mContext, dartEntrypoint, initialRoute
        )
    }
}
