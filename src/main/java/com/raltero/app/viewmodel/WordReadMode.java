/*
 * Three ordered modes, LESSON, BOOK and LOOP, with ordinals in that order.
 */
package com.raltero.app.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WordReadMode {

    LESSON, BOOK, LOOP;

    /**
     * Built once from values(); getEntries returns this same list.
     */
    private static final EnumEntries<WordReadMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<WordReadMode> getEntries() {
        return ENTRIES;
    }
}
