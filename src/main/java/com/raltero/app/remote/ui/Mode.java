/*
 * Enumerates three input modes (mouse, keyboard and mixed), each with a display label that
 * getLabel returns, plus an EnumEntries list of the constants in declaration order, cached at
 * class initialization.
 */
package com.raltero.app.remote.ui;

import org.jetbrains.annotations.NotNull;

public enum Mode {
    MOUSE("鼠标"),
    KEYBOARD("键盘"),
    MIXED("混合");

    private static final kotlin.enums.EnumEntries ENTRIES;

    @NotNull
    private final String label;

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private Mode(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
