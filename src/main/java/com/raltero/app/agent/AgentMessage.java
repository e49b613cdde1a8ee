package com.raltero.app.agent;

import androidx.media3.common.z0_2;

import java.util.Map;
import java.util.Objects;

import kotlin.collections.e0_2;

/**
 * Event carried by AgentBus. publish chooses handlers by type only; fromAgentId and toAgentId do
 * not affect who receives it.
 */
public final class AgentMessage {
    public final AgentBus$EventType type;
    public final String fromAgentId;
    public final String toAgentId;
    public final String content;
    public final String description;
    public final Map data;
    public final long timestamp;

    public AgentMessage(AgentBus$EventType type, String fromAgentId, String toAgentId, String content,
            String description, Map data, long timestamp) {
        this.type = type;
        this.fromAgentId = fromAgentId;
        this.toAgentId = toAgentId;
        this.content = content;
        this.description = description;
        this.data = data;
        this.timestamp = timestamp;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public AgentMessage(AgentBus$EventType type, String fromAgentId, String toAgentId, String content,
            String description, Map data, int mask) {
        // Bit 1 is never tested, so type is always taken as given. Without bit 0x40 the timestamp
        // is 0, never a caller value.
        this(type, (mask & 2) != 0 ? "system" : fromAgentId, (mask & 4) != 0 ? "*" : toAgentId,
                (mask & 8) != 0 ? "" : content, (mask & 0x10) != 0 ? "" : description,
                (mask & 0x20) != 0 ? e0_2.g1() : data,
                (mask & 0x40) != 0 ? System.currentTimeMillis() : 0L);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentMessage)) {
            return false;
        }
        AgentMessage other = (AgentMessage) o;
        if (type != other.type) {
            return false;
        }
        if (!Objects.equals(fromAgentId, other.fromAgentId)) {
            return false;
        }
        if (!Objects.equals(toAgentId, other.toAgentId)) {
            return false;
        }
        if (!Objects.equals(content, other.content)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        if (!Objects.equals(data, other.data)) {
            return false;
        }
        return timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // type must be non-null for hashCode. equals compares it by identity, which suits enum
        // constants.
        int result = type.hashCode() * 31;
        int withFrom = androidx.camera.camera2.internal.n_2.f(fromAgentId, result, 31);
        int withTo = androidx.camera.camera2.internal.n_2.f(toAgentId, withFrom, 31);
        int withContent = androidx.camera.camera2.internal.n_2.f(content, withTo, 31);
        int withDescription = androidx.camera.camera2.internal.n_2.f(description, withContent, 31);
        int withData = z0_2.d(data, withDescription, 31);
        return Long.hashCode(timestamp) + withData;
    }

    @Override
    public final String toString() {
        return ai.onnxruntime.a.o(new StringBuilder("AgentMessage(type=").append(type).append(", fromAgentId=")
                .append(fromAgentId).append(", toAgentId=").append(toAgentId).append(", content=").append(content)
                .append(", description=").append(description).append(", data=").append(data)
                .append(", timestamp="), timestamp, ")");
    }
}
