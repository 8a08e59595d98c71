/*
 * Predicate that is true when a file's absolute path contains a fixed fragment naming a Download
 * directory followed by a dotted package-style name.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanListSys$7 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanListSys$7 INSTANCE = new StorageUtilKt$CleanListSys$7();

    StorageUtilKt$CleanListSys$7() {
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
        // The pattern has no trailing slash, so the package directory itself and longer names that
        // share its prefix also match; the dots are regex wildcards.
        return new Regex("/Tencent/TMAssistantSDK/Download/com.tencent.mobileqq").containsMatchIn(absolutePath);
    }
}
