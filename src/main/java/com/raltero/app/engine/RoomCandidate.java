package com.raltero.app.engine;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import java.util.Objects;

/**
 * Every field takes part in equality, so the same name with a different score or sessionCount is a
 * different candidate.
 */
public final class RoomCandidate {
    public final String name;
    public final float score;
    public final boolean isMe;
    public final boolean isConfirmed;
    public final int sessionCount;

    public RoomCandidate(String name, float score, boolean isMe, boolean isConfirmed, int sessionCount) {
        super();
        this.name = name;
        this.score = score;
        this.isMe = isMe;
        this.isConfirmed = isConfirmed;
        this.sessionCount = sessionCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RoomCandidate)) {
            return false;
        }
        RoomCandidate other = (RoomCandidate) o;
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==, which
        // keeps equals a proper equivalence.
        if (Float.compare(score, other.score) != 0) {
            return false;
        }
        if (isMe != other.isMe) {
            return false;
        }
        if (isConfirmed != other.isConfirmed) {
            return false;
        }
        return sessionCount == other.sessionCount;
    }

    @Override
    public int hashCode() {
        // Requires name non-null, though equals accepts null.
        int result = name.hashCode() * 31;
        result = n_2.b(score, result, 31);
        result = n_2.g(isMe, result, 31);
        result = n_2.g(isConfirmed, result, 31);
        return Integer.hashCode(sessionCount) + result;
    }

    @Override
    public String toString() {
        return a.n(new StringBuilder("RoomCandidate(name=").append(name).append(", score=").append(score)
                .append(", isMe=").append(isMe).append(", isConfirmed=").append(isConfirmed).append(", sessionCount="), sessionCount, ")");
    }
}
