// Stand-in for Kotlin's null-check intrinsics under their obfuscated name; points at Guard.
package f.m.b;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    private f_2() {
    }

    public static void b(Object value, String name) {
        Guard.checkParameterIsNotNull(value, name);
    }

    public static void a(Object value, String expression) {
        Guard.checkExpressionValueIsNotNull(value, expression);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}
