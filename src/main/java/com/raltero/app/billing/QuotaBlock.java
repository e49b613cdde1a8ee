/*
 * Display item that ties a quota type to a feature id and a label, all three non-null strings
 * stored as given. equals and hashCode use all three, so two blocks for the same quota type and
 * feature with different labels count as different.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 配额展示项。 */
public final class QuotaBlock {

    @NotNull
    public final String quotaType;

    @NotNull
    public final String featureId;

    @NotNull
    public final String label;

    public QuotaBlock(@NotNull String quotaType, @NotNull String featureId, @NotNull String label) {
        this.quotaType = quotaType;
        this.featureId = featureId;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuotaBlock)) {
            return false;
        }
        QuotaBlock quotaBlock = (QuotaBlock) obj;
        if (!Intrinsics.areEqual(quotaType, quotaBlock.quotaType)) {
            return false;
        }
        if (!Intrinsics.areEqual(featureId, quotaBlock.featureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, quotaBlock.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: "a", "b" and "c" give (97 * 31 + 98) * 31 + 99 = 96354.
        int result = quotaType.hashCode();
        result = result * 31 + featureId.hashCode();
        result = result * 31 + label.hashCode();

        return result;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        // Output looks like QuotaBlock(quotaType=a, featureId=b, label=c).
        res.append("QuotaBlock(quotaType=")
           .append(quotaType)
           .append(", featureId=")
           .append(featureId)
           .append(", label=")
           .append(label)
           .append(")");

        return res.toString();
    }
}
