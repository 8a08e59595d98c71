// Stand-in for Kotlin's thread(...) with default arguments, under its obfuscated name; hands on to kotlin-stdlib.
package f.j;

import kotlin.concurrent.ThreadsKt;

public final class a_2 {
    private a_2() {
    }

    /** Each set bit of mask leaves that argument, counted from start, at its default. */
    @SuppressWarnings("unchecked")
    public static Thread a(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name,
            int priority, f.m.a.a_2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = true;
        }
        if ((mask & 2) != 0) {
            isDaemon = false;
        }
        if ((mask & 4) != 0) {
            contextClassLoader = null;
        }
        if ((mask & 8) != 0) {
            name = null;
        }
        if ((mask & 16) != 0) {
            priority = -1;
        }
        return ThreadsKt.thread(start, isDaemon, contextClassLoader, name, priority, block);
    }
}
