/*
 * Immutable value for one titled section of an exam paper. It holds a question type and the
 * ordered questions in that section, with value-based equality, hashing and text form.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;
import intrinsics.Checks;
import java.util.ArrayList;
import java.util.List;
import com.raltero.app.util.ToStringEnds;

public final class ExamSection {
    public final List<ExamQuestion> questions;
    public final String questionType;
    public final String title;

    /**
     * The questions list is stored by reference, not copied, so the section reflects later changes
     * made to it.
     */
    public ExamSection(String title, String questionType, ArrayList<ExamQuestion> questions) {
        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(questionType, "questionType");
        this.title = title;
        this.questionType = questionType;
        this.questions = questions;
    }

    @Override
    public final String toString() {
        return ToStringEnds.endWith(new StringBuilder("ExamSection(title=").append(this.title)
                .append(", questionType=").append(this.questionType).append(", questions="), this.questions, ")");
    }

    @Override
    public final int hashCode() {
        // Folds the title and then the question type with multiplier 31, and adds the questions
        // list's hash last.
        int titleHash = this.title.hashCode() * 31;
        int typeHash = HashSteps.objectField(this.questionType, titleHash, 31);
        return this.questions.hashCode() + typeHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ExamSection) && Checks.areEqual(this.title, ((ExamSection) other).title) && Checks.areEqual(this.questionType, ((ExamSection) other).questionType) && Checks.areEqual(this.questions, ((ExamSection) other).questions);
        }
        return true;
    }
}
