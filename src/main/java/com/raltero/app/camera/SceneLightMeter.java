package com.raltero.app.camera;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Light metering types; the direction is read from a frame by SceneExposure.lightDirection. */
public final class SceneLightMeter {
    private SceneLightMeter() {}

    public enum LightDirection {
        /**
         * Ordinals follow this order: FRONT is 0 and UNKNOWN is 4.
         */
        FRONT, SIDE, BACK, TOP, UNKNOWN;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() { return $ENTRIES; }
    }
}
