/*
 * Seven ordered states; ordinals follow declaration order from MODEL_CHECK to DONE.
 */
package com.raltero.app.viewmodel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioImportStep {

    MODEL_CHECK, DOWNLOADING, SELECT_AUDIO, TRANSCRIBING, REVIEW, GENERATING, DONE;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries<AudioImportStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AudioImportStep> getEntries() {
        return ENTRIES;
    }
}
