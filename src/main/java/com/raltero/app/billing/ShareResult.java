/*
 * Immutable result of a share request, carrying a share code, a share URL and the promotion's id,
 * title and description. Only promotionId is required by the constructor; the other four may
 * arrive null. equals compares all five fields in order, and toString hands the last field and the
 * closing parenthesis to ToStringEnds.
 */
package com.raltero.app.billing;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import textcomparison.NullChecks;

public final class ShareResult {

    public final String shareCode;

    public final String shareUrl;

    public final String promotionId;

    public final String promotionTitle;

    public final String promotionDesc;

    public ShareResult(String shareCode, String shareUrl, String promotionId, String promotionTitle, String promotionDesc) {

        // Rejects a null promotionId before any field is assigned, so no instance holds a null
        // promotionId.
        NullChecks.checkNotNullParameter(promotionId, "promotionId");

        this.shareCode = shareCode;

        this.shareUrl = shareUrl;

        this.promotionId = promotionId;

        this.promotionTitle = promotionTitle;

        this.promotionDesc = promotionDesc;

    }

    @Override

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof ShareResult)) return false;

        ShareResult that = (ShareResult) other;

        if (!NullChecks.areEqual(this.shareCode, that.shareCode)) return false;

        if (!NullChecks.areEqual(this.shareUrl, that.shareUrl)) return false;

        if (!NullChecks.areEqual(this.promotionId, that.promotionId)) return false;

        if (!NullChecks.areEqual(this.promotionTitle, that.promotionTitle)) return false;

        return NullChecks.areEqual(this.promotionDesc, that.promotionDesc);

    }

    @Override

    public int hashCode() {

        // shareCode here and promotionDesc at the end are dereferenced directly, so hashing needs
        // both to be non-null even though the constructor accepts null for them.
        int n = this.shareCode.hashCode() * 31;

        n = HashSteps.objectField(this.shareUrl, n, 31);

        n = HashSteps.objectField(this.promotionId, n, 31);

        n = HashSteps.objectField(this.promotionTitle, n, 31);

        return this.promotionDesc.hashCode() + n;

    }

    @Override

    public String toString() {

        return ToStringEnds.endWith(new StringBuilder("ShareResult(shareCode=").append(this.shareCode).append(", shareUrl=")
                .append(this.shareUrl).append(", promotionId=").append(this.promotionId).append(", promotionTitle=")
                .append(this.promotionTitle).append(", promotionDesc="), this.promotionDesc, ")");

    }

}
