// Stand-in for Flutter's MethodCall: the method's name and its arguments.
package e.a.c.a;

import java.util.Map;

public final class j {
    public final String a;
    public final Object b;

    public j(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** One argument by key: null without arguments, and a ClassCastException unless they are a map. */
    public Object a(String key) {
        if (b == null) {
            return null;
        }
        return ((Map<?, ?>) b).get(key);
    }
}
