/*
 * Describes an organisation's API setup: its id and name, whether voice and text configurations
 * exist, a readiness flag and an update time. The full constructor requires both strings, and the
 * masked one builds a blank entry with every flag false. equals, hashCode and toString cover the
 * six fields in declaration order.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class OrgApiConfig {

    public final String orgId;

    public final String orgName;
    public final boolean hasVoiceConfig;
    public final boolean hasTextConfig;
    /**
     * Set independently of hasVoiceConfig and hasTextConfig; nothing here derives it from them.
     */
    public final boolean apiReady;
    /**
     * A long whose unit this class does not fix; the masked constructor sets it to 0.
     */
    public final long updatedAt;

    public OrgApiConfig(String orgId, String orgName, boolean hasVoiceConfig, boolean hasTextConfig, boolean apiReady, long updatedAt) {
        Intrinsics.checkNotNullParameter(orgId, "orgId");
        Intrinsics.checkNotNullParameter(orgName, "orgName");
        this.orgId = orgId;
        this.orgName = orgName;
        this.hasVoiceConfig = hasVoiceConfig;
        this.hasTextConfig = hasTextConfig;
        this.apiReady = apiReady;
        this.updatedAt = updatedAt;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OrgApiConfig(String orgName, int mask) {
        // The three flags always start false and updatedAt starts at 0. orgId is always "" and
        // bit 2 makes orgName "". Mask 3 yields a config with both strings empty.
        this("", (mask & 2) != 0 ? "" : orgName, false, false, false, 0L);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof OrgApiConfig)) {
                return false;
            }
            OrgApiConfig orgApiConfig = (OrgApiConfig) other;
            // All six fields must match, so two configs that differ only in updatedAt are unequal.
            if (Intrinsics.areEqual(this.orgId, orgApiConfig.orgId) && Intrinsics.areEqual(this.orgName, orgApiConfig.orgName) && this.hasVoiceConfig == orgApiConfig.hasVoiceConfig && this.hasTextConfig == orgApiConfig.hasTextConfig && this.apiReady == orgApiConfig.apiReady && this.updatedAt == orgApiConfig.updatedAt) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with orgId's hash times 31, folds orgName and the three flags in order, and adds
        // Long.hashCode(updatedAt) last, which XORs the high and low 32 bits.
        return Long.hashCode(this.updatedAt) + com.raltero.app.util.HashSteps.booleanField(this.apiReady, com.raltero.app.util.HashSteps.booleanField(this.hasTextConfig, com.raltero.app.util.HashSteps.booleanField(this.hasVoiceConfig, com.raltero.app.util.HashSteps.objectField(this.orgName, this.orgId.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrgApiConfig(orgId=");
        sb.append(this.orgId);
        sb.append(", orgName=");
        sb.append(this.orgName);
        sb.append(", hasVoiceConfig=");
        sb.append(this.hasVoiceConfig);
        sb.append(", hasTextConfig=");
        sb.append(this.hasTextConfig);
        sb.append(", apiReady=");
        sb.append(this.apiReady);
        sb.append(", updatedAt=");
        // updatedAt goes through the long variant of ToStringEnds, which also appends the closing
        // parenthesis.
        return com.raltero.app.util.ToStringEnds.endWithLong(sb, this.updatedAt, ")");
    }
}
