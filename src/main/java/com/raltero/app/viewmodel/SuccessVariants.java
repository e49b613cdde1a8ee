/*
 * UiState2 wrapping an untyped list of variants; equality and hash use List semantics, so two
 * states with equal elements in the same order match.
 */
package com.raltero.app.viewmodel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessVariants extends UiState2 {
    public final List variants;

    public SuccessVariants(List list) {
        this.variants = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SuccessVariants) && Intrinsics.areEqual(this.variants, ((SuccessVariants) obj).variants);
    }

    public final int hashCode() {
        return this.variants.hashCode();
    }

    public final String toString() {
        return "Success(variants=" + this.variants + ")";
    }
}
