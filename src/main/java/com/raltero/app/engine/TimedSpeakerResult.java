/*
 * Value pairing a speaker id with an audio offset in milliseconds, with equality and hashing over
 * both fields.
 */
package com.raltero.app.engine;

public final class TimedSpeakerResult {
    public final int speakerId;
    public final long audioOffsetMs;

    public TimedSpeakerResult(int speakerId, long audioOffsetMs) {
        this.speakerId = speakerId;
        this.audioOffsetMs = audioOffsetMs;
    }

    @Override
    public final String toString() {
        return "TimedSpeakerResult(speakerId=" + this.speakerId + ", audioOffsetMs=" + this.audioOffsetMs + ")";
    }

    @Override
    public final int hashCode() {
        // Only the speaker id is multiplied, so distinct pairs can collide. For example, (1, 0)
        // gives 31 + 0 = 31, and (0, 31) gives 0 + 31 = 31.
        int speakerHash = Integer.hashCode(this.speakerId) * 31;
        return Long.hashCode(this.audioOffsetMs) + speakerHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TimedSpeakerResult) && this.speakerId == ((TimedSpeakerResult) other).speakerId && this.audioOffsetMs == ((TimedSpeakerResult) other).audioOffsetMs;
        }
        return true;
    }
}
