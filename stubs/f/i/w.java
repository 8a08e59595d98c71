// Stand-in for Kotlin's hashMapOf under its obfuscated name.
package f.i;

import f.d_2;

import java.util.HashMap;

public final class w {
    private w() {
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> a(d_2<? extends K, ? extends V>... pairs) {
        HashMap<K, V> map = new HashMap<>();
        for (d_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
