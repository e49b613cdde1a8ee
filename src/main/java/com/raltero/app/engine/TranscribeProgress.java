/*
 * Immutable progress snapshot for transcription: a phase label, current and total counts, and a
 * message. It is compared and hashed over all four fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

public final class TranscribeProgress {
    public final int current;
    public final String message;
    public final String phase;
    public final int total;

    /**
     * current and total are stored without checks: nothing ensures current ≤ total or total > 0.
     * Callers that compute a fraction must handle a zero total themselves.
     */
    public TranscribeProgress(String phase, int current, int total, String message) {
        Checks.checkNotNullParameter(message, "message");
        this.phase = phase;
        this.current = current;
        this.total = total;
        this.message = message;
    }

    @Override
    public final String toString() {
        return ToStringEnds.endWith(new StringBuilder("TranscribeProgress(phase=").append(this.phase).append(", current=")
                .append(this.current).append(", total=").append(this.total).append(", message="), this.message, ")");
    }

    @Override
    public final int hashCode() {
        // The chain folds phase, then current and total through the int helper, and adds the
        // message hash last.
        int phaseHash = this.phase.hashCode() * 31;
        int currentHash = HashSteps.intField(this.current, phaseHash, 31);
        int totalHash = HashSteps.intField(this.total, currentHash, 31);
        return this.message.hashCode() + totalHash;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits. Otherwise the type and all four fields must match.
        return this == other || (( other instanceof TranscribeProgress) && Checks.areEqual(this.phase, ((TranscribeProgress) other).phase) && this.current == ((TranscribeProgress) other).current && this.total == ((TranscribeProgress) other).total && Checks.areEqual(this.message, ((TranscribeProgress) other).message));
    }
}
