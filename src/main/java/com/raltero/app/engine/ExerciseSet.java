/*
 * Wraps a list of exercise questions as one value; the list is stored by reference, and equality
 * and hash delegate entirely to it.
 */
package com.raltero.app.engine;

import java.util.List;
import java.util.Objects;

public final class ExerciseSet {
    public final List<ExerciseQuestion> questions;

    public ExerciseSet(List<ExerciseQuestion> questions) {
        super();
        this.questions = questions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExerciseSet)) {
            return false;
        }
        ExerciseSet other = (ExerciseSet) o;
        if (!Objects.equals(questions, other.questions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences questions directly, so hashing needs a non-null list, although equals
        // accepts null.
        return questions.hashCode();
    }

    @Override
    public String toString() {
        return "ExerciseSet(questions=" + questions + ")";
    }
}
