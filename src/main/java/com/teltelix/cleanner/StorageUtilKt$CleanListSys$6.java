/*
 * Predicate that is true when a file's absolute path contains a fixed three-level fragment under a
 * blob directory.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanListSys$6 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanListSys$6 INSTANCE = new StorageUtilKt$CleanListSys$6();

    StorageUtilKt$CleanListSys$6() {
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
        // The whole fragment must match with its slashes and case intact; a new Regex is compiled
        // on each call.
        return new Regex("/Tencent/blob/mqq/").containsMatchIn(absolutePath);
    }
}
