/*
 * Immutable record of one gift campaign: text identity, minute and day counts, claim counters, a
 * per-user limit, a claimed flag, and a start and end time held as longs. Instances are compared
 * and hashed over all twelve fields in declaration order, and toString prints them in that same
 * order. No field is validated or derived from another, so the constructor does not check how
 * remaining relates to totalCount and claimedCount.
 */
package com.raltero.app.billing;

import util.NullChecks;

public final class AsrGiftCampaign {
    public final String id;
    public final String name;
    public final String description;
    public final int giftMinutes;
    public final int validDays;
    public final int totalCount;
    public final int claimedCount;
    public final int perUserLimit;
    public final int remaining;
    public final boolean claimed;
    public final long startTime;
    public final long endTime;

    /**
     * Takes arguments in field order and assigns them unchanged; with no range checks, negative
     * counts or an endTime before startTime are kept.
     */
    public AsrGiftCampaign(String id, String name, String description, int giftMinutes, int validDays, int totalCount, int claimedCount, int perUserLimit, int remaining, boolean claimed, long startTime, long endTime) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.giftMinutes = giftMinutes;
        this.validDays = validDays;
        this.totalCount = totalCount;
        this.claimedCount = claimedCount;
        this.perUserLimit = perUserLimit;
        this.remaining = remaining;
        this.claimed = claimed;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AsrGiftCampaign)) {
            return false;
        }
        AsrGiftCampaign asrGiftCampaign = (AsrGiftCampaign)object;
        // Text fields are compared first, then the ints, the flag and the two longs; the first
        // mismatch returns false without checking the rest.
        if (!NullChecks.areEqual(this.id, asrGiftCampaign.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.name, asrGiftCampaign.name)) {
            return false;
        }
        if (!NullChecks.areEqual(this.description, asrGiftCampaign.description)) {
            return false;
        }
        if (this.giftMinutes != asrGiftCampaign.giftMinutes) {
            return false;
        }
        if (this.validDays != asrGiftCampaign.validDays) {
            return false;
        }
        if (this.totalCount != asrGiftCampaign.totalCount) {
            return false;
        }
        if (this.claimedCount != asrGiftCampaign.claimedCount) {
            return false;
        }
        if (this.perUserLimit != asrGiftCampaign.perUserLimit) {
            return false;
        }
        if (this.remaining != asrGiftCampaign.remaining) {
            return false;
        }
        if (this.claimed != asrGiftCampaign.claimed) {
            return false;
        }
        // startTime and endTime are compared with plain == on long, so the two values must match
        // exactly in whatever unit the caller used.
        if (this.startTime != asrGiftCampaign.startTime) {
            return false;
        }
        return this.endTime == asrGiftCampaign.endTime;
    }

    @Override
    public final int hashCode() {
        // hashCode throws NullPointerException for a null id, while name and description go
        // through HashSteps.objectField instead.
        int result = this.id.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.objectField(this.name, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(this.description, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.giftMinutes, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.validDays, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.totalCount, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.claimedCount, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.perUserLimit, result, 31);
        result = com.raltero.app.util.HashSteps.intField(this.remaining, result, 31);
        result = com.raltero.app.util.HashSteps.booleanField(this.claimed, result, 31);
        result = com.raltero.app.util.HashSteps.longField(this.startTime, result, 31);
        // Long.hashCode folds the high and low 32 bits together before this value is added as the
        // last term; for example, endTime 0x100000001 hashes to 0.
        return Long.hashCode(this.endTime) + result;
    }

    @Override
    public final String toString() {
        return "AsrGiftCampaign(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", giftMinutes=" + this.giftMinutes + ", validDays=" + this.validDays + ", totalCount=" + this.totalCount + ", claimedCount=" + this.claimedCount + ", perUserLimit=" + this.perUserLimit + ", remaining=" + this.remaining + ", claimed=" + this.claimed + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }
}
