// Stand-in for Kotlin's Function2 under its obfuscated name; points at Function2.
package f.m.a;

public interface c_2<P1, P2, R> extends Function2<P1, P2, R> {
}
