/*
 * Predicate that is true when a file's absolute path contains image2 anywhere, shared through one
 * stateless singleton.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanList$1 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanList$1 INSTANCE = new StorageUtilKt$CleanList$1();

    StorageUtilKt$CleanList$1() {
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
        // Matching is case-sensitive and unanchored, so /a/image2/b.jpg and /a/image22 both match
        // but /a/Image2 does not.
        return new Regex("image2").containsMatchIn(absolutePath);
    }
}
