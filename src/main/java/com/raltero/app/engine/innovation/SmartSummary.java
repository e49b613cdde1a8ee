/*
 * Holds a structured summary: a title, raw lists of insights, key data and action items, a notes
 * string and a summary string. Only the three lists go through NullChecks.checkNotNull, and they
 * are stored by reference without copying. equals, hashCode and toString all walk the six fields
 * in declaration order.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;
import checks.NullChecks;

import java.util.List;

public final class SmartSummary {

    public final String title;
    public final List coreInsights;
    public final List keyData;
    public final List actionItems;
    public final String studyNotes;
    public final String summary;

    public SmartSummary(String title, List coreInsights, List keyData, List actionItems, String studyNotes, String summary) {
        NullChecks.checkNotNull(coreInsights, "coreInsights");
        NullChecks.checkNotNull(keyData, "keyData");
        NullChecks.checkNotNull(actionItems, "actionItems");
        this.title = title;
        this.coreInsights = coreInsights;
        this.keyData = keyData;
        this.actionItems = actionItems;
        this.studyNotes = studyNotes;
        this.summary = summary;
    }

    /**
     * Returns false at the first field that differs, going from title through summary, with each
     * pair compared by NullChecks.areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmartSummary)) {
            return false;
        }
        SmartSummary other = (SmartSummary)obj;
        if (!NullChecks.areEqual(this.title, other.title)) {
            return false;
        }
        if (!NullChecks.areEqual(this.coreInsights, other.coreInsights)) {
            return false;
        }
        if (!NullChecks.areEqual(this.keyData, other.keyData)) {
            return false;
        }
        if (!NullChecks.areEqual(this.actionItems, other.actionItems)) {
            return false;
        }
        if (!NullChecks.areEqual(this.studyNotes, other.studyNotes)) {
            return false;
        }
        return NullChecks.areEqual(this.summary, other.summary);
    }

    /**
     * The title's hash times 31 seeds the fold. HashSteps adds the three lists through listField
     * and the notes through objectField, each with multiplier 31, and summary's hash is added
     * last. Changing a stored list after construction therefore changes this hash.
     */
    public int hashCode() {
        int i = this.title.hashCode() * 0x1F;
        i = HashSteps.listField(this.coreInsights, i, 0x1F);
        i = HashSteps.listField(this.keyData, i, 0x1F);
        i = HashSteps.listField(this.actionItems, i, 0x1F);
        i = HashSteps.objectField(this.studyNotes, i, 0x1F);
        return this.summary.hashCode() + i;
    }

    /**
     * Lists print through their own toString. The summary and the closing parenthesis are handed
     * to ToStringEnds.endWith, which returns the finished text.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("SmartSummary(title=");
        builder.append(this.title);
        builder.append(", coreInsights=");
        builder.append(this.coreInsights);
        builder.append(", keyData=");
        builder.append(this.keyData);
        builder.append(", actionItems=");
        builder.append(this.actionItems);
        builder.append(", studyNotes=");
        builder.append(this.studyNotes);
        builder.append(", summary=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.summary, ")");
    }
}
