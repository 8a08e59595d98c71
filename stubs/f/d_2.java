// Stand-in for Kotlin's Pair under its obfuscated name: a key and its value.
package f;

public final class d_2<A, B> {
    public final A a;
    public final B b;

    d_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
