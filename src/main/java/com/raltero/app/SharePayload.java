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
     * Only kind and mimeType go through the argument check; uri, link, text and sourceName may be
     * null, and equals and hashCode accept nulls for them.
     */
    public SharePayload(ShareIntentBus.ShareKind shareIntentBus$ShareKind, Uri uri, String str, String str2, String str3, String str4) {
        Intrinsics.checkNotNullParameter(shareIntentBus$ShareKind, "kind");
        Intrinsics.checkNotNullParameter(str3, "mimeType");
        this.kind = shareIntentBus$ShareKind;
        this.uri = uri;
        this.link = str;
        this.text = str2;
        this.mimeType = str3;
        this.sourceName = str4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharePayload)) {
            return false;
        }
        SharePayload sharePayload = (SharePayload) obj;
        // Enum constants are singletons, so reference comparison is enough.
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
     * Enum hashCode is identity-based, so this hash differs between process runs and must not be
     * stored.
     */
    public final int hashCode() {
        int hashCode = this.kind.hashCode() * 31;
        Uri uri = this.uri;
        int hashCode2 = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        String str = this.link;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.text;
        int f = com.raltero.app.util.HashSteps.objectField(this.mimeType, (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31, 31);
        String str3 = this.sourceName;
        return f + (str3 != null ? str3.hashCode() : 0);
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
