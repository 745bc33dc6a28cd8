// Stand-in for the unserved Flutter embedding (io.flutter): an activity that hosts one engine at a route.
// It draws no Flutter UI (the Dart module is not in the project): its content is a plain view naming
// the route; subclasses give the engine and set up its channels in configureFlutterEngine.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = provideFlutterEngine(this);
        if (flutterEngine == null && getCachedEngineId() != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        }
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(this);
            flutterEngine.setInitialRoute(getInitialRoute());
        }
        setContentView(FlutterView.create(this, flutterEngine));
        configureFlutterEngine(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getCachedEngineId() {
        // This is always null, whereas Flutter's activity reads the cached engine id from the
        // launching intent, so only a subclass override reuses a cached engine.
        return null;
    }

    public String getInitialRoute() {
        // This is always "/", whereas Flutter's activity reads the route from the launching
        // intent.
        return "/";
    }
}
