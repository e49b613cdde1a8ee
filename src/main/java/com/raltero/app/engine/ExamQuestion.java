/*
 * Immutable value for one exam question: its type, text, answer options, correct answer,
 * explanation, and integer difficulty and score. Equality and hashing use every field, so two
 * questions with identical text but a different score are distinct keys in a set or map.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import intrinsics.Checks;
import java.util.List;

public final class ExamQuestion {
    public final String content;
    public final String correctAnswer;
    public final int difficulty;
    public final String explanation;
    public final List<String> options;
    public final String questionType;
    public final int score;

    /**
     * Every string and the options list must be non-null. Difficulty and score are taken as given
     * with no range check, and options is kept as the caller's list.
     */
    public ExamQuestion(String questionType, String content, List<String> options, String correctAnswer, String explanation, int difficulty, int score) {
        Checks.checkNotNullParameter(questionType, "questionType");
        Checks.checkNotNullParameter(content, "content");
        Checks.checkNotNullParameter(options, "options");
        Checks.checkNotNullParameter(correctAnswer, "correctAnswer");
        Checks.checkNotNullParameter(explanation, "explanation");
        this.questionType = questionType;
        this.content = content;
        this.options = options;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.difficulty = difficulty;
        this.score = score;
    }

    @Override
    public final String toString() {
        // The score is appended last through the int-specific helper, which also closes the
        // parenthesis.
        return ToStringEnds.endWithInt(new StringBuilder("ExamQuestion(questionType=").append(this.questionType).append(", content=")
                .append(this.content).append(", options=").append(this.options).append(", correctAnswer=").append(this.correctAnswer).append(", explanation=")
                .append(this.explanation).append(", difficulty=").append(this.difficulty).append(", score="), this.score, ")");
    }

    @Override
    public final int hashCode() {
        // The hash folds questionType, content, options, correctAnswer, explanation and difficulty
        // in that order, then adds score. equals and hashCode must keep using the same set of
        // fields, or equal questions could hash differently.
        int typeHash = this.questionType.hashCode() * 31;
        int contentHash = HashSteps.objectField(this.content, typeHash, 31);
        int optionsHash = HashSteps.listField(this.options, contentHash, 31);
        int answerHash = HashSteps.objectField(this.correctAnswer, optionsHash, 31);
        int explanationHash = HashSteps.objectField(this.explanation, answerHash, 31);
        int difficultyHash = HashSteps.intField(this.difficulty, explanationHash, 31);
        return Integer.hashCode(this.score) + difficultyHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Identity returns true at once. Otherwise the type is checked and each field is
            // compared in turn, ints by value.
            return (other instanceof ExamQuestion) && Checks.areEqual(this.questionType, ((ExamQuestion) other).questionType) && Checks.areEqual(this.content, ((ExamQuestion) other).content) && Checks.areEqual(this.options, ((ExamQuestion) other).options) && Checks.areEqual(this.correctAnswer, ((ExamQuestion) other).correctAnswer) && Checks.areEqual(this.explanation, ((ExamQuestion) other).explanation) && this.difficulty == ((ExamQuestion) other).difficulty && this.score == ((ExamQuestion) other).score;
        }
        return true;
    }
}
