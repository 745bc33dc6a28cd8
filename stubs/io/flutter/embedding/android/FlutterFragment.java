// Stand-in for the unserved Flutter embedding (io.flutter): a fragment that hosts one engine at a route.
// It draws no Flutter UI (the Dart module is not in the project); subclasses give the engine and set up
// its channels in configureFlutterEngine.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    private FlutterEngine flutterEngine;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            flutterEngine = provideFlutterEngine(context);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(context);
                flutterEngine.setInitialRoute(getInitialRoute());
            }
            configureFlutterEngine(flutterEngine);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FlutterView.create(requireContext(), flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getInitialRoute() {
        // This is always "/", whereas Flutter's fragment reads the route from its arguments.
        return "/";
    }
}
