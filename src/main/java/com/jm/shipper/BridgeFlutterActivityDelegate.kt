/*
 * Acts as the host activity's delegate and passes each call on to a second
 * FlutterActivityDelegate. The class of that second delegate is named in the intent and created by
 * reflection. The first channel setter or onCreate creates it, and in onCreate it is attached to
 * the activity before its own onCreate runs. The class also reads the initial route and the start
 * parameters from the same intent. If no delegate class is named or it cannot be created, every
 * call goes no further than this class, and the Boolean handlers return false.
 */
package com.jm.shipper

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import io.flutter.plugin.common.MethodChannel

class BridgeFlutterActivityDelegate : FlutterActivityDelegate() {
    var delegateActivity: FlutterActivityDelegate? = null

    /**
     * super keeps the channel on this object, then the same channel goes to the inner delegate,
     * which is created here if needed.
     */
    override fun setMethodCall(singleMethodChannel: MethodChannel) {
        super.setMethodCall(singleMethodChannel)
        initDelegate()
        delegateActivity?.setMethodCall(singleMethodChannel)
    }

    override fun setModuleUIMethodCall(moduleUIMethodChannel: MethodChannel) {
        super.setModuleUIMethodCall(moduleUIMethodChannel)
        initDelegate()
        delegateActivity?.setModuleUIMethodCall(moduleUIMethodChannel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDelegate()
        delegateActivity?.attach(activity)
        delegateActivity?.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        delegateActivity?.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegateActivity?.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegateActivity?.onPause()
    }

    override fun onStop() {
        super.onStop()
        delegateActivity?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegateActivity?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegateActivity?.onSaveInstanceState(outState)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return delegateActivity?.onTouchEvent(event) == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegateActivity?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return delegateActivity?.onKeyDown(keyCode, event) == true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        delegateActivity?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * If the class cannot be found, instantiated or cast, runCatching swallows the error and
     * delegateActivity stays null. Later calls try again, because the null check runs each time.
     */
    private fun initDelegate() {
        if (delegateActivity == null) {
            val intent = activity.intent
            val stringExtra = intent.getStringExtra("class_delegate_key")
            if (stringExtra != null) {
                runCatching {
                    val clazz = Class.forName(stringExtra)
                    delegateActivity = clazz.newInstance() as FlutterActivityDelegate
                }
            }
        }
    }

    /**
     * The bundle under "param_key" becomes the Dart-side argument. For {single_param_key=true,
     * id=5}, the flag is removed and 5 is returned, which is the first value the key iterator
     * gives. For {a=1, b=2} with no flag, a map {a=1, b=2} is returned. A missing or empty bundle
     * gives null.
     */
    val param: Any?
        get() {
            val bundle = activity.intent.getBundleExtra("param_key")
            val isSingle = bundle?.getBoolean("single_param_key", false) == true
            bundle?.remove("single_param_key")
            if (bundle != null && !bundle.isEmpty) {
                val keys = bundle.keySet().iterator()
                val maps = mutableMapOf<String, Any?>()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = bundle[key]
                    if (isSingle) {
                        return value
                    } else {
                        maps[key] = value
                    }
                }
                return maps
            }
            return null
        }

    val initialRoute: String
        get() {
            val intent = activity.intent
            // The route extra is required, and a missing "router_name_key" throws a
            // NullPointerException here.
            val stringExtra = intent.getStringExtra("router_name_key")!!
            return stringExtra
        }
}
