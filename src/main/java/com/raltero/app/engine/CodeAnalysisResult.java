/*
 * Carries the result of analysing a piece of code: a correctness flag, complexity and analysis
 * texts, suggestions, an integer score and an optional error message. The four descriptive strings
 * are required at construction. equals, hashCode and toString walk the seven fields in the same
 * declaration order.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of one code analysis. error is the only String not passed to checkNotNullParameter, and it is the only
 * field whose null case is guarded in hashCode.
 */
public final class CodeAnalysisResult {
    public final boolean isCorrect;

    public final String timeComplexity;

    public final String spaceComplexity;

    public final String algorithmAnalysis;

    public final String suggestions;
    /**
     * No range is enforced, so any int, including a negative one, is kept as given.
     */
    public final int score;

    public final String error;

    /**
     * A null timeComplexity, spaceComplexity, algorithmAnalysis or suggestions makes
     * checkNotNullParameter throw before any field is set. isCorrect and score are primitives and
     * cannot be null.
     */
    public CodeAnalysisResult(boolean isCorrect, String timeComplexity, String spaceComplexity, String algorithmAnalysis, String suggestions, int score, String error) {
        Intrinsics.checkNotNullParameter(timeComplexity, "timeComplexity");
        Intrinsics.checkNotNullParameter(spaceComplexity, "spaceComplexity");
        Intrinsics.checkNotNullParameter(algorithmAnalysis, "algorithmAnalysis");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.isCorrect = isCorrect;
        this.timeComplexity = timeComplexity;
        this.spaceComplexity = spaceComplexity;
        this.algorithmAnalysis = algorithmAnalysis;
        this.suggestions = suggestions;
        this.score = score;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CodeAnalysisResult)) {
                return false;
            }
            CodeAnalysisResult codeAnalysisResult = (CodeAnalysisResult) other;
            // Returns false at the first differing field, checked in declaration order.
            // Intrinsics.areEqual treats two null errors as equal.
            if (this.isCorrect != codeAnalysisResult.isCorrect) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeComplexity, codeAnalysisResult.timeComplexity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.spaceComplexity, codeAnalysisResult.spaceComplexity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.algorithmAnalysis, codeAnalysisResult.algorithmAnalysis)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.suggestions, codeAnalysisResult.suggestions)) {
                return false;
            }
            if (this.score != codeAnalysisResult.score) {
                return false;
            }
            if (!Intrinsics.areEqual(this.error, codeAnalysisResult.error)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the boolean hash times 31, then folds the four strings innermost first:
        // timeComplexity, then spaceComplexity, then algorithmAnalysis, then suggestions.
        int suggestionsHash = com.raltero.app.util.HashSteps.objectField(this.suggestions, com.raltero.app.util.HashSteps.objectField(this.algorithmAnalysis, com.raltero.app.util.HashSteps.objectField(this.spaceComplexity, com.raltero.app.util.HashSteps.objectField(this.timeComplexity, Boolean.hashCode(this.isCorrect) * 31, 31), 31), 31), 31);
        String error = this.error;
        // score is folded in after suggestions, then the error hash is added, with 0 used for null
        // so a missing error never throws here.
        return com.raltero.app.util.HashSteps.intField(this.score, suggestionsHash, 31) + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CodeAnalysisResult(isCorrect=");
        sb.append(this.isCorrect);
        sb.append(", timeComplexity=");
        sb.append(this.timeComplexity);
        sb.append(", spaceComplexity=");
        sb.append(this.spaceComplexity);
        sb.append(", algorithmAnalysis=");
        sb.append(this.algorithmAnalysis);
        sb.append(", suggestions=");
        sb.append(this.suggestions);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", error=");
        // error is passed to ToStringEnds.endWith as is, including when it is null.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.error, ")");
    }
}
