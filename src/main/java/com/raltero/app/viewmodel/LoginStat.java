package com.raltero.app.viewmodel;

import java.util.Objects;

public final class LoginStat {
    public final String userId;
    public final String nickname;
    public final String phone;
    public final int loginCount;
    public final String lastLogin;
    public final String deviceModel;
    public final String deviceSn;

    /**
     * loginCount comes first here, but the fields, equals, hashCode and toString all use
     * userId-first order, so check argument positions when calling.
     */
    public LoginStat(int loginCount, java.lang.String userId, java.lang.String nickname, java.lang.String phone, java.lang.String lastLogin, java.lang.String deviceModel, java.lang.String deviceSn) {
        this.userId = userId;
        this.nickname = nickname;
        this.phone = phone;
        this.loginCount = loginCount;
        this.lastLogin = lastLogin;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
    }

    /**
     * Equality needs all seven fields to match. Strings go through Objects.equals, so two nulls
     * count as equal.
     */
    @Override
    public final boolean equals(java.lang.Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof LoginStat)) {
            return false;
        }
        LoginStat other = (LoginStat) p0;
        if (!Objects.equals(userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(nickname, other.nickname)) {
            return false;
        }
        if (!Objects.equals(phone, other.phone)) {
            return false;
        }
        if (loginCount != other.loginCount) {
            return false;
        }
        if (!Objects.equals(lastLogin, other.lastLogin)) {
            return false;
        }
        if (!Objects.equals(deviceModel, other.deviceModel)) {
            return false;
        }
        if (!Objects.equals(deviceSn, other.deviceSn)) {
            return false;
        }
        return true;
    }

    /**
     * Every String field is dereferenced, so an instance can only be hashed when all six strings
     * are non-null.
     */
    @Override
    public final int hashCode() {
        int result = userId.hashCode() * 31;
        result = (nickname.hashCode() + result) * 31;
        result = (phone.hashCode() + result) * 31;
        result = (Integer.hashCode(loginCount) + result) * 31;
        result = (lastLogin.hashCode() + result) * 31;
        result = (deviceModel.hashCode() + result) * 31;
        return deviceSn.hashCode() + result;
    }

    /**
     * Prints fields in declaration order, not constructor order. phone and deviceSn appear exactly
     * as stored.
     */
    @Override
    public final java.lang.String toString() {
        return new StringBuilder("LoginStat(userId=").append(userId).append(", nickname=").append(nickname)
                .append(", phone=").append(phone).append(", loginCount=").append(loginCount).append(", lastLogin=")
                .append(lastLogin).append(", deviceModel=").append(deviceModel).append(", deviceSn=")
                .append(deviceSn).append(")").toString();
    }
}
