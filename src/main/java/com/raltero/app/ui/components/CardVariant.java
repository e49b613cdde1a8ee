/*
 * Names three card styles, with getEntries returning the single entries list built from values()
 * at initialization.
 */
package com.raltero.app.ui.components;

public enum CardVariant {
    Elevated,
    Outlined,
    Filled;

    private static final kotlin.enums.EnumEntries<CardVariant> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CardVariant> getEntries() {
        return $ENTRIES;
    }
}
