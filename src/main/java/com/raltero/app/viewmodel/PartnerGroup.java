/*
 * Immutable record for one partner key, holding its label, scene name, session list, a separate
 * session count, last interaction date and summary fields, plus a generating flag. copy builds a
 * changed instance by bit mask, and equals and hashCode cover all eleven fields.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PartnerGroup {
    public final String partnerKey;
    public final String partnerLabel;
    public final String sceneName;
    public final List<com.raltero.app.data.Session> sessions;
    /**
     * Stored separately from sessions, so nothing here keeps it equal to sessions.size().
     */
    public final int sessionCount;
    public final String lastInteractionDate;
    public final String summary;
    public final List<String> keyTopics;
    public final String latestAction;
    public final String relationship;
    public final boolean generating;

    /**
     * Only partnerKey, keyTopics, latestAction and relationship are null-checked; partnerLabel,
     * sceneName, sessions, lastInteractionDate and summary may be null.
     */
    public PartnerGroup(String partnerKey, String partnerLabel, String sceneName, List<com.raltero.app.data.Session> sessions, int sessionCount, String lastInteractionDate, String summary, List<String> keyTopics, String latestAction, String relationship, boolean generating) {
        Intrinsics.checkNotNullParameter(partnerKey, "partnerKey");
        Intrinsics.checkNotNullParameter(keyTopics, "keyTopics");
        Intrinsics.checkNotNullParameter(latestAction, "latestAction");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        this.partnerKey = partnerKey;
        this.partnerLabel = partnerLabel;
        this.sceneName = sceneName;
        this.sessions = sessions;
        this.sessionCount = sessionCount;
        this.lastInteractionDate = lastInteractionDate;
        this.summary = summary;
        this.keyTopics = keyTopics;
        this.latestAction = latestAction;
        this.relationship = relationship;
        this.generating = generating;
    }

    /** Each set bit of {@code mask} keeps the matching field of {@code partnerGroup}; clear bits take the argument. */
    public static PartnerGroup copy(PartnerGroup partnerGroup, String summary, List keyTopics, String latestAction, String relationship, boolean generating, int mask) {
        // The first six fields have no argument, so a clear bit yields null or 0 rather than a
        // value; with mask 63 the first six fields are kept and summary, keyTopics, latestAction,
        // relationship and generating come from the arguments, while mask 1023 keeps all but
        // generating.
        String newPartnerKey = (mask & 1) != 0 ? partnerGroup.partnerKey : null;
        String newPartnerLabel = (mask & 2) != 0 ? partnerGroup.partnerLabel : null;
        String newSceneName = (mask & 4) != 0 ? partnerGroup.sceneName : null;
        List newSessions = (mask & 8) != 0 ? partnerGroup.sessions : null;
        // Bit 16 clear sets the count to 0, and no check follows for it.
        int newSessionCount = (mask & 16) != 0 ? partnerGroup.sessionCount : 0;
        String newLastInteractionDate = (mask & 32) != 0 ? partnerGroup.lastInteractionDate : null;
        String newSummary = (mask & 64) != 0 ? partnerGroup.summary : summary;
        List newKeyTopics = (mask & 128) != 0 ? partnerGroup.keyTopics : keyTopics;
        String newLatestAction = (mask & 256) != 0 ? partnerGroup.latestAction : latestAction;
        String newRelationship = (mask & 512) != 0 ? partnerGroup.relationship : relationship;
        boolean newGenerating = (mask & 1024) != 0 ? partnerGroup.generating : generating;
        // Dereferences the source, so a null partnerGroup throws here even when the mask reads
        // none of its fields.
        partnerGroup.getClass();
        // Unlike the constructor, these also require partnerLabel, sceneName, sessions and
        // lastInteractionDate, so bits 1, 2, 4, 8 and 32 must be set unless the source already
        // holds null there, in which case the check throws; summary alone may be null.
        Intrinsics.checkNotNullParameter(newPartnerKey, "partnerKey");
        Intrinsics.checkNotNullParameter(newPartnerLabel, "partnerLabel");
        Intrinsics.checkNotNullParameter(newSceneName, "sceneName");
        Intrinsics.checkNotNullParameter(newSessions, "sessions");
        Intrinsics.checkNotNullParameter(newLastInteractionDate, "lastInteractionDate");
        Intrinsics.checkNotNullParameter(newKeyTopics, "keyTopics");
        Intrinsics.checkNotNullParameter(newLatestAction, "latestAction");
        Intrinsics.checkNotNullParameter(newRelationship, "relationship");
        return new PartnerGroup(newPartnerKey, newPartnerLabel, newSceneName, newSessions, newSessionCount, newLastInteractionDate, newSummary, newKeyTopics, newLatestAction, newRelationship, newGenerating);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PartnerGroup)) {
            return false;
        }
        PartnerGroup partnerGroup = (PartnerGroup) obj;
        // sessions and keyTopics are compared with List equals, element by element in order, not
        // by identity.
        return Intrinsics.areEqual(this.partnerKey, partnerGroup.partnerKey) && Intrinsics.areEqual(this.partnerLabel, partnerGroup.partnerLabel) && Intrinsics.areEqual(this.sceneName, partnerGroup.sceneName) && Intrinsics.areEqual(this.sessions, partnerGroup.sessions) && this.sessionCount == partnerGroup.sessionCount && Intrinsics.areEqual(this.lastInteractionDate, partnerGroup.lastInteractionDate) && Intrinsics.areEqual(this.summary, partnerGroup.summary) && Intrinsics.areEqual(this.keyTopics, partnerGroup.keyTopics) && Intrinsics.areEqual(this.latestAction, partnerGroup.latestAction) && Intrinsics.areEqual(this.relationship, partnerGroup.relationship) && this.generating == partnerGroup.generating;
    }

    public final int hashCode() {
        int hash = HashSteps.intField(this.sessionCount, HashSteps.listField(this.sessions, HashSteps.objectField(this.sceneName, HashSteps.objectField(this.partnerLabel, this.partnerKey.hashCode() * 31, 31), 31), 31), 31);
        // summary is the one field hashed inline, adding 0 when it is null.
        String summary = this.summary;
        return Boolean.hashCode(this.generating) + HashSteps.objectField(this.relationship, HashSteps.objectField(this.latestAction, HashSteps.listField(this.keyTopics, (HashSteps.objectField(this.lastInteractionDate, hash, 31) + (summary == null ? 0 : summary.hashCode())) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PartnerGroup(partnerKey=");
        sb.append(this.partnerKey);
        sb.append(", partnerLabel=");
        sb.append(this.partnerLabel);
        sb.append(", sceneName=");
        sb.append(this.sceneName);
        sb.append(", sessions=");
        sb.append(this.sessions);
        sb.append(", sessionCount=");
        sb.append(this.sessionCount);
        sb.append(", lastInteractionDate=");
        sb.append(this.lastInteractionDate);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", keyTopics=");
        sb.append(this.keyTopics);
        sb.append(", latestAction=");
        sb.append(this.latestAction);
        sb.append(", relationship=");
        sb.append(this.relationship);
        sb.append(", generating=");
        return ToStringEnds.endWithBoolean(sb, this.generating, ")");
    }
}
