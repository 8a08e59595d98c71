// Stand-in for Kotlin's String endsWith and CharSequence contains under their obfuscated name; hands on to kotlin-stdlib.
package f.p;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    public static boolean a(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** endsWith with default arguments: a set bit 2 of mask leaves ignoreCase at false. */
    public static boolean a(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return a(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean a(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }
}
