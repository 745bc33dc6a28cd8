// Stand-in for the unserved Flutter embedding (io.flutter): a named method channel on a messenger.
package io.flutter.plugin.common;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Exceptions the handler throws reach the caller here, whereas Flutter's channel catches
        // them and answers Dart with an error.
        messenger.setMessageHandler(name, handler);
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
