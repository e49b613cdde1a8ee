/*
 * Holds one session's id, title, summary, time, message count, status and type. equals, hashCode
 * and toString all cover all seven fields, so objects equal under equals also get the same hash.
 */
package com.raltero.app.ui;

import checks.Checks;

public final class SessionSummary {
    public final int messageCount;
    public final String sessionId;
    public final String sessionType;
    public final String status;
    public final String summary;
    public final String time;
    public final String title;

    /**
     * The arguments arrive with messageCount first, and the id is passed as a parameter named id.
     * Only id, status and sessionType go through the not-null check; title, summary and time are
     * not checked.
     */
    public SessionSummary(int messageCount, String id, String title, String summary, String time, String status, String sessionType) {
        Checks.checkNotNullParameter(id, "id");
        Checks.checkNotNullParameter(status, "status");
        Checks.checkNotNullParameter(sessionType, "sessionType");
        this.sessionId = id;
        this.title = title;
        this.summary = summary;
        this.time = time;
        this.messageCount = messageCount;
        this.status = status;
        this.sessionType = sessionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionSummary)) {
            return false;
        }
        SessionSummary sessionSummary = (SessionSummary) obj;
        // messageCount is a primitive int, so it is compared with != rather than through
        // Checks.areEqual.
        if (!Checks.areEqual(this.sessionId, sessionSummary.sessionId) || !Checks.areEqual(this.title, sessionSummary.title) || !Checks.areEqual(this.summary, sessionSummary.summary) || !Checks.areEqual(this.time, sessionSummary.time) || this.messageCount != sessionSummary.messageCount || !Checks.areEqual(this.status, sessionSummary.status) || !Checks.areEqual(this.sessionType, sessionSummary.sessionType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the inside out. sessionId's hash times 31 seeds the chain. Then
        // title, summary, time, messageCount and status are folded in with multiplier 31.
        // sessionType's hash is added last. sessionId and sessionType are dereferenced directly
        // here.
        return this.sessionType.hashCode() + com.raltero.app.util.HashSteps.objectField(this.status, com.raltero.app.util.HashSteps.intField(this.messageCount, com.raltero.app.util.HashSteps.objectField(this.time, com.raltero.app.util.HashSteps.objectField(this.summary, com.raltero.app.util.HashSteps.objectField(this.title, this.sessionId.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The label printed for sessionId is "id", matching the constructor parameter name rather
        // than the field name.
        StringBuilder sb = new StringBuilder("SessionSummary(id=");
        sb.append(this.sessionId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", messageCount=");
        sb.append(this.messageCount);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", sessionType=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.sessionType, ")");
    }
}
