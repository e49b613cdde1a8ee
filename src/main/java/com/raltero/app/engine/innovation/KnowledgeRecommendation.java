/*
 * Immutable knowledge recommendation with an id, title, content, reason, type and a createdAt
 * long. The constructor passes id, content, reason and type to NullChecks before assigning any
 * field, and title is stored as given. equals and hashCode use all six fields, and toString ends
 * with createdAt through ToStringEnds.endWithLong.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

public final class KnowledgeRecommendation {
    public final String id;

    public final String title;

    public final String content;

    public final String reason;

    public final String type;

    /**
     * Compared with == and hashed with Long.hashCode, so two records differing only in createdAt
     * are unequal.
     */
    public final long createdAt;
    public KnowledgeRecommendation(String id, String title, String content, String reason, String type, long createdAt) {
        NullChecks.checkParameter(id, "id");
        NullChecks.checkParameter(content, "content");
        NullChecks.checkParameter(reason, "reason");
        NullChecks.checkParameter(type, "type");
        this.id = id;
        this.title = title;
        this.content = content;
        this.reason = reason;
        this.type = type;
        this.createdAt = createdAt;
    }

    /**
     * Checks the five string fields in declaration order through NullChecks.areEqual; once all
     * match, the result depends only on whether the createdAt values are identical.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnowledgeRecommendation)) {
            return false;
        }
        KnowledgeRecommendation knowledgeRecommendation = (KnowledgeRecommendation) other;
        if (!NullChecks.areEqual(this.id, knowledgeRecommendation.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.title, knowledgeRecommendation.title)) {
            return false;
        }
        if (!NullChecks.areEqual(this.content, knowledgeRecommendation.content)) {
            return false;
        }
        if (!NullChecks.areEqual(this.reason, knowledgeRecommendation.reason)) {
            return false;
        }
        if (!NullChecks.areEqual(this.type, knowledgeRecommendation.type)) {
            return false;
        }
        if (this.createdAt == knowledgeRecommendation.createdAt) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds with id's hash times 31 and folds title, content, reason and type through
        // HashSteps with multiplier 31, then adds Long.hashCode(createdAt). Two records equal
        // except for createdAt 1 versus 2 get hashes one apart, since Long.hashCode of a small
        // non-negative long is the value itself.
        int mixString = HashSteps.objectField(this.title, this.id.hashCode() * 31, 31);
        return Long.hashCode(this.createdAt) + HashSteps.objectField(this.type, HashSteps.objectField(this.reason, HashSteps.objectField(this.content, mixString, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KnowledgeRecommendation(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", createdAt=");
        return com.raltero.app.util.ToStringEnds.endWithLong(sb, this.createdAt, ")");
    }
}
