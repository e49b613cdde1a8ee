/*
 * Immutable outcome of a download save: a success flag, a path for display, and an optional
 * content Uri, File or error text, with equality, hashing and text form covering all five fields.
 */
package com.raltero.app;

import android.net.Uri;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSaveResult {
    public final File file;
    public final String error;
    public final String displayPath;
    public final boolean success;
    public final Uri uri;

    /**
     * Mask bit 4 nulls uri, bit 8 nulls file and bit 16 nulls error. DownloadSaver passes 12 on
     * failure, keeping only error; 24 after a MediaStore save, keeping only uri; and 20 after a
     * legacy save, keeping only file.
     */
    public DownloadSaveResult(boolean success, String displayPath, Uri uri, File file, String error, int mask) {
        uri = (mask & 4) != 0 ? null : uri;
        file = (mask & 8) != 0 ? null : file;
        error = (mask & 16) != 0 ? null : error;
        // displayPath is required and a null throws, while the three masked fields may stay null.
        Intrinsics.checkNotNullParameter(displayPath, "displayPath");
        this.success = success;
        this.displayPath = displayPath;
        this.uri = uri;
        this.file = file;
        this.error = error;
    }

    public final String getDisplayPath() {
        return this.displayPath;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadSaveResult)) {
            return false;
        }
        DownloadSaveResult downloadSaveResult = (DownloadSaveResult) obj;
        if (this.success != downloadSaveResult.success) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayPath, downloadSaveResult.displayPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, downloadSaveResult.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, downloadSaveResult.file)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, downloadSaveResult.error);
    }

    /**
     * Combines the fields in the order equals compares them, multiplying by 31 between steps; a
     * null uri, file or error adds 0, so values that are equal under equals also hash equal.
     */
    public final int hashCode() {
        int hash = com.raltero.app.util.HashSteps.objectField(this.displayPath, java.lang.Boolean.hashCode(this.success) * 31, 31);
        Uri uri = this.uri;
        int hashCode = (hash + (uri == null ? 0 : uri.hashCode())) * 31;
        File file = this.file;
        int hashCode2 = (hashCode + (file == null ? 0 : file.hashCode())) * 31;
        String error = this.error;
        return hashCode2 + (error != null ? error.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadSaveResult(success=");
        sb.append(this.success);
        sb.append(", displayPath=");
        sb.append(this.displayPath);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", error=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.error, ")");
    }
}
