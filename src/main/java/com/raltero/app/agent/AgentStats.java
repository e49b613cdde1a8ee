package com.raltero.app.agent;

import androidx.camera.camera2.internal.n_2;

/**
 * Snapshot of one agent's counters and rates. All fields are final.
 */
public final class AgentStats {
    public final float adoptionRate;
    public final String agentId;
    public final String agentName;
    public final int pendingActions;
    public final AgentStatus status;
    public final float successRate;
    public final int totalResults;
    public final float weight;

    public AgentStats(String agentId, String agentName, AgentStatus status, int pendingActions, int totalResults, float successRate, float adoptionRate) {
        b7.a.o(agentId, "agentId");
        b7.a.o(agentName, "agentName");
        b7.a.o(status, "status");
        this.agentId = agentId;
        this.agentName = agentName;
        this.status = status;
        this.pendingActions = pendingActions;
        this.totalResults = totalResults;
        this.successRate = successRate;
        this.adoptionRate = adoptionRate;
        // weight has no constructor parameter, so every instance carries 0.0f. It therefore never
        // tells two instances apart in equals or hashCode.
        this.weight = 0.0f;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentStats)) {
            return false;
        }
        AgentStats agentStats = (AgentStats) obj;
        if (!b7.a.g(this.agentId, agentStats.agentId)) {
            return false;
        }
        if (!b7.a.g(this.agentName, agentStats.agentName)) {
            return false;
        }
        // status is compared by reference, not through equals.
        if (this.status != agentStats.status) {
            return false;
        }
        if (this.pendingActions != agentStats.pendingActions) {
            return false;
        }
        if (this.totalResults != agentStats.totalResults) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // Float.hashCode in hashCode takes the same view.
        if (Float.compare(this.successRate, agentStats.successRate) != 0) {
            return false;
        }
        if (Float.compare(this.adoptionRate, agentStats.adoptionRate) != 0) {
            return false;
        }
        if (Float.compare(this.weight, agentStats.weight) == 0) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the same eight fields that equals compares, starting from agentId and ending
        // with weight.
        return Float.hashCode(this.weight) + n_2.b(this.adoptionRate, n_2.b(this.successRate, n_2.c(this.totalResults, n_2.c(this.pendingActions, (this.status.hashCode() + n_2.f(this.agentName, this.agentId.hashCode() * 31, 31)) * 31, 31), 31), 31), 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AgentStats(agentId=");
        sb.append(this.agentId);
        sb.append(", agentName=");
        sb.append(this.agentName);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", pendingActions=");
        sb.append(this.pendingActions);
        sb.append(", totalResults=");
        sb.append(this.totalResults);
        sb.append(", successRate=");
        sb.append(this.successRate);
        sb.append(", adoptionRate=");
        sb.append(this.adoptionRate);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(")");
        return sb.toString();
    }
}
