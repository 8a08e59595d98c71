// Stand-in for AndroidX's ContextCompat under its obfuscated name; hands on to Android.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    private a_2() {
    }

    /** The drawable of a resource id. */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
