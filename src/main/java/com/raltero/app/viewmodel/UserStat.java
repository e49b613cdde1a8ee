package com.raltero.app.viewmodel;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-user usage figures. Equality and hashing cover all nine fields, so any changed counter makes
 * two stats for one userId unequal.
 */
public final class UserStat {
    public final String userId;
    public final String nickname;
    public final String phone;
    public final String memberLevel;
    public final String lastLoginAtStr;
    public final int loginCount;
    public final int ttsPlaybackSeconds;
    public final int totalCommDuration;
    public final int sessionCount;

    /**
     * Nothing is null-checked here. Counters are plain ints taken as given with no range check, so
     * negative values are kept.
     */
    public UserStat(String userId, String nickname, String phone, String memberLevel, String lastLoginAtStr, int loginCount, int ttsPlaybackSeconds, int totalCommDuration, int sessionCount) {
        this.userId = userId;
        this.nickname = nickname;
        this.phone = phone;
        this.memberLevel = memberLevel;
        this.lastLoginAtStr = lastLoginAtStr;
        this.loginCount = loginCount;
        this.ttsPlaybackSeconds = ttsPlaybackSeconds;
        this.totalCommDuration = totalCommDuration;
        this.sessionCount = sessionCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserStat)) {
            return false;
        }
        UserStat userStat = (UserStat) other;
        return Intrinsics.areEqual(this.userId, userStat.userId) && Intrinsics.areEqual(this.nickname, userStat.nickname) && Intrinsics.areEqual(this.phone, userStat.phone) && Intrinsics.areEqual(this.memberLevel, userStat.memberLevel) && Intrinsics.areEqual(this.lastLoginAtStr, userStat.lastLoginAtStr) && this.loginCount == userStat.loginCount && this.ttsPlaybackSeconds == userStat.ttsPlaybackSeconds && this.totalCommDuration == userStat.totalCommDuration && this.sessionCount == userStat.sessionCount;
    }

    @Override
    public final int hashCode() {
        // Any field hashed here must also be compared in equals, or equal values could hash
        // differently. Add new fields to both.
        return Integer.hashCode(this.sessionCount) + n_2.c(this.totalCommDuration, n_2.c(this.ttsPlaybackSeconds, n_2.c(this.loginCount, n_2.f(this.lastLoginAtStr, n_2.f(this.memberLevel, n_2.f(this.phone, n_2.f(this.nickname, this.userId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // phone and nickname are written out verbatim, so anything that logs this value logs them
        // too.
        StringBuilder sb = new StringBuilder("UserStat(userId=");
        sb.append(this.userId);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", memberLevel=");
        sb.append(this.memberLevel);
        sb.append(", lastLoginAtStr=");
        sb.append(this.lastLoginAtStr);
        sb.append(", loginCount=");
        sb.append(this.loginCount);
        sb.append(", ttsPlaybackSeconds=");
        sb.append(this.ttsPlaybackSeconds);
        sb.append(", totalCommDuration=");
        sb.append(this.totalCommDuration);
        sb.append(", sessionCount=");
        return a.n(sb, this.sessionCount, ")");
    }
}
