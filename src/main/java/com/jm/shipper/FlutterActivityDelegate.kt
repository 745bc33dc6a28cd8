/*
 * Base class for behavior that runs inside a JMFlutterActivity. Lifecycle, input, result and
 * permission calls reach it as open no-op hooks. It holds the activity and the two MethodChannels
 * the host gives it, and attach must run before activity is read, because it is lateinit.
 */
package com.jm.shipper

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import io.flutter.plugin.common.MethodChannel

abstract class FlutterActivityDelegate {
    var singleMethodChannel: MethodChannel? = null
        private set
    lateinit var activity: JMFlutterActivity
        protected set
    var moduleUIMethodChannel: MethodChannel? = null
        private set

    fun attach(activity: JMFlutterActivity) {
        this.activity = activity
    }

    // Subclasses call these in getter form.
    @JvmName("requireActivity")
    fun getActivity(): JMFlutterActivity = activity

    @JvmName("currentModuleUIMethodChannel")
    fun getModuleUIMethodChannel(): MethodChannel? = moduleUIMethodChannel

    @JvmName("currentSingleMethodChannel")
    fun getSingleMethodChannel(): MethodChannel? = singleMethodChannel

    /**
     * An override that does not call super leaves singleMethodChannel null, and the getters read
     * that field.
     */
    open fun setMethodCall(singleMethodChannel: MethodChannel) {
        this.singleMethodChannel = singleMethodChannel
    }

    open fun setModuleUIMethodCall(moduleUIMethodChannel: MethodChannel) {
        this.moduleUIMethodChannel = moduleUIMethodChannel
    }

    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
    open fun onSaveInstanceState(outState: Bundle) {}
    /**
     * Returning false tells the caller the touch was not consumed, and the same holds for
     * onKeyDown.
     */
    open fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    open fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }
}
