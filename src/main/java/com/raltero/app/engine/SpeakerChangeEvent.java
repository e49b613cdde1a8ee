/*
 * Records that the active speaker changed from one id to another at a given millisecond offset
 * into the audio, compared by all three values.
 */
package com.raltero.app.engine;

public final class SpeakerChangeEvent {
    public final int fromSpeakerId;
    public final int toSpeakerId;
    public final long audioOffsetMs;

    public SpeakerChangeEvent(int fromSpeakerId, int toSpeakerId, long audioOffsetMs) {
        this.fromSpeakerId = fromSpeakerId;
        this.toSpeakerId = toSpeakerId;
        this.audioOffsetMs = audioOffsetMs;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof SpeakerChangeEvent)) return false; SpeakerChangeEvent other = (SpeakerChangeEvent)o; if (fromSpeakerId != other.fromSpeakerId) return false; if (toSpeakerId != other.toSpeakerId) return false; if (audioOffsetMs != other.audioOffsetMs) return false; return true; }
    /**
     * Long.hashCode xors the high and low 32 bits, so a small offset such as 1500 hashes to 1500.
     */
    @Override public int hashCode() { int result = Integer.hashCode(fromSpeakerId); result = result * 31 + Integer.hashCode(toSpeakerId); result = result * 31 + Long.hashCode(audioOffsetMs); return result; }
    @Override public String toString() { return "SpeakerChangeEvent(fromSpeakerId=" + fromSpeakerId + ", toSpeakerId=" + toSpeakerId + ", audioOffsetMs=" + audioOffsetMs + ")"; }
}
