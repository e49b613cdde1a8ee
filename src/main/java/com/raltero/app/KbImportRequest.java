/*
 * Immutable value holding a required Uri and MIME type and an optional file name, with equality,
 * hashing and text form covering all three fields.
 */
package com.raltero.app;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class KbImportRequest {
    public final String fileName;
    public final String mimeType;
    public final Uri uri;

    /**
     * uri and mimeType are checked and a null throws; fileName may be null.
     */
    public KbImportRequest(Uri uri, String mimeType, String fileName) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.uri = uri;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KbImportRequest)) {
            return false;
        }
        KbImportRequest kbImportRequest = (KbImportRequest) obj;
        if (!Intrinsics.areEqual(this.uri, kbImportRequest.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, kbImportRequest.mimeType)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileName, kbImportRequest.fileName);
    }

    public final int hashCode() {
        // Starts from the uri hash times 31, folds in mimeType, then adds the file-name hash or 0
        // when it is null, covering the same fields equals compares.
        int hash = com.raltero.app.util.HashSteps.objectField(this.mimeType, this.uri.hashCode() * 31, 31);
        String fileName = this.fileName;
        return hash + (fileName == null ? 0 : fileName.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("KbImportRequest(uri=");
        sb.append(this.uri);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", fileName=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.fileName, ")");
    }
}
