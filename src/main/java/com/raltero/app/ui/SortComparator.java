/*
 * Implements the raw Comparator for many element types in one class. The constructor fixes
 * sortKind, and every compare call dispatches on it to read a key from each argument and pass the
 * pair to nullChecks.compareValues.
 */
package com.raltero.app.ui;

import com.raltero.app.data.ReportVersion;
import com.raltero.app.util.HistoryItem;

import helpers.nullChecks;

import java.util.Comparator;
import java.util.Map;

import kotlin.Triple;

// Shared comparator; sortKind selects which ordering is applied.
public final class SortComparator implements Comparator {
    /**
     * Values 0 to 12 select the named cases, and any other value, negative ones included, falls to
     * the default VoiceprintPair ordering.
     */
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Each case casts both arguments to one type, so a comparator must only sort elements of
        // the type its sortKind expects, or ClassCastException is thrown. Cases that pass b
        // first sort descending.
        switch (this.sortKind) {
            case 0:
                // Case 0 expects Map.Entry elements whose keys are Integer and orders the entries
                // by key.
                return nullChecks.compareValues((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 1:
                return nullChecks.compareValues(((BillingPlan) a).getSortOrder(), ((BillingPlan) b).getSortOrder());
            case 2:
                return nullChecks.compareValues(((RewritePartAdapter) a).getValue(), ((RewritePartAdapter) b).getValue());
            case 3:
                return nullChecks.compareValues(((HistoryItem) b).time, ((HistoryItem) a).time);
            case 4:
                // The third component of each Triple is cast to Comparable, so those components
                // must be comparable with one another.
                return nullChecks.compareValues((Comparable) ((Triple) b).getThird(), (Comparable) ((Triple) a).getThird());
            case 5:
                // Cases 5 through 8 are identical string orderings, as are cases 10 and 11 on
                // SmsProvider priority, so those separate kinds give the same result.
                return nullChecks.compareValues((String) a, (String) b);
            case 6:
                return nullChecks.compareValues((String) a, (String) b);
            case 7:
                return nullChecks.compareValues((String) a, (String) b);
            case 8:
                return nullChecks.compareValues((String) a, (String) b);
            case 9:
                return nullChecks.compareValues(((ReportVersion) b).getVersion(), ((ReportVersion) a).getVersion());
            case 10:
                return nullChecks.compareValues(((SmsProvider) a).priority, ((SmsProvider) b).priority);
            case 11:
                return nullChecks.compareValues(((SmsProvider) a).priority, ((SmsProvider) b).priority);
            case 12:
                return nullChecks.compareValues(((MemberSkillSummary) b).getOverallScore(), ((MemberSkillSummary) a).getOverallScore());
            // For example, new SortComparator(13) and new SortComparator(-1) both land here and
            // expect VoiceprintPair elements.
            default:
                return nullChecks.compareValues(((VoiceprintPair) b).similarity, ((VoiceprintPair) a).similarity);
        }
    }
}
