/*
 * Immutable record for one exported knowledge-base entry: an id, a kind, title and body text,
 * speaker and session names, and a creation time. Every string must be non-null, and equals,
 * hashCode and toString cover all seven fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

public final class KbBackupItem {
    public final String content;
    public final long createdAt;
    public final String itemId;
    public final String kind;
    public final String sessionId;
    public final String speakerName;
    public final String title;

    /**
     * The parameter is named id but is stored in itemId. The text form labels it "id=", so printed
     * output follows the parameter name, not the field name.
     */
    public KbBackupItem(String id, String kind, String title, String content, String speakerName, String sessionId, long createdAt) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(kind, "kind");
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(content, "content");
        Checks.checkNotNullParameter(speakerName, "speakerName");
        Checks.checkNotNullParameter(sessionId, "sessionId");
        this.itemId = id;
        this.kind = kind;
        this.title = title;
        this.content = content;
        this.speakerName = speakerName;
        this.sessionId = sessionId;
        this.createdAt = createdAt;
    }

    @Override
    public final String toString() {
        // createdAt is appended last through the long-specific helper, which also adds the closing
        // parenthesis.
        return ToStringEnds.endWithLong(new StringBuilder("KbBackupItem(id=").append(this.itemId).append(", kind=").append(this.kind)
                .append(", title=").append(this.title).append(", content=").append(this.content).append(", speakerName=").append(this.speakerName)
                .append(", sessionId=").append(this.sessionId).append(", createdAt="), this.createdAt, ")");
    }

    @Override
    public final int hashCode() {
        // Fields fold into the hash in constructor order. createdAt is added last via
        // Long.hashCode, which mixes its high and low 32 bits into one int.
        int idHash = this.itemId.hashCode() * 31;
        int kindHash = HashSteps.objectField(this.kind, idHash, 31);
        int titleHash = HashSteps.objectField(this.title, kindHash, 31);
        int contentHash = HashSteps.objectField(this.content, titleHash, 31);
        int speakerHash = HashSteps.objectField(this.speakerName, contentHash, 31);
        int sessionHash = HashSteps.objectField(this.sessionId, speakerHash, 31);
        return Long.hashCode(this.createdAt) + sessionHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Strings compare by value and createdAt by ==. One differing field, even createdAt
            // alone, makes two items unequal.
            return (other instanceof KbBackupItem) && Checks.areEqual(this.itemId, ((KbBackupItem) other).itemId) && Checks.areEqual(this.kind, ((KbBackupItem) other).kind) && Checks.areEqual(this.title, ((KbBackupItem) other).title) && Checks.areEqual(this.content, ((KbBackupItem) other).content) && Checks.areEqual(this.speakerName, ((KbBackupItem) other).speakerName) && Checks.areEqual(this.sessionId, ((KbBackupItem) other).sessionId) && this.createdAt == ((KbBackupItem) other).createdAt;
        }
        return true;
    }
}
