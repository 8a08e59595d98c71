// Stand-in for Kotlin's Sequence.filter under its obfuscated name; hands on to kotlin-stdlib.
package f.o;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class c_2 {
    private c_2() {
    }

    public static <T> b_2<T> a(b_2<T> sequence, f.m.a.b_2<? super T, Boolean> predicate) {
        Sequence<T> filtered = SequencesKt.filter(sequence, predicate);
        return filtered::iterator;
    }
}
