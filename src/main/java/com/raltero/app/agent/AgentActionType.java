/*
 * Lists the kinds of action an agent can propose; ActionArbiter treats REMIND and NOTIFY as
 * low-value and may collapse them.
 */
package com.raltero.app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AgentActionType {

    REMIND,

    LEARN,

    RECOMMEND,

    NOTIFY,

    CREATE_TASK,

    DEPOSIT,

    ANALYZE;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
