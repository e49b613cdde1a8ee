/*
 * Names four reminder levels, LOW, MEDIUM, HIGH and SILENT; getEntries returns them in that order.
 */
package com.raltero.app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReminderIntensity {

    LOW,

    MEDIUM,

    HIGH,

    SILENT;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
