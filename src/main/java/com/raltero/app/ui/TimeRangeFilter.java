/*
 * Enumerates time-range filters, each with a display label and an optional day count of 1, 7 or
 * 30; ALL carries no count.
 */
package com.raltero.app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum TimeRangeFilter {
    ALL("全部", null),
    TODAY("今天", 1),
    WEEK("本周", 7),
    MONTH("本月", 30);

    private static final kotlin.enums.EnumEntries ENTRIES;

    @NotNull
    private final String label;

    @Nullable
    private final Integer days;

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    static {
        ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    private TimeRangeFilter(String label, Integer days) {
        this.label = label;
        this.days = days;
    }

    /**
     * Returns null for ALL, so callers must handle a missing day count before treating it as a
     * number.
     */
    @Nullable
    public final Integer getDays() {
        return this.days;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }
}
