/*
 * Three heat levels in ascending ordinal order COLD, WARM, HOT; getEntries returns a Kotlin
 * EnumEntries list built once at class load.
 */
package com.raltero.app.agent.impl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 客户热度等级
 */
public enum CustomerHeat {
    COLD,
    WARM,
    HOT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
