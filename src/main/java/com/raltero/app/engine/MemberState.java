/*
 * Holds a member's tier, AI-minute counters, cloud-sync flag and expiry as an immutable value,
 * with equals, hashCode and toString covering all six fields in the same order. The three minute
 * counts are stored as given; nothing here derives remaining from total and used. copyWithMinutes
 * builds updated copies that keep the tier and cloud-sync setting.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

/** ════════════════════════════════════════════════════════════════
 * Member entitlement
 * ════════════════════════════════════════════════════════════════ */
public final class MemberState {

    public final String memberLevel;
    public final int aiMinutesTotal;
    public final int aiMinutesUsed;
    public final int aiMinutesRemaining;
    public final boolean cloudSyncEnabled;
    public final boolean isExpired;

    public MemberState(String memberLevel, int aiMinutesTotal, int aiMinutesUsed,
                       int aiMinutesRemaining, boolean cloudSyncEnabled, boolean isExpired) {
		Checks.checkParameterNotNull(memberLevel, "memberLevel");
		this.memberLevel = memberLevel;
		this.aiMinutesTotal = aiMinutesTotal;
		this.aiMinutesUsed = aiMinutesUsed;
		this.aiMinutesRemaining = aiMinutesRemaining;
		this.cloudSyncEnabled = cloudSyncEnabled;
		this.isExpired = isExpired;
    }

    // 掩码第 1 位置位时使用默认会员等级 "free"
    public MemberState(String memberLevel, int defaultMask) {
        // Bit 0 of defaultMask picks "free" over the given level: mask 1 gives "free", mask 2
        // keeps memberLevel. Either way the counters start at 0 and both flags start false.
        this((defaultMask & 1) != 0 ? "free" : memberLevel, 0, 0, 0, false, false);
    }

    /**
     * Returns a new instance instead of changing state: memberLevel and cloudSyncEnabled come from
     * state, while the minute counts and isExpired come from the arguments.
     */
    public static MemberState copyWithMinutes(MemberState state, int aiMinutesTotal, int aiMinutesUsed,
                                               int aiMinutesRemaining, boolean isExpired) {
        return new MemberState(
            state.memberLevel,
            aiMinutesTotal,
            aiMinutesUsed,
            aiMinutesRemaining,
            state.cloudSyncEnabled,
            isExpired
        );
    }

    @Override
    public int hashCode() {
        // Starts from memberLevel's hash times 31, then passes each later field to HashSteps with
        // the running result and 31. isExpired's hash is added last, and the fields follow the
        // order equals checks.
        int result = memberLevel.hashCode() * 31;
        result = HashSteps.intField(aiMinutesTotal, result, 31);
        result = HashSteps.intField(aiMinutesUsed, result, 31);
        result = HashSteps.intField(aiMinutesRemaining, result, 31);
        result = HashSteps.booleanField(cloudSyncEnabled, result, 31);
        return Boolean.hashCode(isExpired) + result;
    }

    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWithBoolean(new StringBuilder("MemberState(memberLevel=").append(memberLevel).append(", aiMinutesTotal=")
            .append(aiMinutesTotal).append(", aiMinutesUsed=").append(aiMinutesUsed).append(", aiMinutesRemaining=").append(aiMinutesRemaining)
            .append(", cloudSyncEnabled=").append(cloudSyncEnabled).append(", isExpired="), isExpired, ")");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MemberState)) return false;
        MemberState obj = (MemberState) other;
        if (!Checks.areEqual(this.memberLevel, obj.memberLevel)) return false;
        if (this.aiMinutesTotal != obj.aiMinutesTotal) return false;
        if (this.aiMinutesUsed != obj.aiMinutesUsed) return false;
        if (this.aiMinutesRemaining != obj.aiMinutesRemaining) return false;
        if (this.cloudSyncEnabled != obj.cloudSyncEnabled) return false;
        if (this.isExpired != obj.isExpired) return false;
        return true;
    }
}
