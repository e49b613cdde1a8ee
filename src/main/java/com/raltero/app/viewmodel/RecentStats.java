/*
 * Immutable value holding six integer counts, with field-by-field equality, hashing and a text
 * form listing each field.
 */
package com.raltero.app.viewmodel;

import com.raltero.app.util.HashSteps;

public final class RecentStats {
    public final int communication;
    public final int photo;
    public final int audio;
    public final int document;
    public final int practice;
    /**
     * Stored exactly as passed; it is not derived from the other five counts.
     */
    public final int total;

    /**
     * Every count starts at zero.
     */
    public RecentStats() {
        this(0, 0, 0, 0, 0, 0);
    }

    public RecentStats(int communication, int photo, int audio, int document, int practice, int total) {
        this.communication = communication;
        this.photo = photo;
        this.audio = audio;
        this.document = document;
        this.practice = practice;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentStats)) {
            return false;
        }
        RecentStats recentStats = (RecentStats) other;
        // Fields are compared in declaration order and the first mismatch returns false; a value
        // of another type never equals this one.
        if (this.communication != recentStats.communication) {
            return false;
        }
        if (this.photo != recentStats.photo) {
            return false;
        }
        if (this.audio != recentStats.audio) {
            return false;
        }
        if (this.document != recentStats.document) {
            return false;
        }
        if (this.practice != recentStats.practice) {
            return false;
        }
        if (this.total != recentStats.total) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All six fields feed the hash, so equal instances always hash equally: communication's
        // hash times 31 seeds a chain through photo, audio, document and practice, each step using
        // multiplier 31, and total's hash is added last.
        return Integer.hashCode(this.total) + HashSteps.intField(this.practice, HashSteps.intField(this.document, HashSteps.intField(this.audio, HashSteps.intField(this.photo, Integer.hashCode(this.communication) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecentStats(communication=");
        sb.append(this.communication);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(", document=");
        sb.append(this.document);
        sb.append(", practice=");
        sb.append(this.practice);
        sb.append(", total=");
        // The total and the closing parenthesis are appended by the helper, which returns the
        // finished text.
        return com.raltero.app.util.ToStringEnds.endWithInt(sb, this.total, ")");
    }
}
