package com.raltero.app.camera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SceneLightMeter$LightDirection {
    /**
     * Ordinals follow this order: FRONT is 0 and UNKNOWN is 4.
     */
    FRONT, SIDE, BACK, TOP, UNKNOWN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() { return $ENTRIES; }
}
