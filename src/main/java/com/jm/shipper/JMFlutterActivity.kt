/*
 * Runs a single Flutter route inside a FlutterFragmentActivity and passes native work to
 * delegateActivity. onCreate attaches the delegate before the framework starts, and both the
 * engine and getInitialRoute use the delegate's initialRoute. configureFlutterEngine installs the
 * delegate's handlers on two MethodChannels, and every later lifecycle, result and permission
 * callback reaches the delegate after the framework has handled it. Touch and key events go the
 * other way: the delegate sees them first. Pages are opened with intents made by
 * JMCachedEngineIntentBuilder.
 */
package com.jm.shipper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * Hosts one Flutter route on an engine of EngineManage's group. What the page does natively comes
 * from the FlutterActivityDelegate class named in the intent (see JMCachedEngineIntentBuilder),
 * reached through delegateActivity.
 */
open class JMFlutterActivity : FlutterFragmentActivity() {

    /**
     * Created with the activity, before onCreate, so every override below can call it.
     */
    val delegateActivity = BridgeFlutterActivityDelegate()

    /** The bundle given with addAttachParam; native only, it is not handed to Flutter. */
    fun getAttachBundle(): Bundle? = intent.getBundleExtra(ATTACH_PARAM_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, since the framework's onCreate starts the Flutter
        // fragment, which reads the route through getInitialRoute and provideFlutterEngine.
        delegateActivity.attach(this)
        super.onCreate(savedInstanceState)
        delegateActivity.onCreate(savedInstanceState)
    }

    /**
     * The engine comes from EngineManage and starts at the same route that getInitialRoute
     * reports, so the two agree.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine =
        EngineManage.getInstance().createEngine(context, null, delegateActivity.initialRoute)

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Both channels are made on this engine's DartExecutor, so Dart calls on these names from
        // this page reach this activity's delegate.
        val messenger = flutterEngine.dartExecutor
        delegateActivity.setModuleUIMethodCall(MethodChannel(messenger, MODULE_UI_CHANNEL))
        delegateActivity.setMethodCall(MethodChannel(messenger, SINGLE_CHANNEL))
    }

    override fun getInitialRoute(): String = delegateActivity.initialRoute

    override fun onStart() {
        super.onStart()
        delegateActivity.onStart()
    }

    override fun onResume() {
        super.onResume()
        delegateActivity.onResume()
    }

    override fun onPause() {
        super.onPause()
        delegateActivity.onPause()
    }

    override fun onStop() {
        super.onStop()
        delegateActivity.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegateActivity.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegateActivity.onSaveInstanceState(outState)
    }

    /**
     * A true from the delegate skips the framework's handling; otherwise the event falls through
     * to super.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        delegateActivity.onTouchEvent(event) || super.onTouchEvent(event)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        delegateActivity.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Same rule as onTouchEvent: a true from the delegate stops the key here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean =
        delegateActivity.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        delegateActivity.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the intent of a Flutter page: route (read by BridgeFlutterActivityDelegate from
     * "router_name_key"), delegate class ("class_delegate_key"), the params Flutter gets
     * ("param_key", "single_param_key") and native-only attach params.
     */
    class JMCachedEngineIntentBuilder(private val route: String) {
        private var delegateClass: Class<out FlutterActivityDelegate>? = null
        private val param = Bundle()
        private var attachParam: Bundle? = null
        private var singleParam = false

        fun addActivityDelegate(clazz: Class<out FlutterActivityDelegate>): JMCachedEngineIntentBuilder {
            delegateClass = clazz
            return this
        }

        fun addParam(bundle: Bundle): JMCachedEngineIntentBuilder {
            // Merged with putAll, so a key added twice keeps the later value.
            param.putAll(bundle)
            return this
        }

        fun addAttachParam(bundle: Bundle): JMCachedEngineIntentBuilder {
            // Replaces any earlier bundle rather than merging with it.
            attachParam = bundle
            return this
        }

        fun isSingleParam(single: Boolean): JMCachedEngineIntentBuilder {
            singleParam = single
            return this
        }

        fun build(context: Context): Intent {
            val intent = Intent(context, JMFlutterActivity::class.java)
            intent.putExtra("router_name_key", route)
            // The class is passed by name; without addActivityDelegate the key is absent.
            delegateClass?.let { intent.putExtra("class_delegate_key", it.name) }
            // A copy of param gets single_param_key, so the builder's own bundle stays unchanged
            // and building again gives the same extras.
            intent.putExtra("param_key", Bundle(param).apply { putBoolean("single_param_key", singleParam) })
            attachParam?.let { intent.putExtra(ATTACH_PARAM_KEY, it) }
            return intent
        }
    }

    companion object {
        /** Channel answered by the delegate's setMethodCall handler. */
        const val SINGLE_CHANNEL = "com.jm.shipper/method"

        /** Channel of the module UI pages (setModuleUIMethodCall). */
        const val MODULE_UI_CHANNEL = "com.jm.shipper/module_ui"

        /**
         * Read back by getAttachBundle; absent when addAttachParam was never called.
         */
        const val ATTACH_PARAM_KEY = "attach_param_key"
    }
}
