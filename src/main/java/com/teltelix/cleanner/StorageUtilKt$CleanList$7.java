package com.teltelix.cleanner;

import f.l.h_2;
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
        // Covers both the old and new office forms, for example doc and docx. All checks run
        // because | does not short-circuit.
        return h_2.a(file, "txt") | h_2.a(file, "doc") | h_2.a(file, "docx") | h_2.a(file, "pdf") | h_2.a(file, "ppt") | h_2.a(file, "pptx") | h_2.a(file, "xls") | h_2.a(file, "xlsx");
    }
}
