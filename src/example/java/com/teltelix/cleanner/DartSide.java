package com.teltelix.cleanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The Dart side of the app's channels, as the example and the tests play it: it sends calls, keeps
 * the main looper running until the reply comes, and keeps every message the app sends.
 */
public final class DartSide implements BinaryMessenger.Dart {
    public static final String SYSTEM = "cleaner_system";
    public static final String RUNNING = "cleaner_system_running";
    private static final long TIMEOUT_MS = 30000;

    /** One message from the app. */
    public static final class Message {
        public final String channel;
        public final String method;
        public final Object payload;

        Message(String channel, String method, Object payload) {
            this.channel = channel;
            this.method = method;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return "message " + channel + " " + method + ": " + show(payload);
        }
    }

    /** The reply to one call: a value, not implemented, or an error. */
    public static final class Reply implements MethodChannel.Result {
        /**
         * Written last in answered(), and volatile, so a thread that sees done true also sees
         * value, error and after.
         */
        public volatile boolean done;
        public Object value;
        public boolean notImplemented;
        public String error;
        /** How many messages had come when the reply came. */
        public int after;
        private final List<Message> messages;

        Reply(List<Message> messages) {
            this.messages = messages;
        }

        @Override
        public void success(Object value) {
            this.value = value;
            answered();
        }

        @Override
        public void error(String code, String message, Object details) {
            this.error = code + ": " + message;
            answered();
        }

        @Override
        public void notImplemented() {
            this.notImplemented = true;
            answered();
        }

        private void answered() {
            // Taken before done is set, so the count never includes messages that arrive after the
            // reply.
            after = messages.size();
            done = true;
        }

        @Override
        public String toString() {
            return notImplemented ? "not implemented" : error != null ? "error " + error : show(value);
        }
    }

    /**
     * Copy-on-write, so onMessage can add while all() or StartApp walk the list without a
     * ConcurrentModificationException. Messages build up over every call and are never cleared.
     */
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    private final BinaryMessenger messenger;

    public DartSide(MainActivity activity) {
        messenger = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        messenger.setDart(this);
    }

    @Override
    public void onMessage(String channel, String method, Object arguments) {
        messages.add(new Message(channel, method, arguments));
    }

    /** Calls method on channel and runs the main looper until the reply comes. */
    public Reply call(String channel, String method, Map<String, Object> arguments) {
        Reply reply = new Reply(messages);
        messenger.call(channel, method, arguments, reply);
        runUntil(() -> reply.done);
        return reply;
    }

    /** Runs the main looper until the first message of that method comes, and gives it. */
    public Message await(String method) {
        // Returns the first match. Later messages of that method stay in messages.
        runUntil(() -> !all(method).isEmpty());
        return all(method).get(0);
    }

    /** Every message of that method so far. */
    public List<Message> all(String method) {
        List<Message> found = new ArrayList<>();
        for (Message message : messages) {
            if (message.method.equals(method)) {
                found.add(message);
            }
        }
        return found;
    }

    /** Runs the main looper until no message has come for quietMs. */
    public void runQuiet(long quietMs) {
        // Arrays because the lambda cannot assign locals. seen starts at -1, so the first check
        // counts as a change and starts the clock. For example, with quietMs 1000, each new
        // message resets the clock. Messages that keep arriving past TIMEOUT_MS end in the
        // AssertionError.
        int[] seen = {-1};
        long[] since = {0};
        runUntil(() -> {
            long now = System.currentTimeMillis();
            if (messages.size() != seen[0]) {
                seen[0] = messages.size();
                since[0] = now;
            }
            return now - since[0] >= quietMs;
        });
    }

    /** Runs the main looper, as the app's threads post to it, until the condition holds. */
    public void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Runs everything posted to the main looper so far, so replies posted during idle
            // count on this pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within " + TIMEOUT_MS + " ms");
            }
            try {
                // Gives the app's own threads time to post before the next idle.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A value as text, with byte arrays (the icons) as their length. */
    public static String show(Object value) {
        if (value instanceof byte[]) {
            return "<" + ((byte[]) value).length + " bytes>";
        }
        if (value instanceof Map) {
            StringBuilder text = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // A length above 1 means an entry follows the "{", so every entry but the first
                // gets a separator. Order is the map's own entrySet order.
                text.append(text.length() > 1 ? ", " : "").append(entry.getKey()).append('=').append(show(entry.getValue()));
            }
            return text.append('}').toString();
        }
        return String.valueOf(value);
    }
}
