/*
 * Priority levels in ascending ordinal order; ActionArbiter sorts by this ordinal, so CRITICAL
 * comes first.
 */
package com.raltero.app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgentPriority {
    LOW, MEDIUM, HIGH, CRITICAL;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
