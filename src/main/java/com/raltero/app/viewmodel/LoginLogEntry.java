package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;

import util.Checks;

/**
 * One login event as display strings, including loginMethod and osVersion. createdAtStr is kept as
 * text, not as a parsed timestamp.
 */
public final class LoginLogEntry {
    public final String userId;
    public final String nickname;
    public final String phone;
    public final String deviceModel;
    public final String deviceSn;
    public final String appVersion;
    public final String osVersion;
    public final String loginMethod;
    public final String ipAddress;
    public final String createdAtStr;

    public LoginLogEntry(String userId, String nickname, String phone, String deviceModel, String deviceSn, String appVersion, String osVersion, String loginMethod, String ipAddress, String createdAtStr) {
        this.userId = userId;
        this.nickname = nickname;
        this.phone = phone;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.loginMethod = loginMethod;
        this.ipAddress = ipAddress;
        this.createdAtStr = createdAtStr;
    }

    /**
     * Compares all ten fields in declaration order. Entries that differ only in loginMethod or
     * createdAtStr are distinct.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginLogEntry)) {
            return false;
        }
        LoginLogEntry loginLogEntry = (LoginLogEntry) other;
        if (!Checks.areEqual(this.userId, loginLogEntry.userId)) {
            return false;
        }
        if (!Checks.areEqual(this.nickname, loginLogEntry.nickname)) {
            return false;
        }
        if (!Checks.areEqual(this.phone, loginLogEntry.phone)) {
            return false;
        }
        if (!Checks.areEqual(this.deviceModel, loginLogEntry.deviceModel)) {
            return false;
        }
        if (!Checks.areEqual(this.deviceSn, loginLogEntry.deviceSn)) {
            return false;
        }
        if (!Checks.areEqual(this.appVersion, loginLogEntry.appVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.osVersion, loginLogEntry.osVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.loginMethod, loginLogEntry.loginMethod)) {
            return false;
        }
        if (!Checks.areEqual(this.ipAddress, loginLogEntry.ipAddress)) {
            return false;
        }
        if (Checks.areEqual(this.createdAtStr, loginLogEntry.createdAtStr)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in equals order, starting from userId and multiplying by 31 at each
        // step. userId and createdAtStr are hashed directly, so both must be non-null here.
        return this.createdAtStr.hashCode() + n_2.f(this.ipAddress, n_2.f(this.loginMethod, n_2.f(this.osVersion, n_2.f(this.appVersion, n_2.f(this.deviceSn, n_2.f(this.deviceModel, n_2.f(this.phone, n_2.f(this.nickname, this.userId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists every field in declaration order, including phone, deviceSn and ipAddress.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LoginLogEntry(userId=");
        sb.append(this.userId);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", deviceSn=");
        sb.append(this.deviceSn);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", osVersion=");
        sb.append(this.osVersion);
        sb.append(", loginMethod=");
        sb.append(this.loginMethod);
        sb.append(", ipAddress=");
        sb.append(this.ipAddress);
        sb.append(", createdAtStr=");
        return ai.onnxruntime.a.q(sb, this.createdAtStr, ")");
    }
}
