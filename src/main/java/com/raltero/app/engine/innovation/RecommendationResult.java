/*
 * Immutable bundle of recommendations: lists of knowledge and practice recommendations, a list of
 * learning tips and a summary text. The constructor passes all four arguments to NullChecks before
 * assigning any field. Equality and hashing use every field in declaration order, and the lists
 * are kept by reference.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import java.util.List;

import checks.NullChecks;

public final class RecommendationResult {
    /**
     * Raw List, so nothing here checks that its elements are KnowledgeRecommendation instances.
     */
    public final List knowledgeRecommendations;

    public final List practiceRecommendations;

    public final List learningTips;

    public final String summary;
    /**
     * summary comes first among the parameters but is declared, compared and hashed last.
     */
    public RecommendationResult(String summary, List knowledgeRecommendations, List practiceRecommendations, List learningTips) {
        NullChecks.checkParameter(knowledgeRecommendations, "knowledgeRecommendations");
        NullChecks.checkParameter(practiceRecommendations, "practiceRecommendations");
        NullChecks.checkParameter(learningTips, "learningTips");
        NullChecks.checkParameter(summary, "summary");
        this.knowledgeRecommendations = knowledgeRecommendations;
        this.practiceRecommendations = practiceRecommendations;
        this.learningTips = learningTips;
        this.summary = summary;
    }

    /**
     * Fields compare through NullChecks.areEqual in declaration order, lists first and summary
     * last; the first difference returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendationResult)) {
            return false;
        }
        RecommendationResult recommendationResult = (RecommendationResult) other;
        if (!NullChecks.areEqual(this.knowledgeRecommendations, recommendationResult.knowledgeRecommendations)) {
            return false;
        }
        if (!NullChecks.areEqual(this.practiceRecommendations, recommendationResult.practiceRecommendations)) {
            return false;
        }
        if (!NullChecks.areEqual(this.learningTips, recommendationResult.learningTips)) {
            return false;
        }
        if (!NullChecks.areEqual(this.summary, recommendationResult.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // knowledgeRecommendations' hash times 31 seeds the fold of practiceRecommendations then
        // learningTips through HashSteps.listField; summary's hash is added at the end.
        int hashCode = this.knowledgeRecommendations.hashCode();
        return this.summary.hashCode() + HashSteps.listField(this.learningTips, HashSteps.listField(this.practiceRecommendations, hashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RecommendationResult(knowledgeRecommendations=" + this.knowledgeRecommendations + ", practiceRecommendations=" + this.practiceRecommendations + ", learningTips=" + this.learningTips + ", summary=" + this.summary + ")";
    }
}
