// Stand-in for Flutter's BinaryMessenger: carries Dart's method calls to a channel's handler by the channel's name,
// and what the app's channels send back to the Dart side.
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BinaryMessenger {
    /** The Dart side: receives each message that a channel sends. */
    public interface Dart {
        void onMessage(String channel, String method, Object arguments);
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private volatile Dart dart;

    public void setDart(Dart dart) {
        this.dart = dart;
    }

    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    void toDart(String channel, String method, Object arguments) {
        Dart receiver = dart;
        if (receiver != null) {
            receiver.onMessage(channel, method, arguments);
        }
    }

    /**
     * Dart calls method on channel: the channel's handler answers through reply. A channel with no handler answers
     * not implemented, and a handler that throws answers the error "error" with the exception's message, as Flutter's
     * channels do.
     */
    public void call(String channel, String method, Object arguments, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            // The handler runs on the calling thread here, whereas Flutter runs it on the
            // platform's main thread.
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), null);
        }
    }
}
