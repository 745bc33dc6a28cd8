// Stand-in for the unserved Flutter embedding (io.flutter): shows no Flutter UI, only the route it opened.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

public final class FlutterView {
    private FlutterView() {
    }

    static TextView create(Context context, FlutterEngine engine) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText("Flutter: " + engine.getInitialRoute());
        return view;
    }
}
