/*
 * Holds one user's session summary: an id, a member name, a session count, a records flag, a role
 * and a last-active text. It is a value type whose equals, hashCode and toString all use the six
 * fields in declaration order.
 */
package com.raltero.app.ui;

/** Represents a user with sessions. */
public final class SessionUserInfo {
    public final String userId;
    public final String memberName;
    public final int sessionCount;
    public final boolean hasRecords;
    public final String role;
    public final String lastActiveAtStr;

    /**
     * The parameter order differs from the field order: hasRecords and role come before
     * sessionCount, so positional calls must follow this signature. No argument is checked, so
     * nulls are stored as given.
     */
    public SessionUserInfo(String userId, String memberName, boolean hasRecords, String role, int sessionCount,
            String lastActiveAtStr) {
        this.userId = userId;
        this.memberName = memberName;
        this.sessionCount = sessionCount;
        this.hasRecords = hasRecords;
        this.role = role;
        this.lastActiveAtStr = lastActiveAtStr;
    }

    /**
     * Strings are compared through NullChecks.areEqual; the int and the boolean are compared with
     * ==.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionUserInfo)) {
            return false;
        }
        SessionUserInfo sessionUserInfo = (SessionUserInfo) other;
        String otherUserId = sessionUserInfo.userId;
        return textcomparison.NullChecks.areEqual(this.userId, otherUserId)
                && textcomparison.NullChecks.areEqual(this.memberName, sessionUserInfo.memberName)
                && this.sessionCount == sessionUserInfo.sessionCount
                && this.hasRecords == sessionUserInfo.hasRecords
                && textcomparison.NullChecks.areEqual(this.role, sessionUserInfo.role)
                && textcomparison.NullChecks.areEqual(this.lastActiveAtStr, sessionUserInfo.lastActiveAtStr);
    }

    public final int hashCode() {
        // userId and lastActiveAtStr are dereferenced directly, so hashCode throws
        // NullPointerException if either is null; memberName and role go through
        // HashSteps.objectField instead. The chain is seeded with userId's hash times 31, and
        // lastActiveAtStr's hash is added last.
        return this.lastActiveAtStr.hashCode() + com.raltero.app.util.HashSteps.objectField(this.role, com.raltero.app.util.HashSteps.booleanField(this.hasRecords, com.raltero.app.util.HashSteps.intField(this.sessionCount, com.raltero.app.util.HashSteps.objectField(this.memberName, this.userId.hashCode() * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionUserInfo(userId=");
        sb.append(this.userId);
        sb.append(", memberName=");
        sb.append(this.memberName);
        sb.append(", sessionCount=");
        sb.append(this.sessionCount);
        sb.append(", hasRecords=");
        sb.append(this.hasRecords);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", lastActiveAtStr=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.lastActiveAtStr, ")");
    }
}
