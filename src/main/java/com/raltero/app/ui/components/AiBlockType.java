/*
 * Lists the four kinds of AI block; $ENTRIES is built once from values() and getEntries returns
 * that same list on every call.
 */
package com.raltero.app.ui.components;

enum AiBlockType {
    HEADING,
    LIST,
    QUOTE,
    PARAGRAPH;

    private static final kotlin.enums.EnumEntries<AiBlockType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AiBlockType> getEntries() {
        return $ENTRIES;
    }
}
