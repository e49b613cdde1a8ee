package com.raltero.app.agent.impl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 客户价值等级
 */
public enum CustomerValue {
    LOW,
    MEDIUM,
    HIGH;

    /**
     * Built once from values(); getEntries returns this same list on every call without copying.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
