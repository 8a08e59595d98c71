// Stand-in for Kotlin's String companion object, which the app's files only reference.
package f.m.b;

public final class StringCompanion {
    public static final StringCompanion INSTANCE = new StringCompanion();

    private StringCompanion() {
    }
}
