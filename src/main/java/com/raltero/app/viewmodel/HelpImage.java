/*
 * Immutable value holding a help image as an optional id, base64 text and a preview URI, with
 * equality, hashing and text form built from all three fields.
 */
package com.raltero.app.viewmodel;

import intrinsics.NullChecks;

public final class HelpImage {
    public final String id;
    public final String base64;
    public final String previewUri;

    public HelpImage(String id, String base64, String previewUri) {
        // Only id is left unchecked, so it is the one field that may be null.
        NullChecks.checkNotNullParameter(base64, "base64");
        NullChecks.checkNotNullParameter(previewUri, "previewUri");
        this.id = id;
        this.base64 = base64;
        this.previewUri = previewUri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpImage)) {
            return false;
        }
        HelpImage other = (HelpImage) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!NullChecks.areEqual(this.id, other.id)) {
            return false;
        }
        if (!NullChecks.areEqual(this.base64, other.base64)) {
            return false;
        }
        if (!NullChecks.areEqual(this.previewUri, other.previewUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null id contributes 0, so with id null the running value starts at 0 before base64 is
        // mixed in.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        int mixed = com.raltero.app.util.HashSteps.objectField(this.base64, result, 31);
        return this.previewUri.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("HelpImage(id=").append(this.id).append(", base64=").append(this.base64)
                .append(", previewUri="), this.previewUri, ")");
    }
}
