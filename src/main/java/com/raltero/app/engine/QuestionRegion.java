/*
 * Immutable value describing one question region found on an answer sheet: its number, question
 * text, bounding box, subject and maximum score, with field-by-field equals, hashCode and
 * toString.
 */
package com.raltero.app.engine;

import android.graphics.RectF;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

/** A detected question region on an answer sheet. */
public final class QuestionRegion {
    public final int number;
    public final String question;
    public final RectF bbox;
    public final String subject;
    public final int maxScore;

    public QuestionRegion(int number, String question, RectF bbox, String subject, int maxScore) {
		// Only question and subject are null-checked; number and maxScore are taken without range
		// checks.
		Checks.checkParameterNotNull(question, "question"); Checks.checkParameterNotNull(subject, "subject");
		this.number = number;
		this.question = question;
		this.bbox = bbox;
		this.subject = subject;
		this.maxScore = maxScore;
    }

    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWithInt(new StringBuilder("AnswerRegion(number=").append(number).append(", question=").append(question)
            .append(", bbox=").append(bbox).append(", subject=").append(subject).append(", maxScore="), maxScore, ")");
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(number) * 31;
        result = HashSteps.objectField(question, result, 31);
        // bbox is folded in directly rather than through HashSteps: its hashCode is added to the
        // running result and the sum is multiplied by 31.
        result = (bbox.hashCode() + result) * 31;
        result = HashSteps.objectField(subject, result, 31);
        return Integer.hashCode(maxScore) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuestionRegion)) return false;
        QuestionRegion that = (QuestionRegion) other;
        // All five fields take part, in the same order hashCode uses.
        if (this.number != that.number) return false;
        if (!Checks.areEqual(this.question, that.question)) return false;
        if (!Checks.areEqual(this.bbox, that.bbox)) return false;
        if (!Checks.areEqual(this.subject, that.subject)) return false;
        if (this.maxScore != that.maxScore) return false;
        return true;
    }
}
