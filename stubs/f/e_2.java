// Stand-in for Kotlin's `to` under its obfuscated name: makes a pair.
package f;

public final class e_2 {
    private e_2() {
    }

    public static <A, B> d_2<A, B> a(A first, B second) {
        return new d_2<>(first, second);
    }
}
