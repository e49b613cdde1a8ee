/*
 * Immutable record of three integer habit scores and a text comment, with equals, hashCode and
 * toString built from all four fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class HabitEvaluation{

    public final int readingHabit;
    public final int writingHabit;
    public final int checkingHabit;
    public final String comment;

    public HabitEvaluation(int readingHabit,
    int writingHabit,
    int checkingHabit,
    String comment) {
Intrinsics.checkNotNullParameter(comment, "comment");
// Scores are stored unchecked: no range is enforced, so negative or very large values are kept.
this.readingHabit = readingHabit;
this.writingHabit = writingHabit;
this.checkingHabit = checkingHabit;
this.comment = comment;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof HabitEvaluation)) return false;
        HabitEvaluation o=(HabitEvaluation)other;
        if(readingHabit!=o.readingHabit) return false;
        if(writingHabit!=o.writingHabit) return false;
        if(checkingHabit!=o.checkingHabit) return false;
        if(!Intrinsics.areEqual(comment,o.comment)) return false;
        return true;
    }

    @Override
    public int hashCode(){
        // Worked: scores 3, 4 and 5 with an empty comment give 3, then 97, then 3012, then 93372.
        int result = Integer.hashCode(readingHabit);
        result = 31 * result + writingHabit;
        result = 31 * result + checkingHabit;
        result = 31 * result + comment.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "HabitEvaluation(readingHabit=" + readingHabit + ", writingHabit=" + writingHabit
        + ", checkingHabit=" + checkingHabit + ", comment=" + comment + ")";
    }
}
