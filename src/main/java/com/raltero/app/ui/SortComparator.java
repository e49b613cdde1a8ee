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
     * Fixed at construction. Values 0 to 12 pick a case, and any other value falls to the
     * VoiceprintPair ordering.
     */
    public final int sortKind;

    public SortComparator(int i) {
        this.sortKind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Each case casts both arguments to one type, so a comparator must only sort elements of
        // the type its sortKind expects, or ClassCastException is thrown. Cases that pass obj2
        // first sort descending.
        switch (this.sortKind) {
            case 0:
                return nullChecks.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 1:
                return nullChecks.compareValues(((BillingPlan) obj).getSortOrder(), ((BillingPlan) obj2).getSortOrder());
            case 2:
                return nullChecks.compareValues(((RewritePartAdapter) obj).getValue(), ((RewritePartAdapter) obj2).getValue());
            case 3:
                // Newest first: a larger time sorts earlier.
                return nullChecks.compareValues(((HistoryItem) obj2).time, ((HistoryItem) obj).time);
            case 4:
                return nullChecks.compareValues((Comparable) ((Triple) obj2).getThird(), (Comparable) ((Triple) obj).getThird());
            // Cases 5 to 8 are the same ascending string order, as are 10 and 11 by priority.
            case 5:
                return nullChecks.compareValues((String) obj, (String) obj2);
            case 6:
                return nullChecks.compareValues((String) obj, (String) obj2);
            case 7:
                return nullChecks.compareValues((String) obj, (String) obj2);
            case 8:
                return nullChecks.compareValues((String) obj, (String) obj2);
            case 9:
                // Highest version comes first.
                return nullChecks.compareValues(((ReportVersion) obj2).getVersion(), ((ReportVersion) obj).getVersion());
            case 10:
                return nullChecks.compareValues(((SmsProvider) obj).priority, ((SmsProvider) obj2).priority);
            case 11:
                return nullChecks.compareValues(((SmsProvider) obj).priority, ((SmsProvider) obj2).priority);
            case 12:
                return nullChecks.compareValues(((MemberSkillSummary) obj2).getOverallScore(), ((MemberSkillSummary) obj).getOverallScore());
            // Also reached by a negative or out-of-range sortKind. Highest score comes first.
            default:
                return nullChecks.compareValues(((VoiceprintPair) obj2).similarity, ((VoiceprintPair) obj).similarity);
        }
    }
}
