// Stand-in for Kotlin's lambda base class under its obfuscated name; hands on to kotlin-stdlib's Lambda.
package f.m.b;

import kotlin.jvm.internal.Lambda;

public abstract class g_2 extends Lambda {
    protected g_2(int arity) {
        super(arity);
    }
}
