package com.raltero.app;

public enum ShareIntentBus$ShareKind {
    AUDIO,
    VIDEO,
    PDF,
    IMAGE,
    OFFICE_DOC,
    TEXT,
    LINK;

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
