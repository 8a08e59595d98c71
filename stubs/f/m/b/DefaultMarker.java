// Stand-in for Kotlin's DefaultConstructorMarker: an empty marker class.
package f.m.b;

public final class DefaultMarker {
    private DefaultMarker() {
    }
}
