package com.raltero.app.audiotuner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The ranges tile 20 to 16000 Hz with no gap: each band's hiHz equals the next band's loHz. For
 * example, BASS runs from 60 to 250 Hz, 190 Hz wide.
 */
public enum SpectrumAnalyzer$Band {
    SUB("\u8d85\u4f4e\u9891", "Sub", 20, 60),
    BASS("\u4f4e\u9891", "Bass", 60, 250),
    LOW_MID("\u4e2d\u4f4e\u9891", "LoMid", 250, 500),
    MID("\u4e2d\u9891", "Mid", 500, 2000),
    UPPER_MID("\u4e2d\u9ad8\u9891", "HiMid", 2000, 4000),
    PRESENCE("\u4e34\u573a\u611f", "Pres", 4000, 6000),
    AIR("\u7a7a\u6c14\u611f", "Air", 6000, 16000);

    private static final EnumEntries<SpectrumAnalyzer$Band> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final int loHz;
    private final int hiHz;
    private final String shortLabel;

    /**
     * The parameters come in the order label, short label, then the two limits, which differs from
     * the field declaration order.
     */
    SpectrumAnalyzer$Band(String label, String shortLabel, int loHz, int hiHz) {
        this.label = label;
        this.shortLabel = shortLabel;
        this.loHz = loHz;
        this.hiHz = hiHz;
    }

    public static EnumEntries<SpectrumAnalyzer$Band> getEntries() {
        return $ENTRIES;
    }

    public final int getHiHz() {
        return this.hiHz;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLoHz() {
        return this.loHz;
    }

    public final String getShort() {
        return this.shortLabel;
    }
}
