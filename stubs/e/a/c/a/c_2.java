// Stand-in for Flutter's BinaryMessenger: carries Dart's method calls to a channel's handler by the channel's name,
// and what the app's channels send back to the Dart side.
package e.a.c.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c_2 {
    /** The Dart side: receives each message that a channel sends. */
    public interface Dart {
        void onMessage(String channel, String method, Object arguments);
    }

    private final Map<String, k.c_2> handlers = new ConcurrentHashMap<>();
    private volatile Dart dart;

    public void setDart(Dart dart) {
        this.dart = dart;
    }

    void setHandler(String channel, k.c_2 handler) {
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
    public void call(String channel, String method, Object arguments, k.d_2 reply) {
        k.c_2 handler = handlers.get(channel);
        if (handler == null) {
            reply.a();
            return;
        }
        try {
            handler.onMethodCall(new j(method, arguments), reply);
        } catch (RuntimeException e) {
            reply.a("error", e.getMessage(), null);
        }
    }
}
