/*
 * Result of a consume call: a success flag, a needs-purchase flag and a remaining count. The three
 * values are stored independently, and nothing here ties needsPurchase to ok or to remaining.
 */
package com.raltero.app.billing;

import org.jetbrains.annotations.NotNull;

/** 消耗结果。 */
public final class ConsumeResult {

    public final boolean ok;

    public final boolean needsPurchase;

    public final int remaining;

    /**
     * Arguments come in the order remaining, ok, needsPurchase, which differs from the field
     * order; the two boolean arguments can be swapped without a compile error.
     */
    public ConsumeResult(int remaining, boolean ok, boolean needsPurchase) {
        this.ok = ok;
        this.needsPurchase = needsPurchase;
        this.remaining = remaining;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumeResult)) {
            return false;
        }
        ConsumeResult consumeResult = (ConsumeResult) obj;
        if (ok != consumeResult.ok) {
            return false;
        }
        if (needsPurchase != consumeResult.needsPurchase) {
            return false;
        }
        if (remaining != consumeResult.remaining) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: ok true, needsPurchase false and remaining 5 give (1231 * 31 + 1237) * 31 + 5 =
        // 1221343.
        int res = Boolean.hashCode(ok);
        res = res * 31 + Boolean.hashCode(needsPurchase);
        res = res * 31 + Integer.hashCode(remaining);

        return res;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder res = new StringBuilder();

        res.append("ConsumeResult(ok=")
           .append(ok)
           .append(", needsPurchase=")
           .append(needsPurchase)
           .append(", remaining=")
           .append(remaining)
           .append(")");

        return res.toString();
    }
}
