package com.raltero.app.engine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The speech-to-text engines' shared kinds: the connection state and the engine type.
 */
public interface SttEngineAdapter {
    /**
     * FAILED is a separate end state from DISCONNECTED.
     */
    public enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        FAILED;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Two LOCAL_ engines, two CLOUD_ engines, plus ON_DEVICE.
     */
    public enum EngineType {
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
}
