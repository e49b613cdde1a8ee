package com.raltero.app.viewmodel;

import androidx.camera.camera2.internal.n_2;

import util.Checks;

/**
 * One row of the feature usage log as display strings. The timestamp is kept as preformatted text
 * in createdAtStr.
 */
public final class UsageLogEntry {
    public final String userId;
    public final String nickname;
    public final String phone;
    public final String feature;
    public final String detail;
    public final String deviceModel;
    public final String deviceSn;
    public final String appVersion;
    public final String ipAddress;
    public final String createdAtStr;

    public UsageLogEntry(String userId, String nickname, String phone, String feature, String detail, String deviceModel, String deviceSn, String appVersion, String ipAddress, String createdAtStr) {
        this.userId = userId;
        this.nickname = nickname;
        this.phone = phone;
        this.feature = feature;
        this.detail = detail;
        this.deviceModel = deviceModel;
        this.deviceSn = deviceSn;
        this.appVersion = appVersion;
        this.ipAddress = ipAddress;
        this.createdAtStr = createdAtStr;
    }

    /**
     * Compares all ten fields in declaration order, so entries that differ only in createdAtStr
     * are distinct.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UsageLogEntry)) {
            return false;
        }
        UsageLogEntry usageLogEntry = (UsageLogEntry) other;
        if (!Checks.areEqual(this.userId, usageLogEntry.userId)) {
            return false;
        }
        if (!Checks.areEqual(this.nickname, usageLogEntry.nickname)) {
            return false;
        }
        if (!Checks.areEqual(this.phone, usageLogEntry.phone)) {
            return false;
        }
        if (!Checks.areEqual(this.feature, usageLogEntry.feature)) {
            return false;
        }
        if (!Checks.areEqual(this.detail, usageLogEntry.detail)) {
            return false;
        }
        if (!Checks.areEqual(this.deviceModel, usageLogEntry.deviceModel)) {
            return false;
        }
        if (!Checks.areEqual(this.deviceSn, usageLogEntry.deviceSn)) {
            return false;
        }
        if (!Checks.areEqual(this.appVersion, usageLogEntry.appVersion)) {
            return false;
        }
        if (!Checks.areEqual(this.ipAddress, usageLogEntry.ipAddress)) {
            return false;
        }
        if (Checks.areEqual(this.createdAtStr, usageLogEntry.createdAtStr)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, starting from userId and multiplying by
        // 31 at each step. userId and createdAtStr are hashed directly, so both must be non-null
        // here.
        return this.createdAtStr.hashCode() + n_2.f(this.ipAddress, n_2.f(this.appVersion, n_2.f(this.deviceSn, n_2.f(this.deviceModel, n_2.f(this.detail, n_2.f(this.feature, n_2.f(this.phone, n_2.f(this.nickname, this.userId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Lists every field in declaration order, including phone, deviceSn and ipAddress.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UsageLogEntry(userId=");
        sb.append(this.userId);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", feature=");
        sb.append(this.feature);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", deviceModel=");
        sb.append(this.deviceModel);
        sb.append(", deviceSn=");
        sb.append(this.deviceSn);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", ipAddress=");
        sb.append(this.ipAddress);
        sb.append(", createdAtStr=");
        return ai.onnxruntime.a.q(sb, this.createdAtStr, ")");
    }
}
