// Stand-in for the unserved Flutter embedding (io.flutter): the messenger between native code and Dart.
// Messages are handed over as MethodCall objects (no binary codec): the Dart module is not in the project.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Native -> Dart: a call on the named channel; callback gets Dart's reply (may be null). */
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    /** Installs (or with null removes) the native handler of calls Dart makes on the named channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
