/*
 * Four ordered states; ordinals follow declaration order, INPUT first and DONE last.
 */
package com.raltero.app.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImportStep {

    INPUT, REVIEW_PARSED, GENERATING, DONE;

    /**
     * Created once from values() and shared by every getEntries call.
     */
    private static final EnumEntries<ImportStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ImportStep> getEntries() {
        return ENTRIES;
    }
}
