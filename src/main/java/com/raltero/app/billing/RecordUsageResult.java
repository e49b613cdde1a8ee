/*
 * Result of recording usage: a success flag, a needs-purchase flag, a remaining count and a reason
 * string. It carries the same three values as ConsumeResult plus the reason, but the two classes
 * are never equal to each other because equals checks for RecordUsageResult.
 */
package com.raltero.app.billing;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 用量记录结果。 */
public final class RecordUsageResult {

    public final boolean ok;

    public final boolean needsPurchase;

    public final int remaining;

    @NotNull
    public final String reason;

    /**
     * Parameter order is reason, remaining, ok, needsPurchase, the reverse of the field order, and
     * the two adjacent booleans can be swapped without a compile error.
     */
    public RecordUsageResult(@NotNull String reason, int remaining, boolean ok, boolean needsPurchase) {
        this.ok = ok;
        this.needsPurchase = needsPurchase;
        this.remaining = remaining;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordUsageResult)) {
            return false;
        }
        RecordUsageResult recordUsageResult = (RecordUsageResult) obj;
        if (ok != recordUsageResult.ok) {
            return false;
        }
        if (needsPurchase != recordUsageResult.needsPurchase) {
            return false;
        }
        if (remaining != recordUsageResult.remaining) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, recordUsageResult.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int res = Boolean.hashCode(ok);
        res = res * 31 + Boolean.hashCode(needsPurchase);
        res = res * 31 + Integer.hashCode(remaining);
        // Example: ok false, needsPurchase true, remaining 0 and reason "x" (hash 120) give ((1237
        // * 31 + 1231) * 31 + 0) * 31 + 120.
        res = res * 31 + reason.hashCode();

        return res;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        res.append("RecordUsageResult(ok=")
           .append(ok)
           .append(", needsPurchase=")
           .append(needsPurchase)
           .append(", remaining=")
           .append(remaining)
           .append(", reason=")
           .append(reason)
           .append(")");

        return res.toString();
    }
}
