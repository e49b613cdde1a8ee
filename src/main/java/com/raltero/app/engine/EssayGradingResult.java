/*
 * Immutable result of grading one essay: the graded text, a total score, optional per-dimension
 * scores, lists of highlights, issues and suggestions, a sample essay and an optional error
 * string. Equality and hashing cover all eight fields.
 */
package com.raltero.app.engine;

import java.util.List;

import runtime.Checks;

public final class EssayGradingResult {
    public final String essayText;
    public final int totalScore;
    public final EssayDimensionScores dimensionScores;
    public final List<String> highlights;
    public final List<String> issues;
    public final List<String> suggestions;
    public final String sampleEssay;
    public final String error;

    /**
     * Only dimensionScores and error may be null. The text, the three lists and sampleEssay are
     * rejected when null, so consumers can iterate the lists without checks. The lists are stored
     * by reference as passed in.
     */
    public EssayGradingResult(String essayText, int totalScore, EssayDimensionScores dimensionScores, List highlights, List issues, List suggestions, String sampleEssay, String error) {
        Checks.checkNotNullParameter(essayText, "essayText");
        Checks.checkNotNullParameter(highlights, "highlights");
        Checks.checkNotNullParameter(issues, "issues");
        Checks.checkNotNullParameter(suggestions, "suggestions");
        Checks.checkNotNullParameter(sampleEssay, "sampleEssay");
        this.essayText = essayText;
        this.totalScore = totalScore;
        // Left null when no per-dimension breakdown is available, and totalScore is still set
        // independently.
        this.dimensionScores = dimensionScores;
        this.highlights = highlights;
        this.issues = issues;
        this.suggestions = suggestions;
        this.sampleEssay = sampleEssay;
        // A non-null error does not clear the other fields, so callers must check it themselves.
        this.error = error;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof EssayGradingResult)) return false; EssayGradingResult other = (EssayGradingResult)o; if (!Checks.areEqual(essayText, other.essayText)) return false; if (totalScore != other.totalScore) return false; if (!Checks.areEqual(dimensionScores, other.dimensionScores)) return false; if (!Checks.areEqual(highlights, other.highlights)) return false; if (!Checks.areEqual(issues, other.issues)) return false; if (!Checks.areEqual(suggestions, other.suggestions)) return false; if (!Checks.areEqual(sampleEssay, other.sampleEssay)) return false; if (!Checks.areEqual(error, other.error)) return false; return true; }
    @Override public int hashCode() {
        int result = essayText.hashCode();
        result = result * 31 + Integer.hashCode(totalScore);
        // The two nullable fields hash as 0 when null, so that hashCode stays consistent with
        // equals for results without scores or error.
        result = result * 31 + (dimensionScores == null ? 0 : dimensionScores.hashCode());
        result = result * 31 + highlights.hashCode();
        result = result * 31 + issues.hashCode();
        result = result * 31 + suggestions.hashCode();
        result = result * 31 + sampleEssay.hashCode();
        result = result * 31 + (error == null ? 0 : error.hashCode());
        return result;
    }
    @Override public String toString() { return "EssayGradingResult(essayText=" + essayText + ", totalScore=" + totalScore + ", dimensionScores=" + dimensionScores + ", highlights=" + highlights + ", issues=" + issues + ", suggestions=" + suggestions + ", sampleEssay=" + sampleEssay + ", error=" + error + ")"; }
}
