/*
 * Predicate that is true when a file's absolute path contains a log directory segment.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanListSys$17 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanListSys$17 INSTANCE = new StorageUtilKt$CleanListSys$17();

    StorageUtilKt$CleanListSys$17() {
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
        // Unlike the name-suffix log rule, /a/log/b.dat matches and /a/b.log does not; /a/logs/x
        // also fails.
        return new Regex("/log/").containsMatchIn(absolutePath);
    }
}
