/*
 * Immutable record of one wrongly answered question: its number, the question text, the student's
 * and correct answers, and an error type with its analysis. Besides value equality and a
 * field-by-field toString, it offers a static copy that takes each field from the source or from a
 * default, chosen by a bit mask.
 */
package com.raltero.app.engine;

import java.util.Objects;

/**
 * 诊断 — 单个错题详情。
 */
public final class DiagnosisWrongDetail {
    public final int questionNumber;
    public final String questionContent;
    public final String studentAnswer;
    public final String correctAnswer;
    public final String errorType;
    public final String errorAnalysis;

    public DiagnosisWrongDetail(int questionNumber, String questionContent, String studentAnswer,
            String correctAnswer, String errorType, String errorAnalysis) {
        this.questionNumber = questionNumber;
        this.questionContent = questionContent;
        this.studentAnswer = studentAnswer;
        this.correctAnswer = correctAnswer;
        this.errorType = errorType;
        this.errorAnalysis = errorAnalysis;
    }

    /**
     * 复制详情；mask 中置位的字段沿用原值，errorType / errorAnalysis 未置位时取传入值。
     */
    public static DiagnosisWrongDetail copy(DiagnosisWrongDetail detail, String errorType, String errorAnalysis,
            int mask) {
        // Bits 1, 2, 4 and 8 keep questionNumber, questionContent, studentAnswer and
        // correctAnswer; when clear these become 0 or null, not values from the arguments. For
        // example mask 0x0F keeps all four and takes both error fields from the arguments, mask
        // 0x3F copies everything and ignores the arguments, and mask 0 yields number 0 with three
        // null strings.
        int questionNumber = (mask & 1) != 0 ? detail.questionNumber : 0;
        String questionContent = (mask & 2) != 0 ? detail.questionContent : null;
        String studentAnswer = (mask & 4) != 0 ? detail.studentAnswer : null;
        String correctAnswer = (mask & 8) != 0 ? detail.correctAnswer : null;
        // Only the two error fields fall back to the caller's values when bits 0x10 and 0x20 are
        // clear.
        String newErrorType = (mask & 0x10) != 0 ? detail.errorType : errorType;
        String newErrorAnalysis = (mask & 0x20) != 0 ? detail.errorAnalysis : errorAnalysis;
        return new DiagnosisWrongDetail(questionNumber, questionContent, studentAnswer, correctAnswer, newErrorType,
                newErrorAnalysis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiagnosisWrongDetail)) {
            return false;
        }
        DiagnosisWrongDetail detail = (DiagnosisWrongDetail) other;
        if (questionNumber != detail.questionNumber) {
            return false;
        }
        if (!Objects.equals(questionContent, detail.questionContent)) {
            return false;
        }
        if (!Objects.equals(studentAnswer, detail.studentAnswer)) {
            return false;
        }
        if (!Objects.equals(correctAnswer, detail.correctAnswer)) {
            return false;
        }
        if (!Objects.equals(errorType, detail.errorType)) {
            return false;
        }
        if (!Objects.equals(errorAnalysis, detail.errorAnalysis)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the number itself, so questionNumber seeds the hash as
        // questionNumber * 31; errorAnalysis goes through Objects.hashCode, which gives 0 for
        // null.
        int result = Integer.hashCode(questionNumber) * 31;
        result = com.raltero.app.util.HashSteps.objectField(questionContent, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(studentAnswer, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(correctAnswer, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(errorType, result, 31);
        return Objects.hashCode(errorAnalysis) + result;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("DiagnosisWrongDetail(questionNumber=").append(questionNumber)
                .append(", questionContent=").append(questionContent).append(", studentAnswer=").append(studentAnswer)
                .append(", correctAnswer=").append(correctAnswer).append(", errorType=").append(errorType)
                .append(", errorAnalysis="), errorAnalysis, ")");
    }
}
