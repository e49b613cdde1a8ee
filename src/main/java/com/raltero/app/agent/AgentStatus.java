/*
 * Names six agent states; getEntries returns them in declaration order, IDLE first and FAILED
 * last.
 */
package com.raltero.app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgentStatus {

    IDLE,

    THINKING,

    EXECUTING,

    WAITING,

    COMPLETED,

    FAILED;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
