/*
 * Hosts a Flutter page whose route, parameters and helper class names all travel in the launching
 * Intent, which the nested builder creates. At creation the listed helpers are instantiated by
 * name and given the activity before the superclass sets up Flutter. The engine starts at the
 * Intent's route and gets a method channel. Calls on that channel first answer the route query,
 * then go to each helper in list order until one claims the call. Lifecycle callbacks reach the
 * helpers after the superclass handles them, and touch events reach the helpers before the
 * superclass.
 */
package com.lanvozo.shipper.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.jm.shipper.EngineManage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The older Flutter page host: a new engine at the given route, and the FlutterAction classes of
 * the intent answer the page's calls in turn. "initialize_router_method" gives the route and params.
 */
public class JMFlutterActivity extends FlutterFragmentActivity implements MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "com.lanvozo.shipper/flutter_action";
    private static final String ROUTE_KEY = "initial_route";
    private static final String PARAM_KEY = "params";
    private static final String ACTIONS_KEY = "actions";

    /**
     * Filled once in onCreate in Intent order; that order decides which helper wins a method call
     * and the order in which helpers see lifecycle and touch events.
     */
    private final List<FlutterAction> actions = new ArrayList<>();

    public static NewEngineIntentBuilder withNewJMEngine() {
        return new NewEngineIntentBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Helpers are built and given the activity before super.onCreate, so each has its activity
        // before any lifecycle or channel callback is forwarded to it.
        ArrayList<String> names = getIntent().getStringArrayListExtra(ACTIONS_KEY);
        if (names != null) {
            for (String name : names) {
                try {
                    // Each name must be a FlutterAction subclass with an accessible no-argument
                    // constructor; otherwise, or if init throws, the catch below drops it
                    // silently. A duplicated name yields two separate instances.
                    FlutterAction action = (FlutterAction) Class.forName(name).getDeclaredConstructor().newInstance();
                    action.init(this);
                    actions.add(action);
                } catch (Exception ignored) {
                    // a class that is no FlutterAction with a no-argument constructor is skipped
                }
            }
        }
        super.onCreate(savedInstanceState);
        for (FlutterAction action : actions) {
            action.onCreate(savedInstanceState);
        }
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        // Engine creation goes to EngineManage with the same route that getInitialRoute returns,
        // so the engine and the route query agree.
        return EngineManage.Companion.getInstance().createEngine(context, null, getInitialRoute());
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The handler is this activity, so every call on CHANNEL goes through onMethodCall below.
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL).setMethodCallHandler(this);
    }

    @Override
    public String getInitialRoute() {
        String route = getIntent().getStringExtra(ROUTE_KEY);
        // Falls back to "/" when the Intent carries no route, for example an Intent built without
        // the builder.
        return route == null ? "/" : route;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("initialize_router_method".equals(call.method)) {
            Map<String, Object> router = new HashMap<>();
            router.put("router", getInitialRoute());
            // param is the builder's map, or null when the Intent lacks that extra; the Flutter
            // side receives the route under "router" and the map under "param".
            router.put("param", getIntent().getSerializableExtra(PARAM_KEY));
            result.success(router);
            return;
        }
        for (FlutterAction action : actions) {
            // The first helper returning true owns the call and must answer result itself; later
            // helpers never see that call.
            if (action.MethodCallHandler(call, result)) {
                return;
            }
        }
        // Reached only when no helper claimed the call, so the Dart caller gets a not-implemented
        // reply for it.
        result.notImplemented();
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (FlutterAction action : actions) action.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (FlutterAction action : actions) action.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (FlutterAction action : actions) action.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (FlutterAction action : actions) action.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (FlutterAction action : actions) action.onDestory();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // The |= operator runs every helper even after one reports handled, so all of them see
        // each event; super gets the event only if none handled it.
        for (FlutterAction action : actions) handled |= action.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    public static class NewEngineIntentBuilder {
        private String route = "/";
        /**
         * The map goes into the Intent as a Serializable, so every value must be serializable too;
         * addparam copies entries in, so a later key overwrites an earlier one with the same name.
         */
        private final HashMap<String, Object> params = new HashMap<>();
        private final ArrayList<String> actions = new ArrayList<>();

        public NewEngineIntentBuilder initialRoute(String route) {
            this.route = route;
            return this;
        }

        public NewEngineIntentBuilder addparam(Map<String, ?> map) {
            params.putAll(map);
            return this;
        }

        public NewEngineIntentBuilder addAction(Class<? extends FlutterAction> action) {
            // Only the class name is stored and the activity recreates the instance by reflection,
            // so adding the same class twice creates two instances.
            actions.add(action.getName());
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, JMFlutterActivity.class)
                    .putExtra(ROUTE_KEY, route)
                    .putExtra(PARAM_KEY, (Serializable) params)
                    .putStringArrayListExtra(ACTIONS_KEY, actions);
        }
    }
}
