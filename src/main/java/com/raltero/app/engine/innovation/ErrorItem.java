/*
 * Records one wrong answer as an immutable value of eight strings: the question, the answer given,
 * the correct answer, an explanation, an error category, a subject code, a knowledge point and an
 * exercise id. Every argument passes through NullChecks.checkNotNull before any field is set.
 * equals, hashCode and toString then walk the fields in that same declaration order, so items
 * built from equal strings compare equal and share a hash.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;
import checks.NullChecks;

public final class ErrorItem {

    public final String questionContent;
    public final String studentAnswer;
    public final String correctAnswer;
    public final String aiExplanation;
    public final String errorType;
    public final String subjectCode;
    public final String knowledgePoint;
    public final String exerciseId;

    /**
     * The checks run in parameter order and all come before any assignment, so the fields are only
     * stored after every argument has been checked.
     */
    public ErrorItem(String questionContent, String studentAnswer, String correctAnswer, String aiExplanation, String errorType, String subjectCode, String knowledgePoint, String exerciseId) {
        NullChecks.checkNotNull(questionContent, "questionContent");
        NullChecks.checkNotNull(studentAnswer, "studentAnswer");
        NullChecks.checkNotNull(correctAnswer, "correctAnswer");
        NullChecks.checkNotNull(aiExplanation, "aiExplanation");
        NullChecks.checkNotNull(errorType, "errorType");
        NullChecks.checkNotNull(subjectCode, "subjectCode");
        NullChecks.checkNotNull(knowledgePoint, "knowledgePoint");
        NullChecks.checkNotNull(exerciseId, "exerciseId");
        this.questionContent = questionContent;
        this.studentAnswer = studentAnswer;
        this.correctAnswer = correctAnswer;
        this.aiExplanation = aiExplanation;
        this.errorType = errorType;
        this.subjectCode = subjectCode;
        this.knowledgePoint = knowledgePoint;
        this.exerciseId = exerciseId;
    }

    /**
     * Compares the eight strings in declaration order and returns false at the first difference.
     * exerciseId, checked last, decides the result only when all the others match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorItem)) {
            return false;
        }
        ErrorItem other = (ErrorItem)obj;
        if (!NullChecks.areEqual(this.questionContent, other.questionContent)) {
            return false;
        }
        if (!NullChecks.areEqual(this.studentAnswer, other.studentAnswer)) {
            return false;
        }
        if (!NullChecks.areEqual(this.correctAnswer, other.correctAnswer)) {
            return false;
        }
        if (!NullChecks.areEqual(this.aiExplanation, other.aiExplanation)) {
            return false;
        }
        if (!NullChecks.areEqual(this.errorType, other.errorType)) {
            return false;
        }
        if (!NullChecks.areEqual(this.subjectCode, other.subjectCode)) {
            return false;
        }
        if (!NullChecks.areEqual(this.knowledgePoint, other.knowledgePoint)) {
            return false;
        }
        return NullChecks.areEqual(this.exerciseId, other.exerciseId);
    }

    /**
     * Seeds the fold with questionContent's hash times 31. HashSteps.objectField then folds in the
     * next six fields with multiplier 31, and exerciseId's hash is added last without a multiply.
     * Field order therefore shapes the result, so reordering these steps changes every item's hash
     * even though equals is unaffected.
     */
    public int hashCode() {
        int i = this.questionContent.hashCode() * 0x1F;
        i = HashSteps.objectField(this.studentAnswer, i, 0x1F);
        i = HashSteps.objectField(this.correctAnswer, i, 0x1F);
        i = HashSteps.objectField(this.aiExplanation, i, 0x1F);
        i = HashSteps.objectField(this.errorType, i, 0x1F);
        i = HashSteps.objectField(this.subjectCode, i, 0x1F);
        i = HashSteps.objectField(this.knowledgePoint, i, 0x1F);
        return this.exerciseId.hashCode() + i;
    }

    /**
     * Produces ErrorItem(questionContent=..., ..., exerciseId=...). The full question and
     * explanation texts are included, so the output can be long. The last field and the closing
     * parenthesis are handed to ToStringEnds.endWith, which returns the text.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorItem(questionContent=");
        builder.append(this.questionContent);
        builder.append(", studentAnswer=");
        builder.append(this.studentAnswer);
        builder.append(", correctAnswer=");
        builder.append(this.correctAnswer);
        builder.append(", aiExplanation=");
        builder.append(this.aiExplanation);
        builder.append(", errorType=");
        builder.append(this.errorType);
        builder.append(", subjectCode=");
        builder.append(this.subjectCode);
        builder.append(", knowledgePoint=");
        builder.append(this.knowledgePoint);
        builder.append(", exerciseId=");
        return com.raltero.app.util.ToStringEnds.endWith(builder, this.exerciseId, ")");
    }
}
