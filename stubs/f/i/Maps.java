// Stand-in for Kotlin's hashMapOf under the name the app's files use; points at w.
package f.i;

import f.d_2;

import java.util.HashMap;

public final class Maps {
    private Maps() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> hashMapOf(d_2<? extends K, ? extends V>... pairs) {
        return w.a(pairs);
    }
}
