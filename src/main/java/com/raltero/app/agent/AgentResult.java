package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;
import androidx.compose.material3.b2_2;
import androidx.media3.common.z0_2;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.e0_2;

/**
 * Immutable result of one agent run. Every field is final and set once in the constructor.
 */
public final class AgentResult {
    public final String agentId;
    public final String agentName;
    public final Map data;
    public final List knowledgeToDeposit;
    public final String message;
    public final List nextActions;
    public final boolean success;
    public final String summary;
    public final long timestamp;

    /**
     * The mask bits 1, 2, 8, 16, 32 and 128 select defaults for agentId, agentName, message,
     * summary, data and knowledgeToDeposit. Bit 4 is never tested, so success is always taken as
     * passed. For example, mask 3 sets both agentId and agentName to "" but keeps the message and
     * summary that were passed.
     */
    public AgentResult(String agentId, String agentName, boolean success, String message, String summary, Map data, List knowledgeToDeposit, int mask) {
        // each set bit of mask replaces the matching parameter by its default value
        agentId = (mask & 1) != 0 ? "" : agentId;
        agentName = (mask & 2) != 0 ? "" : agentName;
        message = (mask & 8) != 0 ? "" : message;
        summary = (mask & 16) != 0 ? "" : summary;
        data = (mask & 32) != 0 ? e0_2.g1() : data;
        EmptyList nextActions = (mask & 64) != 0 ? EmptyList.INSTANCE : null;
        knowledgeToDeposit = (mask & 128) != 0 ? EmptyList.INSTANCE : knowledgeToDeposit;
        long timestamp = (mask & 256) != 0 ? System.currentTimeMillis() : 0L;
        b7.a.o(agentId, "agentId");
        b7.a.o(agentName, "agentName");
        b7.a.o(message, "message");
        b7.a.o(summary, "summary");
        b7.a.o(data, "data");
        b7.a.o(nextActions, "nextActions");
        b7.a.o(knowledgeToDeposit, "knowledgeToDeposit");
        this.agentId = agentId;
        this.agentName = agentName;
        this.success = success;
        this.message = message;
        this.summary = summary;
        this.data = data;
        this.nextActions = nextActions;
        this.knowledgeToDeposit = knowledgeToDeposit;
        this.timestamp = timestamp;
    }

    /**
     * All nine fields are compared, timestamp included. Two results that match in every other
     * field are unequal if they were stamped at different milliseconds.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentResult)) {
            return false;
        }
        AgentResult agentResult = (AgentResult) obj;
        if (!b7.a.g(this.agentId, agentResult.agentId)) {
            return false;
        }
        if (!b7.a.g(this.agentName, agentResult.agentName)) {
            return false;
        }
        if (this.success != agentResult.success) {
            return false;
        }
        if (!b7.a.g(this.message, agentResult.message)) {
            return false;
        }
        if (!b7.a.g(this.summary, agentResult.summary)) {
            return false;
        }
        if (!b7.a.g(this.data, agentResult.data)) {
            return false;
        }
        if (!b7.a.g(this.nextActions, agentResult.nextActions)) {
            return false;
        }
        if (b7.a.g(this.knowledgeToDeposit, agentResult.knowledgeToDeposit) && this.timestamp == agentResult.timestamp) {
            return true;
        }
        return false;
    }

    /**
     * Combines exactly the nine fields that equals compares, from agentId first to timestamp last.
     * Keep the two methods in step when adding or removing a field.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int f = n_2.f(this.agentName, this.agentId.hashCode() * 31, 31);
        int g = n_2.g(this.success, f, 31);
        int d = z0_2.d(this.data, n_2.f(this.summary, n_2.f(this.message, g, 31), 31), 31);
        return Long.hashCode(this.timestamp) + b2_2.d(this.knowledgeToDeposit, b2_2.d(this.nextActions, d, 31), 31);
    }

    /**
     * Prints every field, including data and knowledgeToDeposit in full, so the text grows with
     * the size of those collections.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AgentResult(agentId=");
        sb.append(this.agentId);
        sb.append(", agentName=");
        sb.append(this.agentName);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", nextActions=");
        sb.append(this.nextActions);
        sb.append(", knowledgeToDeposit=");
        sb.append(this.knowledgeToDeposit);
        sb.append(", timestamp=");
        return ai.onnxruntime.a.o(sb, this.timestamp, ")");
    }
}
