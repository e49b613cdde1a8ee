/*
 * Holds four status strings for join requests; the private constructor leaves INSTANCE as the only
 * object of this class.
 */
package com.raltero.app.data;

public final class JoinRequestStatus {
    public static final String APPROVED = "approved";
    public static final String CANCELLED = "cancelled";
    public static final int $stable = 0;
    public static final JoinRequestStatus INSTANCE = new JoinRequestStatus();
    public static final String PENDING = "pending";
    public static final String REJECTED = "rejected";

    private JoinRequestStatus() {}
}
