/*
 * Reports one voiceprint match attempt: the matched voiceprint, which may be null, its score, and
 * whether the speaker counts as new. It is an immutable value holder with field-by-field equality.
 */
package com.raltero.app.engine.voiceprint;

import com.raltero.app.util.HashSteps;

import checks.NullChecks;

import com.raltero.app.data.VoiceprintInfo;

public final class MatchResult {
    public final boolean isNewSpeaker;
    public final float score;
    public final VoiceprintInfo voiceprint;

    public MatchResult(VoiceprintInfo voiceprintInfo, float score, boolean isNewSpeaker) {
        this.voiceprint = voiceprintInfo;
        this.score = score;
        this.isNewSpeaker = isNewSpeaker;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchResult)) {
            return false;
        }
        MatchResult matchResult = (MatchResult) obj;
        if (!NullChecks.areEqual(this.voiceprint, matchResult.voiceprint)) {
            return false;
        }
        // Float.compare is used instead of ==, so two NaN scores count as equal, while 0.0f and
        // -0.0f do not.
        if (java.lang.Float.compare(this.score, matchResult.score) != 0) {
            return false;
        }
        return this.isNewSpeaker == matchResult.isNewSpeaker;
    }

    @Override
    public final int hashCode() {
        VoiceprintInfo voiceprintInfo = this.voiceprint;
        // A null voiceprint contributes 0 before being multiplied by 31.
        return java.lang.Boolean.hashCode(this.isNewSpeaker) + HashSteps.floatField(this.score, (voiceprintInfo == null ? 0 : voiceprintInfo.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        // The voiceprint is printed under the label matched rather than under its field name.
        StringBuilder sb = new StringBuilder("MatchResult(matched=");
        sb.append(this.voiceprint);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", isNewSpeaker=");
        return com.raltero.app.util.ToStringEnds.endWithBoolean(sb, this.isNewSpeaker, ")");
    }
}
