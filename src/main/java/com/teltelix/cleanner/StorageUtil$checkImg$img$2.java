package com.teltelix.cleanner;

import f.m.a.b_2;
import f.m.b.g_2;
import f.p.e_2;

import java.io.File;

final class StorageUtil$checkImg$img$2 extends g_2 implements b_2 {
    public static final StorageUtil$checkImg$img$2 INSTANCE = new StorageUtil$checkImg$img$2();

    StorageUtil$checkImg$img$2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((File) o);
    }

    public final boolean invoke(File file) {
        boolean endsWith = e_2.a(file.getName(), ".png", true) || e_2.a(file.getName(), ".jpg", true) || e_2.a(file.getName(), ".jpeg", true);
        if (e_2.a(file.getName(), ".BMP", true)) {
            endsWith = true;
        }
        if (e_2.a(file.getName(), ".gif", true)) {
            return true;
        }
        return endsWith;
    }
}
