/*
 * Immutable meeting summary: a summary text plus lists of decisions, ActionItem entries and key
 * points. The constructor passes the three lists to NullChecks but not summary, and it stores each
 * list by reference. Equality and hashing cover all four fields in declaration order.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import java.util.List;

import checks.NullChecks;

public final class MeetingSummary {
    public final List<String> decisions;

    public final List<ActionItem> actionItems;

    public final List<String> keyPoints;

    public final String summary;
    /**
     * Parameter order differs from field order: summary comes first here but is declared and
     * compared last.
     */
    public MeetingSummary(String summary, List<String> decisions, List<ActionItem> actionItems, List<String> keyPoints) {
        NullChecks.checkParameter(decisions, "decisions");
        NullChecks.checkParameter(actionItems, "actionItems");
        NullChecks.checkParameter(keyPoints, "keyPoints");
        this.decisions = decisions;
        this.actionItems = actionItems;
        this.keyPoints = keyPoints;
        this.summary = summary;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingSummary)) {
            return false;
        }
        MeetingSummary meetingSummary = (MeetingSummary) other;
        if (!NullChecks.areEqual(this.decisions, meetingSummary.decisions)) {
            return false;
        }
        if (!NullChecks.areEqual(this.actionItems, meetingSummary.actionItems)) {
            return false;
        }
        if (!NullChecks.areEqual(this.keyPoints, meetingSummary.keyPoints)) {
            return false;
        }
        if (!NullChecks.areEqual(this.summary, meetingSummary.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of decisions times 31 seeds the fold of actionItems then keyPoints through
        // HashSteps.listField; summary's hash is added last.
        int mixList = HashSteps.listField(this.keyPoints, HashSteps.listField(this.actionItems, this.decisions.hashCode() * 31, 31), 31);
        return this.summary.hashCode() + mixList;
    }

    @Override
    public final String toString() {
        // Lists render through their own toString, so each ActionItem appears in its
        // ActionItem(...) form.
        return "MeetingSummary(decisions=" + this.decisions + ", actionItems=" + this.actionItems + ", keyPoints=" + this.keyPoints + ", summary=" + this.summary + ")";
    }
}
