/*
 * Immutable record of one process: an app name, its process id and a memory figure, all fixed at
 * construction; the name must be non-null.
 */
package com.teltelix.cleanner;

import f.m.b.Guard;

public final class AppMemoryStatus {
    private final String appName;
    private final int memInfo;
    private final int pid;

    public AppMemoryStatus(String appName, int pid, int memInfo) {
        Guard.checkParameterIsNotNull(appName, "appName");
        this.appName = appName;
        this.pid = pid;
        this.memInfo = memInfo;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final int getMemInfo() {
        return this.memInfo;
    }

    public final int getPid() {
        return this.pid;
    }
}
