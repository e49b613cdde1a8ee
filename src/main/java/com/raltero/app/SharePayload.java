/*
 * Immutable value describing one incoming share: its kind, a required MIME type, and an optional
 * Uri, link, text and source name, with equality, hashing and text form covering all six fields.
 */
package com.raltero.app;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class SharePayload {
    public final ShareIntentBus.ShareKind kind;
    public final String link;
    public final String mimeType;
    public final String sourceName;
    public final String text;
    public final Uri uri;

    /**
     * kind and mimeType are checked and a null throws; the other four may be null, so a payload
     * can carry only a Uri, only a link or only text.
     */
    public SharePayload(ShareIntentBus.ShareKind kind, Uri uri, String link, String text, String mimeType, String sourceName) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.kind = kind;
        this.uri = uri;
        this.link = link;
        this.text = text;
        this.mimeType = mimeType;
        this.sourceName = sourceName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharePayload)) {
            return false;
        }
        SharePayload sharePayload = (SharePayload) obj;
        // kind is compared by reference, while every other field uses null-tolerant equality.
        if (this.kind != sharePayload.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, sharePayload.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, sharePayload.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, sharePayload.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, sharePayload.mimeType)) {
            return false;
        }
        return Intrinsics.areEqual(this.sourceName, sharePayload.sourceName);
    }

    /**
     * Chains the fields in the order equals compares them, with factor 31; each null optional
     * field adds 0, and mimeType goes through HashSteps without a null check because the
     * constructor rejects null.
     */
    public final int hashCode() {
        int hashCode = this.kind.hashCode() * 31;
        Uri uri = this.uri;
        int hashCode2 = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        String link = this.link;
        int hashCode3 = (hashCode2 + (link == null ? 0 : link.hashCode())) * 31;
        String text = this.text;
        int hash = com.raltero.app.util.HashSteps.objectField(this.mimeType, (hashCode3 + (text == null ? 0 : text.hashCode())) * 31, 31);
        String sourceName = this.sourceName;
        return hash + (sourceName != null ? sourceName.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SharePayload(kind=");
        sb.append(this.kind);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", sourceName=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.sourceName, ")");
    }
}
