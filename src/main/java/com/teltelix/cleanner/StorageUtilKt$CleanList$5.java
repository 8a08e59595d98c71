/*
 * Predicate that is true when a file's absolute path contains a cache or temp directory segment.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanList$5 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanList$5 INSTANCE = new StorageUtilKt$CleanList$5();

    StorageUtilKt$CleanList$5() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        f_2.b(file, "it");
        String absolutePath = file.getAbsolutePath();
        f_2.a(absolutePath, "it.absolutePath");
        // Slashes on both sides demand an inner directory: /a/cache/b.png matches, yet /a/cache
        // itself does not, as File absolute paths carry no trailing slash.
        boolean inCache = new Regex("/cache/").containsMatchIn(absolutePath);
        String absolutePath2 = file.getAbsolutePath();
        f_2.a(absolutePath2, "it.absolutePath");
        return inCache | new Regex("/temp/").containsMatchIn(absolutePath2);
    }
}
