/*
 * Immutable result of a three-way voiceprint match: the best candidate speaker, two scores and a
 * confidence level. Only confidenceLevel must be non-null, and equals, hashCode and toString use
 * all four fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

/** 三方声纹匹配结果。 */
public final class ThreeWayMatchResult {

    /**
     * May be null: equals compares it with areEqual, and hashCode maps null to 0.
     */
    public final KnownSpeaker speaker;
    public final float bestScore;
    /**
     * bestScore and maxScore are stored unchecked; neither a range nor an order between them is
     * enforced.
     */
    public final float maxScore;
    public final ConfidenceLevel confidenceLevel;

    public ThreeWayMatchResult(KnownSpeaker speaker,
    float bestScore,
    float maxScore,
    ConfidenceLevel confidenceLevel) {
Intrinsics.checkNotNullParameter(confidenceLevel, "confidenceLevel");
this.speaker = speaker;
this.bestScore = bestScore;
this.maxScore = maxScore;
this.confidenceLevel = confidenceLevel;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof ThreeWayMatchResult)) return false;
        ThreeWayMatchResult o=(ThreeWayMatchResult)other;
        if(!Intrinsics.areEqual(speaker,o.speaker)) return false;
        // Float.compare makes NaN scores equal to each other and 0.0f different from -0.0f, which
        // stays consistent with Float.hashCode.
        if(Float.compare(bestScore,o.bestScore)!=0) return false;
        if(Float.compare(maxScore,o.maxScore)!=0) return false;
        // confidenceLevel is compared with ==, so the match is by identity.
        if(confidenceLevel!=o.confidenceLevel) return false;
        return true;
    }

    @Override
    public int hashCode(){
        int result = speaker == null ? 0 : speaker.hashCode();
        result = 31 * result + Float.hashCode(bestScore);
        result = 31 * result + Float.hashCode(maxScore);
        result = 31 * result + confidenceLevel.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "ThreeWayMatchResult(speaker=" + speaker + ", bestScore=" + bestScore
        + ", maxScore=" + maxScore + ", confidenceLevel=" + confidenceLevel + ")";
    }
}
