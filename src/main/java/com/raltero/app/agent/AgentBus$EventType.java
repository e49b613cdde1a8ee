package com.raltero.app.agent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Event kinds. Reordering entries changes their ordinal() values and the order getEntries returns.
 */
public enum AgentBus$EventType {

    SESSION_ENDED,

    DOC_SCANNED,

    VISIT_REPORT_CREATED,

    TODO_DUE,

    QUIZ_WRONG,

    KNOWLEDGE_DEPOSITED,

    USER_ACTION,

    CUSTOM_EVENT,

    TASK_DELEGATED,

    DISCOVERY,

    RESULT,

    ERROR;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
