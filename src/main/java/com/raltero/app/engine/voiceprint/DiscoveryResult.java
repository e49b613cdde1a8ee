/*
 * Carries four counts from a voiceprint discovery pass: sessions scanned, new entries discovered,
 * matches to existing ones and skipped sessions. The class is a value holder whose equals,
 * hashCode and toString each use all four ints, and no method checks their ranges or how they
 * relate to each other.
 */
package com.raltero.app.engine.voiceprint;

import com.raltero.app.util.HashSteps;

public final class DiscoveryResult {
    public final int matchedExisting;
    public final int newDiscovered;
    public final int skippedSessions;
    public final int totalScanned;

    /**
     * Arguments come in the order scanned, new, matched, skipped, which differs from the field
     * declarations. All four are plain ints, so a swapped pair compiles and passes silently; for
     * example, new DiscoveryResult(10, 3, 5, 2) stores newDiscovered=3 and matchedExisting=5.
     */
    public DiscoveryResult(int totalScanned, int newDiscovered, int matchedExisting, int skippedSessions) {
        this.totalScanned = totalScanned;
        this.newDiscovered = newDiscovered;
        this.matchedExisting = matchedExisting;
        this.skippedSessions = skippedSessions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoveryResult)) {
            return false;
        }
        DiscoveryResult discoveryResult = (DiscoveryResult) obj;
        if (this.totalScanned != discoveryResult.totalScanned) {
            return false;
        }
        if (this.newDiscovered != discoveryResult.newDiscovered) {
            return false;
        }
        if (this.matchedExisting != discoveryResult.matchedExisting) {
            return false;
        }
        return this.skippedSessions == discoveryResult.skippedSessions;
    }

    @Override
    public final int hashCode() {
        return java.lang.Integer.hashCode(this.skippedSessions) + HashSteps.intField(this.matchedExisting, HashSteps.intField(this.newDiscovered, java.lang.Integer.hashCode(this.totalScanned) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscoveryResult(totalScanned=");
        sb.append(this.totalScanned);
        sb.append(", newDiscovered=");
        sb.append(this.newDiscovered);
        sb.append(", matchedExisting=");
        sb.append(this.matchedExisting);
        sb.append(", skippedSessions=");
        return com.raltero.app.util.ToStringEnds.endWithInt(sb, this.skippedSessions, ")");
    }
}
