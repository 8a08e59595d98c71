/*
 * Describes one group of files for cleaning: a type label, a size, the list of files and a filter
 * predicate over File. The size is stored as given and not computed from the files. Every
 * reference field must be non-null, both at construction and in the setters.
 */
package com.teltelix.cleanner;

import f.m.b.Guard;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.List;

public final class cleanFile {
    private List<File> child;
    private Function1<? super File, Boolean> filter;
    private long size;
    private String type;

    public cleanFile(String type, long size, List<File> child, Function1<? super File, Boolean> filter) {
        Guard.checkParameterIsNotNull(type, "type");
        Guard.checkParameterIsNotNull(child, "child");
        Guard.checkParameterIsNotNull(filter, "filter");
        this.type = type;
        this.size = size;
        this.child = child;
        this.filter = filter;
    }

    public final List<File> getChild() {
        return this.child;
    }

    public final Function1<File, Boolean> getFilter() {
        // The raw cast narrows the stored Function1<? super File, Boolean> to Function1<File,
        // Boolean>. Any function accepting a supertype of File also accepts a File, so calling it
        // with a File always fits its parameter.
        return (Function1) this.filter;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getType() {
        return this.type;
    }

    public final void setChild(List<File> child) {
        Guard.checkParameterIsNotNull(child, "<set-?>");
        this.child = child;
    }

    public final void setFilter(Function1<? super File, Boolean> filter) {
        Guard.checkParameterIsNotNull(filter, "<set-?>");
        this.filter = filter;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setType(String type) {
        Guard.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
