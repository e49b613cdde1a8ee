/*
 * Three kinds of advice block; $ENTRIES is built once from values(), and getEntries returns that
 * same list.
 */
package com.raltero.app.audiotuner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum AdviceBlockType {
    HEADING,
    LIST,
    PARAGRAPH;

    private static final EnumEntries<AdviceBlockType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdviceBlockType> getEntries() {
        return $ENTRIES;
    }
}
