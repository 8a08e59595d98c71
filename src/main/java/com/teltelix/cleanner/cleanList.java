package com.teltelix.cleanner;

import f.m.b.Guard;

/**
 * The clean targets, one cleanItem each. serializ() sums up every category as plain text.
 */
public final class cleanList {
    private cleanItem[] info;

    public cleanList(cleanItem[] info) {
        Guard.checkParameterIsNotNull(info, "info");
        this.info = info;
    }

    /**
     * Returns the internal array itself, so changes made by callers alter this list.
     */
    public final cleanItem[] getInfo() {
        return info;
    }

    /**
     * One entry per category: item name, category type, file count and size, such as
     * "QQ的垃圾 缓存 2 1.0 KB; ".
     */
    public final String serializ() {
        StringBuilder builder = new StringBuilder();
        // An item with no children adds nothing. Empty info gives "".
        for (cleanItem item : info) {
            for (cleanFile file : item.getChild()) {
                // Every entry, the last too, ends with "; ".
                builder.append(item.getName()).append(' ').append(file.getType()).append(' ')
                        .append(file.getChild().size()).append(' ')
                        .append(Storage.INSTANCE.getUnit(file.getSize())).append("; ");
            }
        }
        return builder.toString();
    }
}
