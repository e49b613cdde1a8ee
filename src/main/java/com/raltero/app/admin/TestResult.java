/*
 * Holds the outcome of a test: a success flag, a message and a latency in milliseconds. equals,
 * hashCode and toString are value-based over all three.
 */
package com.raltero.app.admin;

import com.raltero.app.util.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class TestResult {

    public final boolean success;

    public final String message;

    public final long latencyMs;

    /**
     * Shorthand for a failure: success is false and latency is 0, so only the message carries
     * information.
     */
    public TestResult(String message) {
        this(message, 0L, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestResult)) {
            return false;
        }
        TestResult testResult = (TestResult) other;
        return this.success == testResult.success && Intrinsics.areEqual(this.message, testResult.message) && this.latencyMs == testResult.latencyMs;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.latencyMs) + HashSteps.objectField(this.message, Boolean.hashCode(this.success) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TestResult(success=");
        sb.append(this.success);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", latencyMs=");
        return com.raltero.app.util.ToStringEnds.endWithLong(sb, this.latencyMs, ")");
    }

    /**
     * Arguments arrive as message, latency, success, which is not field order, so callers must
     * place the boolean last. message must be non-null, while the one-argument form supplies the
     * other two.
     */
    public TestResult(String message, long latencyMs, boolean success) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.message = message;
        this.latencyMs = latencyMs;
    }
}
