/*
 * Enumerates two keyboard layouts, each carrying a fixed display label, and exposes them through
 * getEntries as a Kotlin EnumEntries list built once from values() when the class initializes.
 */
package com.raltero.app.remote.ui;

import org.jetbrains.annotations.NotNull;

public enum KeyboardLayout {
    SIMPLE("26键"),
    FULL("全键盘");

    private static final kotlin.enums.EnumEntries ENTRIES;

    @NotNull
    private final String label;

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private KeyboardLayout(String label) {
        this.label = label;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
