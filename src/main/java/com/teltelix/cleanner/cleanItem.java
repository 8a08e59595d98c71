/*
 * Groups several cleanFile entries under one named location: a display name, a path string, the
 * array of groups and a description. Each is required to be non-null on construction and in the
 * setters.
 */
package com.teltelix.cleanner;

import f.m.b.Guard;

public final class cleanItem {
    private cleanFile[] child;
    private String desc;
    private String name;
    private String path;

    public cleanItem(String name, String path, cleanFile[] child, String desc) {
        Guard.checkParameterIsNotNull(name, "name");
        Guard.checkParameterIsNotNull(path, "path");
        Guard.checkParameterIsNotNull(child, "child");
        Guard.checkParameterIsNotNull(desc, "desc");
        this.name = name;
        this.path = path;
        this.child = child;
        this.desc = desc;
    }

    public final cleanFile[] getChild() {
        // Returns the stored array itself, so writing into it changes this item's groups.
        return child;
    }

    public final String getDesc() {
        return desc;
    }

    public final String getName() {
        return name;
    }

    public final String getPath() {
        return path;
    }

    /**
     * The caller's array is stored as is, not copied, so later writes to it show through here.
     */
    public final void setChild(cleanFile[] child) {
        Guard.checkParameterIsNotNull(child, "<set-?>");
        this.child = child;
    }

    public final void setDesc(String desc) {
        Guard.checkParameterIsNotNull(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setName(String name) {
        Guard.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setPath(String path) {
        Guard.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }
}
