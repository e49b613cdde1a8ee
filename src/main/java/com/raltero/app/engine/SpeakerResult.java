package com.raltero.app.engine;

import ai.onnxruntime.a;
import androidx.camera.camera2.internal.n_2;
import intrinsics.Checks;
import java.util.Arrays;

public final class SpeakerResult {
    public final long audioOffsetMs;
    public final float confidence;
    public final float[] embedding;
    public final String role;
    public final String speakerLabel;
    public final int speakerId;
    public final long timestampMs;

    /**
     * role and embedding are not null-checked; speakerLabel is. confidence and the two millisecond
     * fields are stored unchecked.
     */
    public SpeakerResult(int speakerId, String role, float confidence, float[] embedding, long timestampMs, long audioOffsetMs, String speakerLabel) {
        Checks.checkNotNullParameter(speakerLabel, "speakerLabel");
        this.speakerId = speakerId;
        this.role = role;
        this.confidence = confidence;
        this.embedding = embedding;
        this.timestampMs = timestampMs;
        this.audioOffsetMs = audioOffsetMs;
        this.speakerLabel = speakerLabel;
    }

    // Each set bit of mask takes that field from source instead of the given or default value
    public static SpeakerResult copy(SpeakerResult source, int speakerId, String role, int mask) {
        int newSpeakerId = (mask & 1) != 0 ? source.speakerId : speakerId;
        String newRole = (mask & 2) != 0 ? source.role : role;
        float newConfidence = (mask & 4) != 0 ? source.confidence : 0.0F;
        float[] newEmbedding;
        if ((mask & 8) != 0) {
            newEmbedding = source.embedding;
        } else {
            newEmbedding = null;
        }
        long newTimestampMs = (mask & 0x10) != 0 ? source.timestampMs : 0L;
        long newAudioOffsetMs = (mask & 0x20) != 0 ? source.audioOffsetMs : 0L;
        String newSpeakerLabel;
        if ((mask & 0x40) != 0) {
            newSpeakerLabel = source.speakerLabel;
        } else {
            newSpeakerLabel = null;
        }
        // These checks run after the mask is applied, so they apply to the chosen values,
        // whichever source they came from.
        Checks.checkNotNullParameter(newEmbedding, "embedding");
        Checks.checkNotNullParameter(newSpeakerLabel, "speakerLabel");
        return new SpeakerResult(newSpeakerId, newRole, newConfidence, newEmbedding, newTimestampMs, newAudioOffsetMs, newSpeakerLabel);
    }

    public final long getAudioOffsetMs() {
        return this.audioOffsetMs;
    }

    public final String getRole() {
        return this.role;
    }

    public final int getSpeakerId() {
        return this.speakerId;
    }

    public final String getSpeakerLabel() {
        return this.speakerLabel;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    @Override
    public final String toString() {
        String embeddingString = Arrays.toString(this.embedding);
        return a.q(new StringBuilder("SpeakerResult(speakerId=").append(this.speakerId).append(", role=").append(this.role)
                .append(", confidence=").append(this.confidence).append(", embedding=").append(embeddingString).append(", timestampMs=").append(this.timestampMs)
                .append(", audioOffsetMs=").append(this.audioOffsetMs).append(", speakerLabel="), this.speakerLabel, ")");
    }

    @Override
    public final int hashCode() {
        int speakerHash = Integer.hashCode(this.speakerId) * 31;
        String role = this.role;
        // role may be null, so it contributes 0 instead of calling hashCode on it.
        int roleHash = (speakerHash + (role == null ? 0 : role.hashCode())) * 31;
        // confidence takes part in the hash, which keeps the hash consistent with the
        // Float.compare test in equals.
        int confidenceHash = n_2.b(this.confidence, roleHash, 31);
        // The embedding is hashed by its elements, not by array identity.
        int embeddingHash = (Arrays.hashCode(this.embedding) + confidenceHash) * 31;
        int timestampHash = n_2.d(this.timestampMs, embeddingHash, 31);
        int offsetHash = n_2.d(this.audioOffsetMs, timestampHash, 31);
        return this.speakerLabel.hashCode() + offsetHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
            return (other instanceof SpeakerResult) && this.speakerId == ((SpeakerResult) other).speakerId && Checks.areEqual(this.role, ((SpeakerResult) other).role) && Float.compare(this.confidence, ((SpeakerResult) other).confidence) == 0 && Checks.areEqual(this.embedding, ((SpeakerResult) other).embedding) && this.timestampMs == ((SpeakerResult) other).timestampMs && this.audioOffsetMs == ((SpeakerResult) other).audioOffsetMs && Checks.areEqual(this.speakerLabel, ((SpeakerResult) other).speakerLabel);
        }
        return true;
    }
}
