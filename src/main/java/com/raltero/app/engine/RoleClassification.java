/*
 * Immutable pair of a role name and the confidence of that classification, with value-based equals
 * and hashCode.
 */
package com.raltero.app.engine;

import intrinsics.Checks;

/**
 * 角色分类结果
 */
public final class RoleClassification {
    public final String role;
    public final float confidence;

    public RoleClassification(String role, float confidence) {
        this.role = role;
        this.confidence = confidence;
    }

    @Override
    public String toString() {
        return "RoleClassification(" +
            "role=" + role +
            ", confidence=" + confidence +
        ")";
    }

    @Override
    public int hashCode() {
        int result = role.hashCode();
        // floatToIntBits matches the Float.compare used in equals: both treat NaN as one value and
        // keep 0.0f apart from -0.0f, so equal objects hash alike.
        result = result * 31 + Float.floatToIntBits(confidence);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RoleClassification)) return false;
        RoleClassification that = (RoleClassification) other;
        if (!Checks.areEqual(this.role, that.role)) return false;
        if (Float.compare(this.confidence, that.confidence) != 0) return false;
        return true;
    }
}
