// Stand-in for the unserved Flutter embedding (io.flutter): makes engines that start at a given route.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    public FlutterEngineGroup(Context context) {
    }

    public FlutterEngine createAndRunEngine(Context context, DartExecutor.DartEntrypoint dartEntrypoint,
                                            String initialRoute) {
        // Engines share nothing here, whereas in Flutter's group they share one engine's
        // resources.
        FlutterEngine engine = new FlutterEngine(context);
        engine.setInitialRoute(initialRoute);
        engine.getDartExecutor().executeDartEntrypoint(
                dartEntrypoint != null ? dartEntrypoint : DartExecutor.DartEntrypoint.createDefault());
        return engine;
    }
}
