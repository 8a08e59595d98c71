// Stand-in for Kotlin's Function1 under its obfuscated name.
package f.m.a;

public interface b_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
