// Stand-in for Kotlin's Function1 under the name the app's files use.
package f.m.a;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
