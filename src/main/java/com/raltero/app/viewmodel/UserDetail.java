package com.raltero.app.viewmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Groups one user's stats, session list and summed duration. userInfo may be null, since hashCode
 * checks it.
 */
public final class UserDetail {
    public final UserStat userInfo;
    public final List<SessionLite> sessions;
    public final int totalCommDuration;

    /**
     * Requires an ArrayList but stores it as a List, by reference and without copying. sessions
     * must be non-null for hashCode.
     */
    public UserDetail(com.raltero.app.viewmodel.UserStat userInfo, ArrayList<com.raltero.app.viewmodel.SessionLite> sessions, int totalCommDuration) {
        this.userInfo = userInfo;
        this.sessions = sessions;
        this.totalCommDuration = totalCommDuration;
    }

    @Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof UserDetail)) {
            return false;
        }
        UserDetail other = (UserDetail) p0;
        if (!Objects.equals(userInfo, other.userInfo)) {
            return false;
        }
        if (!Objects.equals(sessions, other.sessions)) {
            return false;
        }
        // totalCommDuration is compared exactly, so details differing only in duration are
        // unequal.
        return totalCommDuration == other.totalCommDuration;
    }

    @Override
    public final int hashCode() {
        int result = (userInfo == null ? 0 : userInfo.hashCode()) * 31;
        result = (sessions.hashCode() + result) * 31;
        return Integer.hashCode(totalCommDuration) + result;
    }

    @Override
    public final java.lang.String toString() {
        return new StringBuilder("UserDetail(userInfo=").append(userInfo).append(", sessions=").append(sessions)
                .append(", totalCommDuration=").append(totalCommDuration).append(")").toString();
    }
}
