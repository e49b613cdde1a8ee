package com.raltero.app.update;

import support.Checks;

public final class VersionInfo {
    public final String updateLog;
    public final String md5;
    public final String latestVersion;
    public final String downloadUrl;
    public final long fileSize;
    public final int latestCode;
    public final boolean forceUpdate;

    public VersionInfo(String latestVersion, int latestCode, String downloadUrl, boolean forceUpdate, String updateLog, long fileSize, String md5) {
        this.latestVersion = latestVersion;
        this.latestCode = latestCode;
        this.downloadUrl = downloadUrl;
        this.forceUpdate = forceUpdate;
        this.updateLog = updateLog;
        this.fileSize = fileSize;
        this.md5 = md5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VersionInfo)) return false;
        VersionInfo other = (VersionInfo) obj;
        return Checks.areEqual(latestVersion, other.latestVersion)
                && latestCode == other.latestCode
                && Checks.areEqual(downloadUrl, other.downloadUrl)
                && forceUpdate == other.forceUpdate
                && Checks.areEqual(updateLog, other.updateLog)
                && fileSize == other.fileSize
                && Checks.areEqual(md5, other.md5);
    }

    @Override
    public int hashCode() {
        int result = latestVersion.hashCode();
        result = 31 * result + latestCode;
        result = 31 * result + downloadUrl.hashCode();
        result = 31 * result + Boolean.hashCode(forceUpdate);
        result = 31 * result + updateLog.hashCode();
        result = 31 * result + Long.hashCode(fileSize);
        result = 31 * result + md5.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VersionInfo(latestVersion=");
        sb.append(this.latestVersion);
        sb.append(", latestCode=");
        sb.append(this.latestCode);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", forceUpdate=");
        sb.append(this.forceUpdate);
        sb.append(", updateLog=");
        sb.append(this.updateLog);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", md5=");
        return ai.onnxruntime.a.q(sb, this.md5, ")");
    }
}
