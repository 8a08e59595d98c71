// Stand-in for Kotlin's Unit under its obfuscated name: the value a lambda returns when it returns nothing.
package f;

public final class g_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private g_2() {
    }
}
