/*
 * Immutable record of one exercise question: its type, text, answer options, correct answer,
 * explanation and a difficulty number. Fields are stored as passed, so the options list is shared
 * with the caller rather than copied here. Equality compares all six fields, with options compared
 * through the list's own equals, which for standard lists means the same elements in the same
 * order.
 */
package com.raltero.app.engine;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import java.util.List;
import java.util.Objects;

public final class ExerciseQuestion {
    public final String questionType;
    public final String content;
    public final List<String> options;
    public final String correctAnswer;
    public final String explanation;
    /**
     * No range is enforced; any int is accepted.
     */
    public final int difficulty;

    public ExerciseQuestion(String questionType, String content, List<String> options, String correctAnswer, String explanation, int difficulty) {
        super();
        this.questionType = questionType;
        this.content = content;
        this.options = options;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.difficulty = difficulty;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExerciseQuestion)) {
            return false;
        }
        ExerciseQuestion other = (ExerciseQuestion) o;
        if (!Objects.equals(questionType, other.questionType)) {
            return false;
        }
        if (!Objects.equals(content, other.content)) {
            return false;
        }
        if (!Objects.equals(options, other.options)) {
            return false;
        }
        if (!Objects.equals(correctAnswer, other.correctAnswer)) {
            return false;
        }
        if (!Objects.equals(explanation, other.explanation)) {
            return false;
        }
        return difficulty == other.difficulty;
    }

    @Override
    public int hashCode() {
        // questionType is dereferenced directly, so hashing requires it to be non-null even though
        // equals tolerates null.
        int result = questionType.hashCode() * 31;
        result = HashSteps.objectField(content, result, 31);
        result = HashSteps.listField(options, result, 31);
        result = HashSteps.objectField(correctAnswer, result, 31);
        result = HashSteps.objectField(explanation, result, 31);
        // Difficulty is added last without a further multiply, so difficulties 1 and 2 with
        // otherwise equal fields differ by exactly 1 in hash.
        return Integer.hashCode(difficulty) + result;
    }

    @Override
    public String toString() {
        return ToStringEnds.endWithInt(new StringBuilder("ExerciseQuestion(questionType=").append(questionType).append(", content=")
                .append(content).append(", options=").append(options).append(", correctAnswer=").append(correctAnswer).append(", explanation=")
                .append(explanation).append(", difficulty="), difficulty, ")");
    }
}
