/*
 * Immutable record of a summary string, a raw list of key topics and two optional strings, with
 * value-based equals, hashCode and toString. summary and keyTopics pass through
 * NullChecks.checkNotNullParameter and are hashed without null tests, while latestAction and
 * relationship may be null and then hash as 0.
 */
package com.raltero.app.viewmodel;

import java.util.List;

import runtime.NullChecks;

public final class ParsedSummary {

    public final String summary;
    /**
     * Raw List type, so element types are not checked at compile time; the list is stored as
     * passed, not copied.
     */
    public final List keyTopics;
    public final String latestAction;
    public final String relationship;

    /**
     * Parameter order differs from field order: keyTopics comes last here, so positional calls
     * pass latestAction and relationship before it.
     */
    public ParsedSummary(String summary, String latestAction, String relationship, List keyTopics) {
        NullChecks.checkNotNullParameter(summary, "summary");
        NullChecks.checkNotNullParameter(keyTopics, "keyTopics");
        this.summary = summary;
        this.keyTopics = keyTopics;
        this.latestAction = latestAction;
        this.relationship = relationship;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedSummary)) {
            return false;
        }
        ParsedSummary parsedSummary = (ParsedSummary) obj;
        return NullChecks.areEqual(this.summary, parsedSummary.summary) && NullChecks.areEqual(this.keyTopics, parsedSummary.keyTopics) && NullChecks.areEqual(this.latestAction, parsedSummary.latestAction) && NullChecks.areEqual(this.relationship, parsedSummary.relationship);
    }

    @Override
    public final int hashCode() {
        int result = this.summary.hashCode() * 31;
        result = (result + this.keyTopics.hashCode()) * 31;
        result = (result + (this.latestAction == null ? 0 : this.latestAction.hashCode())) * 31;
        return (this.relationship == null ? 0 : this.relationship.hashCode()) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParsedSummary(summary=");
        sb.append(this.summary);
        sb.append(", keyTopics=");
        sb.append(this.keyTopics);
        sb.append(", latestAction=");
        sb.append(this.latestAction);
        sb.append(", relationship=");
        sb.append(this.relationship);
        sb.append(")");
        return sb.toString();
    }
}
