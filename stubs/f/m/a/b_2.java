// Stand-in for Kotlin's Function1 under its obfuscated name; points at Function1.
package f.m.a;

public interface b_2<P1, R> extends Function1<P1, R> {
}
