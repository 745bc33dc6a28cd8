// Stand-in for the unserved Flutter embedding (io.flutter): the loader; the Dart module is not in the project.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
