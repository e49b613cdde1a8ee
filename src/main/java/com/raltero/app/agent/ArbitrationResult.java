/*
 * Outcome of submitting one action to ActionArbiter; only ACCEPTED actions are added to the
 * pending list.
 */
package com.raltero.app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArbitrationResult {
    ACCEPTED, DUPLICATE, COLLAPSED;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
