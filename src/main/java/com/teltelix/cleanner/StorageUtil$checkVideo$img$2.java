package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.g_2;
import f.p.e_2;

import java.io.File;

final class StorageUtil$checkVideo$img$2 extends g_2 implements b_2 {
    public static final StorageUtil$checkVideo$img$2 INSTANCE = new StorageUtil$checkVideo$img$2();

    StorageUtil$checkVideo$img$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        boolean endsWith = e_2.a(file.getName(), ".avi", true) || e_2.a(file.getName(), ".wmv", true) || e_2.a(file.getName(), ".mp4", true) || e_2.a(file.getName(), ".mkv", true);
        if (e_2.a(file.getName(), ".rmvb", true)) {
            return true;
        }
        return endsWith;
    }
}
