// Stand-in for Kotlin's Regex under its obfuscated name; hands on to kotlin-stdlib.
package f.p;

import kotlin.text.Regex;

public final class d_2 {
    private final Regex regex;

    public d_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Whether the expression is found anywhere in text. */
    public boolean a(CharSequence text) {
        return regex.containsMatchIn(text);
    }
}
