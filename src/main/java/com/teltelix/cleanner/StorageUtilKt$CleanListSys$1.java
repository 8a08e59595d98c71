/*
 * Predicate that is true when a file's absolute path has a Handler or xlog directory segment, the
 * path-only half of the log rule in the first cleaning list.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanListSys$1 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanListSys$1 INSTANCE = new StorageUtilKt$CleanListSys$1();

    StorageUtilKt$CleanListSys$1() {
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
        // Both regexes run on every call; /m/xlog/1.x matches, while a file merely named x.xlog
        // does not.
        boolean inHandler = new Regex("/Handler/").containsMatchIn(absolutePath);
        String absolutePath2 = file.getAbsolutePath();
        f_2.a(absolutePath2, "it.absolutePath");
        return inHandler | new Regex("/xlog/").containsMatchIn(absolutePath2);
    }
}
