/*
 * Predicate that is true when a file name ends in one of eight document suffixes, from txt to
 * xlsx.
 */
package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.f_2;
import f.m.b.g_2;

import java.io.File;

final class StorageUtilKt$CleanList$7 extends g_2 implements b_2 {

    public static final StorageUtilKt$CleanList$7 INSTANCE = new StorageUtilKt$CleanList$7();

    StorageUtilKt$CleanList$7() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        f_2.b(file, "it");
        // Each endsWith runs even after a hit, since | does not short-circuit; report.DOCX fails
        // because case must match.
        return file.getName().endsWith("txt") | file.getName().endsWith("doc") | file.getName().endsWith("docx") | file.getName().endsWith("pdf") | file.getName().endsWith("ppt") | file.getName().endsWith("pptx") | file.getName().endsWith("xls") | file.getName().endsWith("xlsx");
    }
}
