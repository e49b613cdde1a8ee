package com.raltero.app.viewmodel;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Summary row for one session. Equality uses all seven fields, so a changed messageCount or status
 * makes two briefs of the same session unequal.
 */
public final class SessionBrief {
    public final String sessionId;
    public final String sceneName;
    public final String status;
    public final int messageCount;
    public final int durationSeconds;
    public final String sessionType;
    public final String createdAtStr;

    /**
     * No argument is null-checked here. equals tolerates nulls through areEqual.
     */
    public SessionBrief(String sessionId, String sceneName, String status, int messageCount, int durationSeconds, String sessionType, String createdAtStr) {
        this.sessionId = sessionId;
        this.sceneName = sceneName;
        this.status = status;
        this.messageCount = messageCount;
        // durationSeconds is kept as given, with no unit conversion or range check.
        this.durationSeconds = durationSeconds;
        this.sessionType = sessionType;
        this.createdAtStr = createdAtStr;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionBrief)) {
            return false;
        }
        SessionBrief sessionBrief = (SessionBrief) obj;
        return Intrinsics.areEqual(this.sessionId, sessionBrief.sessionId) && Intrinsics.areEqual(this.sceneName, sessionBrief.sceneName) && Intrinsics.areEqual(this.status, sessionBrief.status) && this.messageCount == sessionBrief.messageCount && this.durationSeconds == sessionBrief.durationSeconds && Intrinsics.areEqual(this.sessionType, sessionBrief.sessionType) && Intrinsics.areEqual(this.createdAtStr, sessionBrief.createdAtStr);
    }

    public final int hashCode() {
        // A field hashed here must also be compared in equals, or equal briefs could hash
        // differently.
        return this.createdAtStr.hashCode() + n_2.f(this.sessionType, n_2.c(this.durationSeconds, n_2.c(this.messageCount, n_2.f(this.status, n_2.f(this.sceneName, this.sessionId.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionBrief(sessionId=");
        sb.append(this.sessionId);
        sb.append(", sceneName=");
        sb.append(this.sceneName);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", messageCount=");
        sb.append(this.messageCount);
        sb.append(", durationSeconds=");
        sb.append(this.durationSeconds);
        sb.append(", sessionType=");
        sb.append(this.sessionType);
        sb.append(", createdAtStr=");
        return a.q(sb, this.createdAtStr, ")");
    }
}
