/*
 * Predicate that is true when a file name ends in jpg, png, jpeg or gif.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import java.io.File;

final class StorageUtilKt$CleanList$6 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanList$6 INSTANCE = new StorageUtilKt$CleanList$6();

    StorageUtilKt$CleanList$6() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        f_2.b(file, "it");
        // The suffix checks are case-sensitive and have no dot, so a.jpg and xpng match but b.PNG
        // does not.
        return file.getName().endsWith("jpg") | file.getName().endsWith("png") | file.getName().endsWith("jpeg") | file.getName().endsWith("gif");
    }
}
