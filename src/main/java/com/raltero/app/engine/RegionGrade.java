/*
 * Immutable grading result for one answer region: the student's answer, the expected answer,
 * whether it was judged correct, a confidence score, and an error type with its analysis. equals,
 * hashCode and toString all cover the seven fields in declaration order.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;

/** Per-answer-region grading result. */
public final class RegionGrade {
    public final int number;
    public final String studentAnswer;
    public final String correctAnswer;
    public final boolean isCorrect;
    public final float confidence;
    public final String errorType;
    public final String errorAnalysis;

    public RegionGrade(int number, String studentAnswer, String correctAnswer,
                  boolean isCorrect, float confidence,
                  String errorType, String errorAnalysis) {
		// All four strings are checked for null, including errorType and errorAnalysis when
		// isCorrect is true; confidence is stored with no range check.
		Checks.checkParameterNotNull(studentAnswer, "studentAnswer"); Checks.checkParameterNotNull(correctAnswer, "correctAnswer");
		Checks.checkParameterNotNull(errorType, "errorType"); Checks.checkParameterNotNull(errorAnalysis, "errorAnalysis");
		this.number = number;
		this.studentAnswer = studentAnswer;
		this.correctAnswer = correctAnswer;
		this.isCorrect = isCorrect;
		this.confidence = confidence;
		this.errorType = errorType;
		this.errorAnalysis = errorAnalysis;
    }

    @Override
    public String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("AnswerGrade(number=").append(number).append(", studentAnswer=")
            .append(studentAnswer).append(", correctAnswer=").append(correctAnswer).append(", isCorrect=").append(isCorrect)
            .append(", confidence=").append(confidence).append(", errorType=").append(errorType)
            .append(", errorAnalysis="), errorAnalysis, ")");
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(number) * 31;
        result = HashSteps.objectField(studentAnswer, result, 31);
        result = HashSteps.objectField(correctAnswer, result, 31);
        result = HashSteps.booleanField(isCorrect, result, 31);
        // confidence goes through HashSteps.floatField to match equals, which compares it with
        // Float.compare rather than ==.
        result = HashSteps.floatField(confidence, result, 31);
        result = HashSteps.objectField(errorType, result, 31);
        // errorAnalysis's hash is added last, with no further multiply.
        return errorAnalysis.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegionGrade)) return false;
        RegionGrade that = (RegionGrade) other;
        if (this.number != that.number) return false;
        if (!Checks.areEqual(this.studentAnswer, that.studentAnswer)) return false;
        if (!Checks.areEqual(this.correctAnswer, that.correctAnswer)) return false;
        if (this.isCorrect != that.isCorrect) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // two grades with NaN confidence can still be equal.
        if (Float.compare(this.confidence, that.confidence) != 0) return false;
        if (!Checks.areEqual(this.errorType, that.errorType)) return false;
        if (!Checks.areEqual(this.errorAnalysis, that.errorAnalysis)) return false;
        return true;
    }
}
