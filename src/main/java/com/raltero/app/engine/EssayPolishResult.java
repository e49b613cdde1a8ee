/*
 * Immutable result of polishing an essay: a total score, optional dimension scores, lists of
 * highlights, issues and suggestions, the polished text and an optional error. It differs from
 * EssayGradingResult in carrying polishedEssay and not the source text.
 */
package com.raltero.app.engine;

import java.util.List;

import runtime.Checks;

public final class EssayPolishResult {
    public final int totalScore;
    public final EssayDimensionScores dimensionScores;
    public final List<String> highlights;
    public final List<String> issues;
    public final List<String> suggestions;
    public final String polishedEssay;
    public final String error;

    /**
     * The three lists and polishedEssay must be non-null. dimensionScores and error may be null,
     * and the lists are kept by reference without copying.
     */
    public EssayPolishResult(int totalScore, EssayDimensionScores dimensionScores, List highlights, List issues, List suggestions, String polishedEssay, String error) {
        Checks.checkNotNullParameter(highlights, "highlights");
        Checks.checkNotNullParameter(issues, "issues");
        Checks.checkNotNullParameter(suggestions, "suggestions");
        Checks.checkNotNullParameter(polishedEssay, "polishedEssay");
        this.totalScore = totalScore;
        this.dimensionScores = dimensionScores;
        this.highlights = highlights;
        this.issues = issues;
        this.suggestions = suggestions;
        this.polishedEssay = polishedEssay;
        // error sits alongside the other fields instead of replacing them, so a result can carry
        // an error next to a score.
        this.error = error;
    }
    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof EssayPolishResult)) return false; EssayPolishResult other = (EssayPolishResult)o; if (totalScore != other.totalScore) return false; if (!Checks.areEqual(dimensionScores, other.dimensionScores)) return false; if (!Checks.areEqual(highlights, other.highlights)) return false; if (!Checks.areEqual(issues, other.issues)) return false; if (!Checks.areEqual(suggestions, other.suggestions)) return false; if (!Checks.areEqual(polishedEssay, other.polishedEssay)) return false; if (!Checks.areEqual(error, other.error)) return false; return true; }
    @Override public int hashCode() {
        int result = Integer.hashCode(totalScore);
        // Null dimensionScores and null error each contribute 0, so that hashCode stays consistent
        // with equals.
        result = result * 31 + (dimensionScores == null ? 0 : dimensionScores.hashCode());
        result = result * 31 + highlights.hashCode();
        result = result * 31 + issues.hashCode();
        result = result * 31 + suggestions.hashCode();
        result = result * 31 + polishedEssay.hashCode();
        result = result * 31 + (error == null ? 0 : error.hashCode());
        return result;
    }
    @Override public String toString() { return "EssayPolishResult(totalScore=" + totalScore + ", dimensionScores=" + dimensionScores + ", highlights=" + highlights + ", issues=" + issues + ", suggestions=" + suggestions + ", polishedEssay=" + polishedEssay + ", error=" + error + ")"; }
}
