/*
 * Describes a downloadable model file: its type, file name, download URL and expected size in
 * bytes. The one constructor sets the expected MD5 to "" and the version to "1.0.0". type and
 * downloadUrl are null-checked but fileName is not. equals compares all six fields with
 * null-tolerant Intrinsics.areEqual, and hashCode calls type.hashCode() and version.hashCode()
 * directly.
 */
package com.raltero.app.engine.asr;

import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

/**
 * 模型信息
 */
public final class ModelInfo {

    /** 模型类型标识 */
    public final String type;

    /** 模型文件名 */
    public final String fileName;

    /** 下载URL */
    public final String downloadUrl;

    /** 预期文件大小（字节） */
    public final long expectedSize;

    /** 预期MD5校验值 */
    public final String expectedMd5;

    /** 版本号 */
    public final String version;

    /**
     * Every instance gets the same expectedMd5 and version, so two ModelInfo values can differ
     * only in type, file name, URL or size.
     */
    public ModelInfo(String type, String fileName, String downloadUrl, long expectedSize) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        this.type = type;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.expectedSize = expectedSize;
        this.expectedMd5 = "";
        this.version = "1.0.0";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelInfo)) {
            return false;
        }
        ModelInfo other = (ModelInfo) obj;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, other.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, other.downloadUrl)) {
            return false;
        }
        if (this.expectedSize != other.expectedSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedMd5, other.expectedMd5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with type's hash times 31, folds fileName, downloadUrl, expectedSize (through
        // longField) and expectedMd5 in with HashSteps, then adds version's hash.
        return this.version.hashCode() + HashSteps.objectField(this.expectedMd5, HashSteps.longField(this.expectedSize, HashSteps.objectField(this.downloadUrl, HashSteps.objectField(this.fileName, this.type.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelInfo(type=");
        sb.append(this.type);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(", expectedSize=");
        sb.append(this.expectedSize);
        sb.append(", expectedMd5=");
        sb.append(this.expectedMd5);
        sb.append(", version=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.version, ")");
    }
}
