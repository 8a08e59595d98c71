/*
 * Mutable pair of a float value and a unit suffix string. Until set, value is 0 and suffix is
 * null.
 */
package com.teltelix.cleanner;

public final class StorageSize {
    private String suffix;
    private float value;

    public final String getSuffix() {
        return this.suffix;
    }

    public final float getValue() {
        return this.value;
    }

    public final void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public final void setValue(float value) {
        this.value = value;
    }
}
