/*
 * Immutable search result naming a session and message, with scene name, partner label, a snippet
 * and a long time, compared and hashed by value over all six fields.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHit {
    public final String sessionId;
    public final String messageId;
    public final String sceneName;
    public final String partnerLabel;
    public final String snippet;
    public final long time;

    /**
     * sessionId, messageId and snippet fail fast on null; sceneName and partnerLabel may be null.
     */
    public SearchHit(String sessionId, String messageId, String sceneName, String partnerLabel, String snippet, long time) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(snippet, "snippet");
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.sceneName = sceneName;
        this.partnerLabel = partnerLabel;
        this.snippet = snippet;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchHit)) {
            return false;
        }
        SearchHit searchHit = (SearchHit) other;
        // time is compared with ==, so hits differing only by one millisecond or unit are unequal.
        return Intrinsics.areEqual(this.sessionId, searchHit.sessionId) && Intrinsics.areEqual(this.messageId, searchHit.messageId) && Intrinsics.areEqual(this.sceneName, searchHit.sceneName) && Intrinsics.areEqual(this.partnerLabel, searchHit.partnerLabel) && Intrinsics.areEqual(this.snippet, searchHit.snippet) && this.time == searchHit.time;
    }

    @Override
    public final int hashCode() {
        int hash = HashSteps.objectField(this.snippet, HashSteps.objectField(this.partnerLabel, HashSteps.objectField(this.sceneName, HashSteps.objectField(this.messageId, this.sessionId.hashCode() * 31, 31), 31), 31), 31);
        long time = this.time;
        // Folds the long's two 32-bit halves together as Long.hashCode does; time 5 adds 5, while
        // time 4294967297 (2 to the 32 plus 1) XORs to 2 to the 32, which casts to int 0, so it
        // adds nothing.
        return hash + ((int) (time ^ (time >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchHit(sessionId=");
        sb.append(this.sessionId);
        sb.append(", messageId=");
        sb.append(this.messageId);
        sb.append(", sceneName=");
        sb.append(this.sceneName);
        sb.append(", partnerLabel=");
        sb.append(this.partnerLabel);
        sb.append(", snippet=");
        sb.append(this.snippet);
        sb.append(", time=");
        return ToStringEnds.endWithLong(sb, this.time, ")");
    }
}
