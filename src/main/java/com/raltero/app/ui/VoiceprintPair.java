/*
 * Pairs two voiceprint records with a similarity score and a confidence flag, as an immutable
 * value with equality over all four fields. The flag is stored as passed, and nothing here derives
 * it from similarity, so the two can disagree.
 */
package com.raltero.app.ui;

import com.raltero.app.util.HashSteps;
import com.raltero.app.data.VoiceprintInfo;
import textcomparison.NullChecks;

public final class VoiceprintPair {

    public final VoiceprintInfo voiceprintA;

    public final VoiceprintInfo voiceprintB;

    public final float similarity;

    public final boolean isHighConfidence;

    public VoiceprintPair(VoiceprintInfo voiceprintA, VoiceprintInfo voiceprintB, float similarity, boolean isHighConfidence) {
        NullChecks.checkNotNullParameter(voiceprintA, "voiceprintA");
        NullChecks.checkNotNullParameter(voiceprintB, "voiceprintB");
        this.voiceprintA = voiceprintA;
        this.voiceprintB = voiceprintB;
        this.similarity = similarity;
        this.isHighConfidence = isHighConfidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VoiceprintPair)) return false;
        VoiceprintPair voiceprintPair = (VoiceprintPair) obj;
        // Order matters: (A, B) does not equal (B, A). Float.compare treats NaN as equal to NaN
        // and 0.0f as different from -0.0f, unlike ==.
        return NullChecks.areEqual(voiceprintA, voiceprintPair.voiceprintA) &&
                NullChecks.areEqual(voiceprintB, voiceprintPair.voiceprintB) &&
                Float.compare(similarity, voiceprintPair.similarity) == 0 &&
                isHighConfidence == voiceprintPair.isHighConfidence;
    }

    @Override
    public final int hashCode() {
        // Multiplies A's hash by 31, adds B's, multiplies by 31 again, folds in similarity through
        // HashSteps, then adds Boolean.hashCode (1231 for true, 1237 for false).
        return Boolean.hashCode(isHighConfidence) + HashSteps.floatField(similarity, (voiceprintB.hashCode() + (voiceprintA.hashCode() * 31)) * 31, 31);
    }

    public final String toString() {
        return "SimilarVoiceprintPair(voiceprintA=" + voiceprintA + ", voiceprintB=" + voiceprintB + ", similarity=" + similarity + ", isHighConfidence=" + isHighConfidence + ")";
    }
}
