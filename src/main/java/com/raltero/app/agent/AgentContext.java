package com.raltero.app.agent;

import androidx.compose.material3.b2_2;
import androidx.media3.common.z0_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Value object for one request: user, organisation, profile, knowledge base, recent activities, a
 * time and the user input. Equality covers all seven fields, including currentTime, so contexts
 * built at different times never compare equal.
 */
public final class AgentContext {
    public final String userId;
    public final String orgId;
    public final Map userProfile;
    public final List knowledgeBase;
    public final List recentActivities;
    public final long currentTime;
    public final String userInput;

    public AgentContext(String userId, String orgId, Map userProfile, List knowledgeBase, List recentActivities,
            long currentTime, String userInput) {
        this.userId = userId;
        this.orgId = orgId;
        this.userProfile = userProfile;
        this.knowledgeBase = knowledgeBase;
        this.recentActivities = recentActivities;
        this.currentTime = currentTime;
        this.userInput = userInput;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentContext)) {
            return false;
        }
        AgentContext other = (AgentContext) o;
        if (!Objects.equals(userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(orgId, other.orgId)) {
            return false;
        }
        if (!Objects.equals(userProfile, other.userProfile)) {
            return false;
        }
        if (!Objects.equals(knowledgeBase, other.knowledgeBase)) {
            return false;
        }
        if (!Objects.equals(recentActivities, other.recentActivities)) {
            return false;
        }
        if (currentTime != other.currentTime) {
            return false;
        }
        if (!Objects.equals(userInput, other.userInput)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // userId and userInput must be non-null for hashCode. orgId may be null, in which case it
        // adds 0 to the hash.
        int result = userId.hashCode() * 31;
        String orgId = this.orgId;
        int withOrg = (result + (orgId == null ? 0 : orgId.hashCode())) * 31;
        int withProfile = z0_2.d(userProfile, withOrg, 31);
        int withKnowledge = b2_2.d(knowledgeBase, withProfile, 31);
        int withActivities = b2_2.d(recentActivities, withKnowledge, 31);
        int withTime = androidx.camera.camera2.internal.n_2.d(currentTime, withActivities, 31);
        return userInput.hashCode() + withTime;
    }

    @Override
    public final String toString() {
        return ai.onnxruntime.a.q(new StringBuilder("AgentContext(userId=").append(userId).append(", orgId=")
                .append(orgId).append(", userProfile=").append(userProfile).append(", knowledgeBase=")
                .append(knowledgeBase).append(", recentActivities=").append(recentActivities)
                .append(", currentTime=").append(currentTime).append(", userInput="), userInput, ")");
    }
}
