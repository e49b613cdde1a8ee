package com.raltero.app.util;

public enum DocumentScanUtils$ScanEnhanceMode {
    MONO,
    COLOR;

    private static final kotlin.enums.a $ENTRIES = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a getEntries() {
        return $ENTRIES;
    }
}
