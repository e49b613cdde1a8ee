package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;
import androidx.media3.common.z0_2;

import java.util.Map;

import kotlin.collections.e0_2;

/**
 * An action proposed by an agent. adopted holds null, TRUE or FALSE, and it takes part in equals
 * and hashCode. The same action before and after a decision is therefore not equal.
 */
public final class AgentAction {

    public final String actionId;

    public final String agentId;

    public final AgentActionType type;

    public final String title;

    public final String description;

    public final AgentPriority priority;

    public final Long scheduledTime;

    public final String targetId;

    public final Map params;

    public final long createdAt;

    public final Boolean adopted;

    // Bits set in mask replace the matching parameters with their defaults
    public AgentAction(String actionId, String agentId, AgentActionType type, String title, String description, AgentPriority priority, String targetId, Map params, int mask) {
        // Mask bits and their defaults: 1 actionId, 2 agentId "", 4 type RECOMMEND, 16 description
        // "", 32 priority MEDIUM, 128 targetId null, 256 params, 512 createdAt set to the current
        // time. Without bit 512, createdAt is 0 rather than a caller value. scheduledTime and
        // adopted are always null, and title has no default. Example: mask 32 | 512 = 544 gives
        // priority MEDIUM and createdAt set to now.
        this((mask & 1) != 0 ? z0_2.k("toString(...)") : actionId, (mask & 2) != 0 ? "" : agentId, (mask & 4) != 0 ? AgentActionType.RECOMMEND : type, title, (mask & 16) != 0 ? "" : description, (mask & 32) != 0 ? AgentPriority.MEDIUM : priority, (Long) null, (mask & 128) != 0 ? null : targetId, (mask & 256) != 0 ? e0_2.g1() : params, (mask & 512) != 0 ? System.currentTimeMillis() : 0L, (Boolean) null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentAction)) {
            return false;
        }
        AgentAction agentAction = (AgentAction) other;
        if (!b7.a.g(this.actionId, agentAction.actionId)) {
            return false;
        }
        if (!b7.a.g(this.agentId, agentAction.agentId)) {
            return false;
        }
        if (this.type != agentAction.type) {
            return false;
        }
        if (!b7.a.g(this.title, agentAction.title)) {
            return false;
        }
        if (!b7.a.g(this.description, agentAction.description)) {
            return false;
        }
        if (this.priority != agentAction.priority) {
            return false;
        }
        if (!b7.a.g(this.scheduledTime, agentAction.scheduledTime)) {
            return false;
        }
        if (!b7.a.g(this.targetId, agentAction.targetId) || !b7.a.g(this.params, agentAction.params) || this.createdAt != agentAction.createdAt) {
            return false;
        }
        return b7.a.g(this.adopted, agentAction.adopted);
    }

    @Override
    public final int hashCode() {
        // actionId and type have hashCode called directly. The nullable scheduledTime, targetId
        // and adopted each add 0 when null.
        int priorityHash = (this.priority.hashCode() + n_2.f(this.description, n_2.f(this.title, (this.type.hashCode() + n_2.f(this.agentId, this.actionId.hashCode() * 31, 31)) * 31, 31), 31)) * 31;
        Long scheduled = this.scheduledTime;
        int scheduledHash = (priorityHash + (scheduled == null ? 0 : scheduled.hashCode())) * 31;
        String target = this.targetId;
        int createdHash = n_2.d(this.createdAt, z0_2.d(this.params, (scheduledHash + (target == null ? 0 : target.hashCode())) * 31, 31), 31);
        Boolean adoptedValue = this.adopted;
        return createdHash + (adoptedValue != null ? adoptedValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AgentAction(actionId=" + this.actionId + ", agentId=" + this.agentId + ", type=" + this.type + ", title=" + this.title + ", description=" + this.description + ", priority=" + this.priority + ", scheduledTime=" + this.scheduledTime + ", targetId=" + this.targetId + ", params=" + this.params + ", createdAt=" + this.createdAt + ", adopted=" + this.adopted + ")";
    }

    /**
     * Copies every field of agentAction, including createdAt, and replaces only adopted. Passing
     * null sets adopted back to null.
     */
    public static AgentAction withAdopted(AgentAction agentAction, Boolean adopted) {
        Long scheduledTime = agentAction.scheduledTime;
        String targetId = agentAction.targetId;
        long createdAt = agentAction.createdAt;
        String actionId = agentAction.actionId;
        b7.a.o(actionId, "actionId");
        String agentId = agentAction.agentId;
        b7.a.o(agentId, "agentId");
        AgentActionType type = agentAction.type;
        b7.a.o(type, "type");
        String title = agentAction.title;
        b7.a.o(title, "title");
        String description = agentAction.description;
        b7.a.o(description, "description");
        AgentPriority priority = agentAction.priority;
        b7.a.o(priority, "priority");
        Map params = agentAction.params;
        b7.a.o(params, "params");
        return new AgentAction(actionId, agentId, type, title, description, priority, scheduledTime, targetId, params, createdAt, adopted);
    }

    /**
     * Full constructor. scheduledTime, targetId and adopted are stored even when null, and
     * createdAt is taken as given.
     */
    public AgentAction(String actionId, String agentId, AgentActionType type, String title, String description, AgentPriority priority, Long scheduledTime, String targetId, Map params, long createdAt, Boolean adopted) {
        b7.a.o(actionId, "actionId");
        b7.a.o(agentId, "agentId");
        b7.a.o(type, "type");
        b7.a.o(title, "title");
        b7.a.o(description, "description");
        b7.a.o(priority, "priority");
        b7.a.o(params, "params");
        this.actionId = actionId;
        this.agentId = agentId;
        this.type = type;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.scheduledTime = scheduledTime;
        this.targetId = targetId;
        this.params = params;
        this.createdAt = createdAt;
        this.adopted = adopted;
    }
}
