/*
 * Three scopes for a voiceprint: PERSONAL, ORG and GLOBAL.
 */
package com.raltero.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VoiceprintScope {
    PERSONAL,
    ORG,
    GLOBAL;

    /**
     * Built from values(), so it keeps declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
