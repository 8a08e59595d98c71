// Stand-in for Kotlin's Sequence under its obfuscated name.
package f.o;

public interface b_2<T> extends kotlin.sequences.Sequence<T> {
}
