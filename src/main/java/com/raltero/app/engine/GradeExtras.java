/*
 * Immutable holder for a grade's weak points, suggestions, overall comment and optional habit and
 * attitude evaluations, with value-style equality. The no-argument constructor fills both lists
 * with Kotlin's shared empty list, the comment with an empty string and both evaluations with
 * null. The full constructor checks the three required arguments before assigning any field.
 * equals, hashCode and toString each cover the same five fields.
 */
package com.raltero.app.engine;

import com.raltero.app.util.HashSteps;

import java.util.List;

import kotlin.collections.EmptyList;
import util.Checks;

/**
 * Grading extras (weak points, suggestions, comment, habit, attitude); split from the
 * same-named GradingResult, which is the per-answer outcome. Only habit and attitude may be
 * null; the other three fields are checked non-null.
 */
public final class GradeExtras {

    public final List weakPoints;

    public final List suggestions;

    public final String overallComment;

    public final HabitEvaluation habit;

    public final AttitudeEvaluation attitude;

    /**
     * EmptyList.INSTANCE is Kotlin's immutable empty list, so the lists from this constructor
     * cannot be added to.
     */
    public GradeExtras() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, "", null, null);
    }

    public GradeExtras(List weakPoints, List suggestions, String overallComment, HabitEvaluation habit, AttitudeEvaluation attitude) {
        Checks.checkNotNullParameter(weakPoints, "weakPoints");
        Checks.checkNotNullParameter(suggestions, "suggestions");
        Checks.checkNotNullParameter(overallComment, "overallComment");
        this.weakPoints = weakPoints;
        this.suggestions = suggestions;
        this.overallComment = overallComment;
        this.habit = habit;
        this.attitude = attitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, instanceof admits only GradeExtras itself. All five fields
        // must then compare equal through Checks.areEqual.
        if (!(other instanceof GradeExtras)) {
            return false;
        }
        GradeExtras gradingResult = (GradeExtras) other;
        if (!Checks.areEqual(this.weakPoints, gradingResult.weakPoints) || !Checks.areEqual(this.suggestions, gradingResult.suggestions) || !Checks.areEqual(this.overallComment, gradingResult.overallComment) || !Checks.areEqual(this.habit, gradingResult.habit) || !Checks.areEqual(this.attitude, gradingResult.attitude)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int mixObject = HashSteps.objectField(this.overallComment, HashSteps.listField(this.suggestions, this.weakPoints.hashCode() * 31, 31), 31);
        HabitEvaluation habitEvaluation = this.habit;
        // A null habit or attitude adds 0. With both null the result is mixObject * 31: the habit
        // step gives (mixObject + 0) * 31, and the attitude step adds 0.
        int hashCode = (mixObject + (habitEvaluation == null ? 0 : habitEvaluation.hashCode())) * 31;
        AttitudeEvaluation attitudeEvaluation = this.attitude;
        return hashCode + (attitudeEvaluation != null ? attitudeEvaluation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GradeExtras(weakPoints=" + this.weakPoints + ", suggestions=" + this.suggestions + ", overallComment=" + this.overallComment + ", habit=" + this.habit + ", attitude=" + this.attitude + ")";
    }
}
