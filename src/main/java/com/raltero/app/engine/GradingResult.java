/*
 * Holds one immutable grading outcome: a correct-or-not flag plus two strings, an explanation and
 * an error type. The constructor rejects a null for either string before storing it, and equals,
 * hashCode and toString all use the same three fields.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class GradingResult {

    public final boolean isCorrect;
    public final String aiExplanation;
    public final String errorType;

    public GradingResult(boolean isCorrect,
    String aiExplanation,
    String errorType) {
Intrinsics.checkNotNullParameter(aiExplanation, "aiExplanation");
Intrinsics.checkNotNullParameter(errorType, "errorType");
this.isCorrect = isCorrect;
this.aiExplanation = aiExplanation;
this.errorType = errorType;
    }

    @Override
    public boolean equals(Object other){
        if(this==other) return true;
        if(!(other instanceof GradingResult)) return false;
        GradingResult o=(GradingResult)other;
        if(isCorrect!=o.isCorrect) return false;
        if(!Intrinsics.areEqual(aiExplanation,o.aiExplanation)) return false;
        if(!Intrinsics.areEqual(errorType,o.errorType)) return false;
        return true;
    }

    @Override
    public int hashCode(){
        // Starts from the flag's Boolean hash and folds in each string with the multiply-by-31
        // step. No null guard is needed because the constructor refuses nulls.
        int result = Boolean.hashCode(isCorrect);
        result = 31 * result + aiExplanation.hashCode();
        result = 31 * result + errorType.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "GradingResult(isCorrect=" + isCorrect + ", aiExplanation=" + aiExplanation
        + ", errorType=" + errorType + ")";
    }
}
