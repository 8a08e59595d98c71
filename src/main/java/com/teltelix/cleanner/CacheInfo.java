/*
 * Mutable holder for one app's name, package name and icon, plus cache, code and data sizes kept
 * as strings. Nothing is checked, and every field stays null until its setter is called, so
 * readers must handle null.
 */
package com.teltelix.cleanner;

import android.graphics.drawable.Drawable;

public final class CacheInfo {
    /**
     * Sizes are strings rather than numbers, so any arithmetic on them needs parsing by the
     * caller.
     */
    private String cacheSize;
    private String codeSize;
    private String dataSize;
    private Drawable icon;
    private String name;
    private String packageName;

    public final String getCacheSize() {
        return this.cacheSize;
    }

    public final String getCodeSize() {
        return this.codeSize;
    }

    public final String getDataSize() {
        return this.dataSize;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
    }

    public final void setCodeSize(String codeSize) {
        this.codeSize = codeSize;
    }

    public final void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
