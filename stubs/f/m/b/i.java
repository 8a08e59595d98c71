// Stand-in for Kotlin's Ref.ObjectRef under its obfuscated name: a holder with one field.
package f.m.b;

public final class i {
    public Object a;
}
