/*
 * Describes a model version in the shape Gson maps from JSON. type and version use their own
 * names, while the download URL, MD5 and size use the snake_case keys given by @SerializedName.
 * The three annotated fields are private and the class declares no accessors for them. When Gson
 * builds an instance without a no-argument constructor, by default it sets fields directly, so the
 * constructor's null checks do not run there.
 */
package com.raltero.app.engine.asr;

import com.raltero.app.util.HashSteps;
import com.raltero.app.util.StringSteps;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ModelVersion {
    public final String type;
    public final String version;
    /**
     * Gson reads and writes this under the JSON key download_url; renaming the Java field keeps
     * that key unchanged.
     */
    @SerializedName("download_url")
    private final String downloadUrl;
    @SerializedName("expected_md5")
    private final String expectedMd5;
    /**
     * Read from expected_size; when Gson fills the object and the key is absent, the field stays
     * at the long default 0.
     */
    @SerializedName("expected_size")
    private final long expectedSize;

    /**
     * All four strings must be non-null; expectedSize has no range check, so 0 or a negative size
     * is accepted.
     */
    public ModelVersion(String type, String version, String downloadUrl, String expectedMd5, long expectedSize) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(expectedMd5, "expectedMd5");
        this.type = type;
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.expectedMd5 = expectedMd5;
        this.expectedSize = expectedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelVersion)) {
            return false;
        }
        ModelVersion other = (ModelVersion) obj;
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, other.downloadUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expectedMd5, other.expectedMd5)) {
            return false;
        }
        if (this.expectedSize != other.expectedSize) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three later strings through HashSteps, seeded by type's hash times 31, then
        // adds Long.hashCode(expectedSize) last; a size of 1024 contributes exactly 1024.
        return Long.hashCode(this.expectedSize) + HashSteps.objectField(this.expectedMd5, HashSteps.objectField(this.downloadUrl, HashSteps.objectField(this.version, this.type.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Copies the private fields to locals, then passes version, the downloadUrl label, the URL
        // and the expectedMd5 label to StringSteps.appendParts before appending the MD5 and the
        // size directly.
        String downloadUrl = this.downloadUrl;
        String expectedMd5 = this.expectedMd5;
        long expectedSize = this.expectedSize;
        StringBuilder sb = new StringBuilder("ModelVersion(type=");
        sb.append(this.type);
        sb.append(", version=");
        StringSteps.appendParts(sb, this.version, ", downloadUrl=", downloadUrl, ", expectedMd5=");
        sb.append(expectedMd5);
        sb.append(", expectedSize=");
        sb.append(expectedSize);
        sb.append(")");
        return sb.toString();
    }
}
