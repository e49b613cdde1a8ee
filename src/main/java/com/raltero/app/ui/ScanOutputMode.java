/*
 * Package-private enumeration of three scan output modes, with their EnumEntries list cached at
 * class initialization.
 */
package com.raltero.app.ui;

enum ScanOutputMode {
    EDITABLE,
    SCAN,
    QUICK_UPLOAD;

    private static final kotlin.enums.EnumEntries ENTRIES;

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
