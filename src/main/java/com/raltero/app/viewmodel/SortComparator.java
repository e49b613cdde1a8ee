/*
 * Comparator over ScanItem values whose behavior is chosen by mode. Modes 0 and 1 wrap the
 * Comparator held in target and break its ties by relevance score or by size, both largest first.
 * Any other mode ignores target and ranks items by type.
 */
package com.raltero.app.viewmodel;

import checks.NullChecks;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * 0 breaks ties by score, 1 breaks ties by size, and any other value selects the type ranking.
     */
    public final int mode;
    /**
     * Cast to a Comparator in modes 0 and 1; unused in the type-ranking mode.
     */
    public final Object target;

    public SortComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    // Ties of the base comparator fall back to score, descending
                    int res = ((Comparator) target).compare(first, second);
                    // The arguments are swapped so higher scores sort first. With scores 5 and 9,
                    // compareValues(9, 5) is positive, which places the item scoring 9 ahead.
                    return res == 0 ? NullChecks.compareValues(Integer.valueOf(((ScanItem) second).getRelevanceScore()), Integer.valueOf(((ScanItem) first).getRelevanceScore()))
                            : res;
                }
            case 1:
                {
                    // Ties of the base comparator fall back to size, descending
                    int res = ((Comparator) target).compare(first, second);
                    // Same swap applied to size, so the larger byte count comes first when the
                    // base comparator ties.
                    return res == 0 ? NullChecks.compareValues(Long.valueOf(((ScanItem) second).getSizeBytes()), Long.valueOf(((ScanItem) first).getSizeBytes())) : res;
                }
            default:
                {
                    // Documents first, then audio, then everything else
                    ScanItem secondItem = (ScanItem) second;
                    String secondType = secondItem.getType();
                    boolean isDocument = NullChecks.areEqual(secondType, "document");
                    int firstRank = 1;
                    // Rank is 3 for document, 2 for audio and 1 for any other type.
                    Integer secondRank = isDocument ? 3 : NullChecks.areEqual(secondType, "audio") ? 2 : 1;
                    String firstType = ((ScanItem) first).getType();
                    if (NullChecks.areEqual(firstType, "document")) {
                        firstRank = 3;
                    } else if (NullChecks.areEqual(firstType, "audio")) {
                        firstRank = 2;
                    }
                    // Comparing the second rank against the first puts higher ranks earlier. A
                    // document (3) against an audio item (2) gives compareValues(2, 3) < 0. Equal
                    // types return 0.
                    return NullChecks.compareValues(secondRank, Integer.valueOf(firstRank));
                }
        }
    }
}
