package com.raltero.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * FAILED is a separate end state from DISCONNECTED.
 */
public enum SttEngineAdapter$ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
