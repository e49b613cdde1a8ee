package com.raltero.app.update;

import support.Checks;

public final class CheckResult {
    public final VersionInfo versionInfo;
    public final boolean hasUpdate;
    public final String error;

    public CheckResult(boolean hasUpdate, VersionInfo versionInfo, String error) {
        this.versionInfo = versionInfo;
        this.hasUpdate = hasUpdate;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CheckResult)) return false;
        CheckResult other = (CheckResult) obj;
        return hasUpdate == other.hasUpdate
                && Checks.areEqual(versionInfo, other.versionInfo)
                && Checks.areEqual(error, other.error);
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(hasUpdate);
        result = 31 * result + (versionInfo != null ? versionInfo.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CheckResult(hasUpdate=");
        sb.append(this.hasUpdate);
        sb.append(", versionInfo=");
        sb.append(this.versionInfo);
        sb.append(", error=");
        return ai.onnxruntime.a.q(sb, this.error, ")");
    }
}
