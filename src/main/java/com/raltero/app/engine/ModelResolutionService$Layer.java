package com.raltero.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModelResolutionService$Layer {
    PERSONAL,
    ORG_ADMIN,
    SUPER_ADMIN;

    /**
     * Cached once so getEntries does not build a new values() array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
