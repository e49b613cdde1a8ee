package com.raltero.app.engine;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import intrinsics.Checks;

public final class TranscriptSegment {
    public final long endMs;
    public final String speakerLabel;
    public final int speakerId;
    public final long startMs;
    public final String text;

    /**
     * Delegates with an empty speakerLabel. Note the delegated constructor takes its arguments in
     * a different order.
     */
    public TranscriptSegment(String text, int speakerId, long startMs, long endMs) {
        this(speakerId, startMs, text, "", endMs);
    }

    /**
     * text and speakerLabel must be non-null. There is no check that startMs is at most endMs.
     */
    public TranscriptSegment(int speakerId, long startMs, String text, String speakerLabel, long endMs) {
        Checks.checkNotNullParameter(text, "text");
        Checks.checkNotNullParameter(speakerLabel, "speakerLabel");
        this.text = text;
        this.speakerId = speakerId;
        this.speakerLabel = speakerLabel;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    // Each set bit of mask takes that field from source instead of the given or default value
    public static TranscriptSegment copy(TranscriptSegment source, String text, int speakerId, String speakerLabel, long endMs, int mask) {
        String newText = (mask & 1) != 0 ? source.text : text;
        int newSpeakerId = (mask & 2) != 0 ? source.speakerId : speakerId;
        String newSpeakerLabel = (mask & 4) != 0 ? source.speakerLabel : speakerLabel;
        long newStartMs = (mask & 8) != 0 ? source.startMs : 0L;
        long newEndMs = (mask & 0x10) != 0 ? source.endMs : endMs;
        // These checks apply to the values chosen by the mask, so a null argument passes if its
        // bit selects the source value.
        Checks.checkNotNullParameter(newText, "text");
        Checks.checkNotNullParameter(newSpeakerLabel, "speakerLabel");
        return new TranscriptSegment(newSpeakerId, newStartMs, newText, newSpeakerLabel, newEndMs);
    }

    public final long getEndMs() {
        return this.endMs;
    }

    public final int getSpeakerId() {
        return this.speakerId;
    }

    public final long getStartMs() {
        return this.startMs;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final String toString() {
        return a.o(new StringBuilder("TranscriptSegment(text=").append(this.text).append(", speakerId=")
                .append(this.speakerId).append(", speakerLabel=").append(this.speakerLabel).append(", startMs=").append(this.startMs).append(", endMs="), this.endMs,
                ")");
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: text, speakerId, speakerLabel, startMs, endMs.
        int textHash = this.text.hashCode() * 31;
        int speakerIdHash = n_2.c(this.speakerId, textHash, 31);
        int labelHash = n_2.f(this.speakerLabel, speakerIdHash, 31);
        int startHash = n_2.d(this.startMs, labelHash, 31);
        return Long.hashCode(this.endMs) + startHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TranscriptSegment) && Checks.areEqual(this.text, ((TranscriptSegment) other).text) && this.speakerId == ((TranscriptSegment) other).speakerId && Checks.areEqual(this.speakerLabel, ((TranscriptSegment) other).speakerLabel) && this.startMs == ((TranscriptSegment) other).startMs && this.endMs == ((TranscriptSegment) other).endMs;
        }
        return true;
    }
}
