// Stand-in for Flutter's MethodChannel: a named channel on a messenger, its call handler and its messages to Dart.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one method call. */
    public interface Result {
        void success(Object value);

        /** The call failed: code, message and details, as Flutter reports an error. */
        void error(String code, String message, Object details);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the calls that Dart makes on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        // A null handler throws here, whereas Flutter's removes the handler.
        messenger.setHandler(name, handler);
    }

    /** Sends a method call to Dart on this channel. */
    public void invokeMethod(String method, Object arguments) {
        messenger.toDart(name, method, arguments);
    }
}
