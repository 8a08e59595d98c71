// Stand-in for Kotlin's null-check intrinsics under the name the app's files use; hands on to kotlin-stdlib.
package f.m.b;

import kotlin.jvm.internal.Intrinsics;

public final class Guard {
    private Guard() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
