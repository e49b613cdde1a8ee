/*
 * Immutable value object with five public final fields, whose equals, hashCode and toString each
 * read all five fields in declaration order.
 */
package com.raltero.app.ui;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import helpers.nullChecks;

public final class PsychProfile {
    public final String id;
    public final String name;
    public final String avatarInfo;
    public final int riskFlag;
    public final int messageCount;

    public PsychProfile(String id, String name, String avatarInfo, int riskFlag, int messageCount) {
        this.id = id;
        this.name = name;
        this.avatarInfo = avatarInfo;
        this.riskFlag = riskFlag;
        this.messageCount = messageCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PsychProfile)) {
            return false;
        }
        PsychProfile psychProfile = (PsychProfile) obj;
        // The three strings go through nullChecks.areEqual, while the two ints are compared with
        // ==.
        return nullChecks.areEqual(this.id, psychProfile.id) && nullChecks.areEqual(this.name, psychProfile.name) && nullChecks.areEqual(this.avatarInfo, psychProfile.avatarInfo) && this.riskFlag == psychProfile.riskFlag && this.messageCount == psychProfile.messageCount;
    }

    @Override
    public final int hashCode() {
        // id is hashed with a direct call, so id must be non-null or hashCode throws
        // NullPointerException; for id "a" the seed is 97 * 31 = 3007.
        int result = this.id.hashCode() * 31;
        result = HashSteps.objectField(this.name, result, 31);
        result = HashSteps.objectField(this.avatarInfo, result, 31);
        result = HashSteps.intField(this.riskFlag, result, 31);
        // The last field is added without a further multiply, so a messageCount of 4 adds 4 to the
        // running result.
        return Integer.hashCode(this.messageCount) + result;
    }

    @Override
    public final String toString() {
        return ToStringEnds.endWithInt(new StringBuilder("PsychProfile(id=").append(this.id).append(", name=").append(this.name)
                .append(", avatarInfo=").append(this.avatarInfo).append(", riskFlag=").append(this.riskFlag)
                .append(", messageCount="), this.messageCount, ")");
    }
}
