// Stand-in for Flutter's MethodChannel: a named channel on a messenger, its call handler and its messages to Dart.
package e.a.c.a;

public class k {
    /** MethodCallHandler. */
    public interface c_2 {
        void onMethodCall(j call, d_2 result);
    }

    /** MethodChannel.Result; points at Result. */
    public interface d_2 extends Result {
    }

    private final e.a.c.a.c_2 messenger;
    private final String name;

    public k(e.a.c.a.c_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of the calls that Dart makes on this channel. */
    public void a(c_2 handler) {
        messenger.setHandler(name, handler);
    }

    /** Sends a method call to Dart on this channel. */
    public void a(String method, Object arguments) {
        messenger.toDart(name, method, arguments);
    }
}
