package com.raltero.app.viewmodel;

import java.util.Objects;

/**
 * One user's usage count for one feature. Equality needs all six fields to match.
 */
public final class UserFeatureStat {
    public final String userId;
    public final String nickname;
    public final String phone;
    public final String feature;
    public final int useCount;
    public final String lastUse;

    /**
     * useCount comes first here but fifth in field order. The remaining strings follow field
     * order.
     */
    public UserFeatureStat(int useCount, java.lang.String userId, java.lang.String nickname, java.lang.String phone, java.lang.String feature, java.lang.String lastUse) {
        this.userId = userId;
        this.nickname = nickname;
        this.phone = phone;
        this.feature = feature;
        this.useCount = useCount;
        this.lastUse = lastUse;
    }

    @Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof UserFeatureStat)) {
            return false;
        }
        UserFeatureStat other = (UserFeatureStat) p0;
        if (!Objects.equals(userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(nickname, other.nickname)) {
            return false;
        }
        if (!Objects.equals(phone, other.phone)) {
            return false;
        }
        if (!Objects.equals(feature, other.feature)) {
            return false;
        }
        if (useCount != other.useCount) {
            return false;
        }
        if (!Objects.equals(lastUse, other.lastUse)) {
            return false;
        }
        return true;
    }

    /**
     * Every String field is dereferenced, so all five must be non-null to hash.
     */
    @Override
    public final int hashCode() {
        int result = userId.hashCode() * 31;
        result = (nickname.hashCode() + result) * 31;
        result = (phone.hashCode() + result) * 31;
        result = (feature.hashCode() + result) * 31;
        result = (Integer.hashCode(useCount) + result) * 31;
        return lastUse.hashCode() + result;
    }

    @Override
    public final java.lang.String toString() {
        return new StringBuilder("UserFeatureStat(userId=").append(userId).append(", nickname=").append(nickname)
                .append(", phone=").append(phone).append(", feature=").append(feature).append(", useCount=")
                .append(useCount).append(", lastUse=").append(lastUse).append(")").toString();
    }
}
