// Stand-in for Kotlin's `to` under the name the app's files use; points at e_2.
package f;

public final class Pair {
    private Pair() {
    }

    public static <A, B> d_2<A, B> to(A first, B second) {
        return e_2.a(first, second);
    }
}
