package com.raltero.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Two LOCAL_ engines, two CLOUD_ engines, plus ON_DEVICE.
 */
public enum SttEngineAdapter$EngineType {
    LOCAL_ZIPFORMER,
    LOCAL_PARAFORMER,
    CLOUD_XINGCHEN,
    CLOUD_TENCENT,
    ON_DEVICE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
