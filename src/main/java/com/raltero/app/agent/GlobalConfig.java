/*
 * Immutable settings value holding three notification switches and a quiet-hours start and end,
 * kept as plain strings. equals, hashCode and toString cover the same five fields, so configs with
 * identical settings compare equal and hash alike.
 */
package com.raltero.app.agent;

import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalConfig {
    public final String quietHoursEnd;
    public final String quietHoursStart;
    public final boolean soundEnabled;
    public final boolean vibrationEnabled;
    public final boolean notificationsEnabled;

    /**
     * Parameters come in a different order from the field declarations. Only the two strings are
     * null-checked, and their contents are not parsed or validated here.
     */
    public GlobalConfig(String quietHoursStart, String quietHoursEnd, boolean notificationsEnabled, boolean soundEnabled, boolean vibrationEnabled) {
        Intrinsics.checkNotNullParameter(quietHoursStart, "quietHoursStart");
        Intrinsics.checkNotNullParameter(quietHoursEnd, "quietHoursEnd");
        this.notificationsEnabled = notificationsEnabled;
        this.soundEnabled = soundEnabled;
        this.vibrationEnabled = vibrationEnabled;
        this.quietHoursStart = quietHoursStart;
        this.quietHoursEnd = quietHoursEnd;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlobalConfig)) {
            return false;
        }
        GlobalConfig globalConfig = (GlobalConfig) obj;
        // The cheap boolean comparisons run before the string comparisons.
        if (this.notificationsEnabled != globalConfig.notificationsEnabled) {
            return false;
        }
        if (this.soundEnabled != globalConfig.soundEnabled) {
            return false;
        }
        if (this.vibrationEnabled != globalConfig.vibrationEnabled) {
            return false;
        }
        if (Intrinsics.areEqual(this.quietHoursStart, globalConfig.quietHoursStart) && Intrinsics.areEqual(this.quietHoursEnd, globalConfig.quietHoursEnd)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from notificationsEnabled, folds the other switches and quietHoursStart through
        // HashSteps, then adds quietHoursEnd's hash, following the order in which equals checks
        // them.
        int hash = HashSteps.objectField(this.quietHoursStart, HashSteps.booleanField(this.vibrationEnabled, HashSteps.booleanField(this.soundEnabled, Boolean.hashCode(this.notificationsEnabled) * 31, 31), 31), 31);
        return this.quietHoursEnd.hashCode() + hash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GlobalConfig(notificationsEnabled=");
        sb.append(this.notificationsEnabled);
        sb.append(", soundEnabled=");
        sb.append(this.soundEnabled);
        sb.append(", vibrationEnabled=");
        sb.append(this.vibrationEnabled);
        sb.append(", quietHoursStart=");
        sb.append(this.quietHoursStart);
        sb.append(", quietHoursEnd=");
        // The last field and the closing text are handed to ToStringEnds, which returns the
        // finished string.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.quietHoursEnd, ")");
    }
}
