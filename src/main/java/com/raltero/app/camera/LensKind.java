/*
 * Four lens categories; getEntries returns a Kotlin EnumEntries list built once from values() at
 * class load.
 */
package com.raltero.app.camera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LensKind {
    ULTRA_WIDE,
    WIDE,
    TELE,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
