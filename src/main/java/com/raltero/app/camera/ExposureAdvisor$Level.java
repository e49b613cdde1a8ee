/*
 * Three levels, MUST, SHOULD and NICE; getEntries returns an EnumEntries list built once at class
 * load.
 */
package com.raltero.app.camera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExposureAdvisor$Level {

    MUST,

    SHOULD,

    NICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
