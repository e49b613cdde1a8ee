/*
 * Immutable record of one board value together with the agent that wrote it, its tags, and its
 * creation and update times. equals, hashCode and toString all cover the same six fields in the
 * same order, so two entries are equal only when every field matches, timestamps included.
 */
package com.raltero.app.agent;

import com.raltero.app.util.HashSteps;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BlackboardEntry {
    public final long createdAt;
    public final String key;
    public final List tags;
    /**
     * Blackboard.clearExpired compares this against the current time to decide whether the entry
     * has expired.
     */
    public final long updatedAt;
    public final Object value;
    public final String writtenBy;

    /**
     * A null in any of the four reference arguments throws. The timestamps are taken as given, and
     * tags is stored as passed rather than copied.
     */
    public BlackboardEntry(String key, Object value, String writtenBy, List tags, long createdAt, long updatedAt) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(writtenBy, "writtenBy");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.key = key;
        this.value = value;
        this.writtenBy = writtenBy;
        this.tags = tags;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlackboardEntry)) {
            return false;
        }
        BlackboardEntry blackboardEntry = (BlackboardEntry) obj;
        if (!Intrinsics.areEqual(this.key, blackboardEntry.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, blackboardEntry.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.writtenBy, blackboardEntry.writtenBy)) {
            return false;
        }
        if (Intrinsics.areEqual(this.tags, blackboardEntry.tags) && this.createdAt == blackboardEntry.createdAt && this.updatedAt == blackboardEntry.updatedAt) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds key, value, writtenBy, tags and createdAt through HashSteps in that order, then
        // adds the hash of updatedAt, so it uses exactly the fields that equals compares.
        int hash = HashSteps.longField(this.createdAt, HashSteps.listField(this.tags, HashSteps.objectField(this.writtenBy, (this.value.hashCode() + (this.key.hashCode() * 31)) * 31, 31), 31), 31);
        return Long.hashCode(this.updatedAt) + hash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BlackboardEntry(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", writtenBy=");
        sb.append(this.writtenBy);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        return com.raltero.app.util.ToStringEnds.endWithLong(sb, this.updatedAt, ")");
    }
}
