// Stand-in for Kotlin's asList under its obfuscated name.
package f.i;

import java.util.Arrays;
import java.util.List;

public final class i {
    private i() {
    }

    public static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
