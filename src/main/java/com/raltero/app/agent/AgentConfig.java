/*
 * Holds one agent's settings as an immutable value with field-by-field equality, a matching hash
 * code and a readable string form. Two configs are equal only when agent id, enabled flag,
 * reminder intensity, focus-area list and industry all match.
 */
package com.raltero.app.agent;

import com.raltero.app.util.HashSteps;

import java.util.List;
import java.util.Objects;

public final class AgentConfig {
    public final String agentId;
    public final boolean enabled;
    public final ReminderIntensity reminderIntensity;
    public final List<String> focusAreas;
    public final String industry;

    public AgentConfig(String agentId, boolean enabled, ReminderIntensity reminderIntensity, List<String> focusAreas,
            String industry) {
        this.agentId = agentId;
        this.enabled = enabled;
        this.reminderIntensity = reminderIntensity;
        this.focusAreas = focusAreas;
        this.industry = industry;
    }

    /**
     * reminderIntensity is compared by reference, which matches equality for enum constants. The
     * lists are compared with List.equals, so the same focus areas in a different order make two
     * configs unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentConfig)) {
            return false;
        }
        AgentConfig other = (AgentConfig) o;
        if (!Objects.equals(agentId, other.agentId)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        if (reminderIntensity != other.reminderIntensity) {
            return false;
        }
        if (!Objects.equals(focusAreas, other.focusAreas)) {
            return false;
        }
        if (!Objects.equals(industry, other.industry)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields into a running value with multiplier 31, in the order equals checks them,
     * so equal configs hash alike; the boolean and list fields go through helper calls. agentId,
     * reminderIntensity and industry are dereferenced directly, so a null in any of them makes
     * this throw.
     */
    @Override
    public final int hashCode() {
        int result = agentId.hashCode() * 31;
        int withEnabled = com.raltero.app.util.HashSteps.booleanField(enabled, result, 31);
        int withIntensity = (reminderIntensity.hashCode() + withEnabled) * 31;
        int withFocusAreas = HashSteps.listField(focusAreas, withIntensity, 31);
        return industry.hashCode() + withFocusAreas;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("AgentConfig(agentId=").append(agentId).append(", enabled=")
                .append(enabled).append(", reminderIntensity=").append(reminderIntensity).append(", focusAreas=")
                .append(focusAreas).append(", industry="), industry, ")");
    }
}
