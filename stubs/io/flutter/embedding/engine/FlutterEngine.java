// Stand-in for the unserved Flutter embedding (io.flutter): an engine that runs no Dart (the Dart module
// is not in the project); it holds the route it was opened with and the messenger of its channels.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private String initialRoute;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The route the Dart side opens first ("/" when none was given). */
    public String getInitialRoute() {
        return initialRoute == null ? "/" : initialRoute;
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }

    public Context getContext() {
        return context;
    }
}
