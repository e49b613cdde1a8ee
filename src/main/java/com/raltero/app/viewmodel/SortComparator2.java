/*
 * Single Comparator whose integer tag picks one of many sort keys; ascending cases compare a to b,
 * while descending cases swap the arguments to compare b to a. Kotlin's compareValues orders null
 * before non-null, and every kind above 14 falls to the descending score case.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.data.PersonalKnowledgeItem;
import com.raltero.app.data.ReportVersion;
import com.raltero.app.data.Session;
import com.raltero.app.data.SyncSubject;
import com.raltero.app.engine.TranscriptSegment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.apache.commons.math3.util.o_2;

/**
 * Comparators used by the view models' sorts; {@link #kind} selects the key and direction.
 */
public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(java.lang.Object a, java.lang.Object b) {
        switch (kind) {
            // Kinds 0 and 1 both order TranscriptSegment by startMs ascending.
            case 0: return ComparisonsKt.compareValues(((TranscriptSegment) a).startMs, ((TranscriptSegment) b).startMs);
            case 1: return ComparisonsKt.compareValues(((TranscriptSegment) a).startMs, ((TranscriptSegment) b).startMs);
            // Descending by the length of each entry's String value: lengths 3 for a and 7 for b
            // give compareValues(7, 3) > 0, so the longer entry sorts first.
            case 2: return ComparisonsKt.compareValues(((String) ((java.util.Map.Entry) b).getValue()).length(), ((String) ((java.util.Map.Entry) a).getValue()).length());
            case 3: return ComparisonsKt.compareValues((Long) ((java.util.Map.Entry) b).getValue(), (Long) ((java.util.Map.Entry) a).getValue());
            // Newest group first, keyed by the createdAt of the Session obtained through v_2.C1 on
            // each group's sessions; the cast assumes that result is a Session.
            case 4: return ComparisonsKt.compareValues(((Session) kotlin.collections.v_2.C1(((PartnerGroup) b).sessions)).getCreatedAt(), ((Session) kotlin.collections.v_2.C1(((PartnerGroup) a).sessions)).getCreatedAt());
            // Kinds 5 and 6 put the later Session createdAt first; kind 8 does the same with
            // updatedAt.
            case 5: return ComparisonsKt.compareValues(((Session) b).getCreatedAt(), ((Session) a).getCreatedAt());
            case 6: return ComparisonsKt.compareValues(((Session) b).getCreatedAt(), ((Session) a).getCreatedAt());
            case 7: return ComparisonsKt.compareValues(((DailyTrend) a).getTimestamp(), ((DailyTrend) b).getTimestamp());
            case 8: return ComparisonsKt.compareValues(((Session) b).getUpdatedAt(), ((Session) a).getUpdatedAt());
            case 9: return ComparisonsKt.compareValues(((MeetingGroup) b).createdAt, ((MeetingGroup) a).createdAt);
            case 10: return ComparisonsKt.compareValues(((PersonalKnowledgeItem) a).getCreatedAt(), ((PersonalKnowledgeItem) b).getCreatedAt());
            case 11: return ComparisonsKt.compareValues(((ReportVersion) b).getVersion(), ((ReportVersion) a).getVersion());
            case 12: {
                // Entries compare ascending by the Integer that v_2.Q1 returns from their iterable
                // value, with null mapped to 0: null against 3 becomes compareValues(0, 3) < 0, so
                // the null entry sorts first.
                Integer first = (Integer) kotlin.collections.v_2.Q1((Iterable) ((java.util.Map.Entry) a).getValue());
                Integer firstValue = first != null ? first.intValue() : 0;
                Integer second = (Integer) kotlin.collections.v_2.Q1((Iterable) ((java.util.Map.Entry) b).getValue());
                return ComparisonsKt.compareValues(firstValue, second != null ? second.intValue() : 0);
            }
            case 13: return ComparisonsKt.compareValues(((SyncSubject) a).getSortOrder(), ((SyncSubject) b).getSortOrder());
            // Ascending by score.
            case 14: { return java.lang.Double.compare(((o_2) a).a, ((o_2) b).a);
            }
            // Descending by score.
            default: { return java.lang.Double.compare(((o_2) b).a, ((o_2) a).a);
            }
        }
    }
}
