package com.raltero.app.ui;

import android.content.Context;

import java.util.Comparator;

import kotlin.Triple;

import com.raltero.app.engine.AudioPipeline;

/**
 * The mode picks the ordering. Mode 0 expects a Context as target and HomeFeature elements. Any
 * other mode expects a Comparator as target and Triple elements. A mismatch throws
 * ClassCastException.
 */
public final class ChainedComparator implements Comparator {
    public final int mode;
    public final Object target;

    public ChainedComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: {
                // Features with the higher usage count come first
                HomeFeature rightFeature = (HomeFeature) right;
                Context context = (Context) target;
                // Counts are looked up on every comparison, so they should stay fixed while a sort
                // runs.
                return textcomparison.NullChecks.compareValues(AudioPipeline.getUsageCount(context, rightFeature.getKey()),
                        AudioPipeline.getUsageCount(context, ((HomeFeature) left).getKey()));
            }
            default: {
                // Ties of the wrapped comparator are broken by the first element of the triples
                int result = ((Comparator) target).compare(left, right);
                // On a tie, both first elements are cast to Comparable, so a Triple whose first
                // element is not Comparable throws there.
                return result == 0
                        ? textcomparison.NullChecks.compareValues((Comparable) ((Triple) left).getFirst(),
                                (Comparable) ((Triple) right).getFirst())
                        : result;
            }
        }
    }
}
