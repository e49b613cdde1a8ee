/*
 * Immutable outcome of a subscribe call: a payment URL, whether payment is still needed, an
 * optional subscription id, an order id, three cent amounts and an expiry string. The constructor
 * rejects null for paymentUrl, orderId and expiresAt, which lets hashCode dereference those three
 * directly. subscriptionId alone is hashed with an explicit null check. equals and hashCode both
 * walk all eight fields in declaration order.
 */
package com.raltero.app.billing;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import textcomparison.NullChecks;

public final class SubscribeResult {

    public final String paymentUrl;

    public final boolean needPayment;

    public final String subscriptionId;

    public final String orderId;

    /**
     * Amounts are whole cents in int fields; the constructor stores totalPriceCents, discountCents
     * and payAmountCents as given, without checking any relation among them.
     */
    public final int totalPriceCents;

    public final int discountCents;

    public final int payAmountCents;

    /**
     * Kept as a String and never parsed here, so its format is whatever the caller supplied.
     */
    public final String expiresAt;

    public SubscribeResult(String paymentUrl, boolean needPayment, String subscriptionId, String orderId, int totalPriceCents, int discountCents, int payAmountCents, String expiresAt) {

        NullChecks.checkNotNullParameter(paymentUrl, "paymentUrl");

        NullChecks.checkNotNullParameter(orderId, "orderId");

        NullChecks.checkNotNullParameter(expiresAt, "expiresAt");

        this.paymentUrl = paymentUrl;

        this.needPayment = needPayment;

        this.subscriptionId = subscriptionId;

        this.orderId = orderId;

        this.totalPriceCents = totalPriceCents;

        this.discountCents = discountCents;

        this.payAmountCents = payAmountCents;

        this.expiresAt = expiresAt;

    }

    @Override

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof SubscribeResult)) return false;

        SubscribeResult that = (SubscribeResult) other;

        if (!NullChecks.areEqual(this.paymentUrl, that.paymentUrl)) return false;

        if (this.needPayment != that.needPayment) return false;

        if (!NullChecks.areEqual(this.subscriptionId, that.subscriptionId)) return false;

        if (!NullChecks.areEqual(this.orderId, that.orderId)) return false;

        if (this.totalPriceCents != that.totalPriceCents) return false;

        if (this.discountCents != that.discountCents) return false;

        if (this.payAmountCents != that.payAmountCents) return false;

        return NullChecks.areEqual(this.expiresAt, that.expiresAt);

    }

    @Override

    public int hashCode() {

        int n = this.paymentUrl.hashCode() * 31;

        n = HashSteps.booleanField(this.needPayment, n, 31);

        // subscriptionId is the one nullable field in the hash, so a null contributes 0 before the
        // running value is multiplied by 31. Example: with n = 10 and a null subscriptionId, n
        // becomes (10 + 0) * 31 = 310.
        n = (n + (this.subscriptionId == null ? 0 : this.subscriptionId.hashCode())) * 31;

        n = HashSteps.objectField(this.orderId, n, 31);

        n = HashSteps.intField(this.totalPriceCents, n, 31);

        n = HashSteps.intField(this.discountCents, n, 31);

        n = HashSteps.intField(this.payAmountCents, n, 31);

        return this.expiresAt.hashCode() + n;

    }

    @Override

    public String toString() {

        return ToStringEnds.endWith(new StringBuilder("SubscribeResult(paymentUrl=").append(this.paymentUrl).append(", needPayment=")
                .append(this.needPayment).append(", subscriptionId=").append(this.subscriptionId).append(", orderId=")
                .append(this.orderId).append(", totalPriceCents=").append(this.totalPriceCents)
                .append(", discountCents=").append(this.discountCents).append(", payAmountCents=")
                .append(this.payAmountCents).append(", expiresAt="), this.expiresAt, ")");

    }

}
