/*
 * Six customer statuses from NEW through CONTACTED, INTERESTED and NEGOTIATING to CLOSED or LOST;
 * getEntries returns a list built once at class load.
 */
package com.raltero.app.agent.impl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 客户状态
 */
public enum CustomerStatus {
    NEW,
    CONTACTED,
    INTERESTED,
    NEGOTIATING,
    CLOSED,
    LOST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
