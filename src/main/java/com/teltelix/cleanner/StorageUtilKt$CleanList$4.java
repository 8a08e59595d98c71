/*
 * Predicate that flags a file when its name ends in log or xlog, or when its absolute path passes
 * through a Handler or xlog directory.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import kotlin.text.Regex;

import java.io.File;

final class StorageUtilKt$CleanList$4 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanList$4 INSTANCE = new StorageUtilKt$CleanList$4();

    StorageUtilKt$CleanList$4() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        f_2.b(file, "it");
        // The non-short-circuit | evaluates every operand here; endsWith has no dot, so app.log
        // and catalog both match, while APP.LOG does not.
        boolean isLogFile = file.getName().endsWith("log") | file.getName().endsWith("xlog");
        String absolutePath = file.getAbsolutePath();
        f_2.a(absolutePath, "it.absolutePath");
        boolean isLogPath = isLogFile | new Regex("/Handler/").containsMatchIn(absolutePath);
        String absolutePath2 = file.getAbsolutePath();
        f_2.a(absolutePath2, "it.absolutePath");
        return isLogPath | new Regex("/xlog/").containsMatchIn(absolutePath2);
    }
}
