package com.raltero.app.ui;

import textcomparison.NullChecks;

/**
 * This is an immutable record of one API call with value equality over all fourteen fields. Adding
 * a field means updating equals, hashCode and toString together, or equal entries may hash
 * differently.
 */
public final class ApiLogEntry {
    public final String callType;
    public final String errorMessage;
    public final int inputTokens;
    public final String logId;
    public final String model;
    public final int outputTokens;
    public final String provider;
    public final long timestamp;
    public final String timestampStr;
    public final int totalTokens;
    public final int durationMs;
    public final boolean success;
    public final String sessionId;
    public final String userNickname;

    /**
     * totalTokens is stored as given, not derived from inputTokens plus outputTokens. equals
     * compares all three separately.
     */
    public ApiLogEntry(String logId, String provider, String model, String callType, int inputTokens, int outputTokens, int totalTokens, int durationMs, boolean success, String errorMessage, long timestamp, String timestampStr, String sessionId, String userNickname) {
        this.logId = logId;
        this.provider = provider;
        this.model = model;
        this.callType = callType;
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.totalTokens = totalTokens;
        this.durationMs = durationMs;
        this.success = success;
        this.errorMessage = errorMessage;
        this.timestamp = timestamp;
        this.timestampStr = timestampStr;
        this.sessionId = sessionId;
        this.userNickname = userNickname;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiLogEntry)) {
            return false;
        }
        ApiLogEntry apiLogEntry = (ApiLogEntry) obj;
        String otherLogId = apiLogEntry.logId;
        // Every field takes part in equality. Two entries with the same logId but any other
        // difference are unequal.
        if (!NullChecks.areEqual(this.logId, otherLogId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.provider, apiLogEntry.provider)) {
            return false;
        }
        if (!NullChecks.areEqual(this.model, apiLogEntry.model)) {
            return false;
        }
        if (!NullChecks.areEqual(this.callType, apiLogEntry.callType)) {
            return false;
        }
        if (this.inputTokens != apiLogEntry.inputTokens) {
            return false;
        }
        if (this.outputTokens != apiLogEntry.outputTokens) {
            return false;
        }
        if (this.totalTokens != apiLogEntry.totalTokens) {
            return false;
        }
        if (this.durationMs != apiLogEntry.durationMs) {
            return false;
        }
        if (this.success != apiLogEntry.success) {
            return false;
        }
        if (!NullChecks.areEqual(this.errorMessage, apiLogEntry.errorMessage)) {
            return false;
        }
        // Both timestamp and timestampStr are compared. The same instant formatted differently
        // makes two entries unequal.
        if (this.timestamp != apiLogEntry.timestamp) {
            return false;
        }
        if (!NullChecks.areEqual(this.timestampStr, apiLogEntry.timestampStr)) {
            return false;
        }
        if (!NullChecks.areEqual(this.sessionId, apiLogEntry.sessionId)) {
            return false;
        }
        if (!NullChecks.areEqual(this.userNickname, apiLogEntry.userNickname)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // logId and userNickname must be non-null, because hashCode() is called on them directly
        // here. The remaining fields are folded in the same order that equals compares them, each
        // step using 31 as the multiplier.
        return this.userNickname.hashCode() + androidx.camera.camera2.internal.n_2.f(this.sessionId, androidx.camera.camera2.internal.n_2.f(this.timestampStr, androidx.camera.camera2.internal.n_2.d(this.timestamp, androidx.camera.camera2.internal.n_2.f(this.errorMessage, androidx.camera.camera2.internal.n_2.g(this.success, androidx.camera.camera2.internal.n_2.c(this.durationMs, androidx.camera.camera2.internal.n_2.c(this.totalTokens, androidx.camera.camera2.internal.n_2.c(this.outputTokens, androidx.camera.camera2.internal.n_2.c(this.inputTokens, androidx.camera.camera2.internal.n_2.f(this.callType, androidx.camera.camera2.internal.n_2.f(this.model, androidx.camera.camera2.internal.n_2.f(this.provider, this.logId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The log id is printed under the label "id=", not "logId=".
        return ai.onnxruntime.a.q(new StringBuilder("ApiLogEntry(id=").append(this.logId).append(", provider=").append(this.provider)
                .append(", model=").append(this.model).append(", callType=").append(this.callType).append(", inputTokens=").append(this.inputTokens)
                .append(", outputTokens=").append(this.outputTokens).append(", totalTokens=").append(this.totalTokens).append(", durationMs=")
                .append(this.durationMs).append(", success=").append(this.success).append(", errorMessage=").append(this.errorMessage).append(", timestamp=")
                .append(this.timestamp).append(", timestampStr=").append(this.timestampStr).append(", sessionId=").append(this.sessionId)
                .append(", userNickname="), this.userNickname, ")");
    }
}
