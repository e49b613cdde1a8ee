package com.raltero.app.agent;

import java.util.Objects;

/**
 * Value object for one agent execution. Equality includes timestamp and durationMs, so two runs
 * with the same outcome still differ unless both times match.
 */
public final class AgentExecutionRecord {
    public final String agentId;
    public final String agentName;
    public final long timestamp;
    public final long durationMs;
    public final boolean success;
    public final int resultCount;
    public final String message;

    public AgentExecutionRecord(String agentId, String agentName, long timestamp, long durationMs, boolean success,
            int resultCount, String message) {
        this.agentId = agentId;
        this.agentName = agentName;
        this.timestamp = timestamp;
        this.durationMs = durationMs;
        this.success = success;
        this.resultCount = resultCount;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentExecutionRecord)) {
            return false;
        }
        AgentExecutionRecord other = (AgentExecutionRecord) o;
        if (!Objects.equals(agentId, other.agentId)) {
            return false;
        }
        if (!Objects.equals(agentName, other.agentName)) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        if (durationMs != other.durationMs) {
            return false;
        }
        if (success != other.success) {
            return false;
        }
        if (resultCount != other.resultCount) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // agentId and message are dereferenced directly, so hashCode needs them non-null.
        int result = agentId.hashCode() * 31;
        int withName = androidx.camera.camera2.internal.n_2.f(agentName, result, 31);
        int withTimestamp = androidx.camera.camera2.internal.n_2.d(timestamp, withName, 31);
        int withDuration = androidx.camera.camera2.internal.n_2.d(durationMs, withTimestamp, 31);
        int withSuccess = androidx.camera.camera2.internal.n_2.g(success, withDuration, 31);
        int withCount = androidx.camera.camera2.internal.n_2.c(resultCount, withSuccess, 31);
        return message.hashCode() + withCount;
    }

    @Override
    public final String toString() {
        return ai.onnxruntime.a.q(new StringBuilder("AgentExecutionRecord(agentId=").append(agentId)
                .append(", agentName=").append(agentName).append(", timestamp=").append(timestamp)
                .append(", durationMs=").append(durationMs).append(", success=").append(success)
                .append(", resultCount=").append(resultCount).append(", message="), message, ")");
    }
}
