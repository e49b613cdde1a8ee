/*
 * Immutable value pairing an int seriousness score with two strings, with field-by-field equality,
 * a matching hash and a readable text form. The score has no range check, so any int, negative
 * included, is kept as given.
 */
package com.raltero.app.engine;

import checks.Checks;

public final class AttitudeEvaluation {

    /** 认真度评分 */
    public final int seriousnessScore;

    /** 应对挑战的态度 */
    public final String challengeAttitude;

    /** 评语 */
    public final String comment;

    /**
     * Both strings go through Checks.checkParameterNotNull before any field is set; the score is
     * stored unchanged.
     */
    public AttitudeEvaluation(int seriousnessScore, String challengeAttitude, String comment) {
        Checks.checkParameterNotNull(challengeAttitude, "challengeAttitude");
        Checks.checkParameterNotNull(comment, "comment");
        this.seriousnessScore = seriousnessScore;
        this.challengeAttitude = challengeAttitude;
        this.comment = comment;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttitudeEvaluation)) {
            return false;
        }
        AttitudeEvaluation attitudeEvaluation = (AttitudeEvaluation) obj;
        // Equal only when all three fields match: the score by != and the two strings through
        // Checks.areEqual, stopping at the first mismatch.
        if (this.seriousnessScore != attitudeEvaluation.seriousnessScore || !Checks.areEqual(this.challengeAttitude, attitudeEvaluation.challengeAttitude) || !Checks.areEqual(this.comment, attitudeEvaluation.comment)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from the score's hash times 31, folds challengeAttitude through HashSteps with
        // multiplier 31, and adds comment's hash last, so it draws on the same three fields equals
        // compares.
        return this.comment.hashCode() + com.raltero.app.util.HashSteps.objectField(this.challengeAttitude, Integer.hashCode(this.seriousnessScore) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("AttitudeEvaluation(seriousnessScore=");
        sb.append(this.seriousnessScore);
        sb.append(", challengeAttitude=");
        sb.append(this.challengeAttitude);
        sb.append(", comment=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.comment, ")");
    }
}
