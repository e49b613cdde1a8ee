/*
 * Immutable result of visit preparation: a VisitStrategy, lists of script suggestions, potential
 * objections and related experience, a customer focus analysis and a summary. The full constructor
 * passes all six arguments to NullChecks. A shorter constructor supplies Kotlin's
 * EmptyList.INSTANCE for relatedExperience, and withRelatedExperience builds a copy carrying a new
 * related-experience list. Equality and hashing cover all six fields in declaration order,
 * reaching into VisitStrategy's own equals and hashCode for the strategy.
 */
package com.raltero.app.engine.innovation;

import com.raltero.app.util.HashSteps;

import java.util.List;

import checks.NullChecks;
import kotlin.collections.EmptyList;

public final class VisitPrepResult {
    public final VisitStrategy visitStrategy;

    public final List scriptSuggestions;

    public final List potentialObjections;

    public final String customerFocusAnalysis;

    /**
     * Set to Kotlin's shared empty list when the five-argument constructor is used.
     */
    public final List relatedExperience;

    public final String summary;
    public VisitPrepResult(VisitStrategy visitStrategy, List scriptSuggestions, List potentialObjections, String customerFocusAnalysis, List relatedExperience, String summary) {
        NullChecks.checkParameter(visitStrategy, "visitStrategy");
        NullChecks.checkParameter(scriptSuggestions, "scriptSuggestions");
        NullChecks.checkParameter(potentialObjections, "potentialObjections");
        NullChecks.checkParameter(customerFocusAnalysis, "customerFocusAnalysis");
        NullChecks.checkParameter(relatedExperience, "relatedExperience");
        NullChecks.checkParameter(summary, "summary");
        this.visitStrategy = visitStrategy;
        this.scriptSuggestions = scriptSuggestions;
        this.potentialObjections = potentialObjections;
        this.customerFocusAnalysis = customerFocusAnalysis;
        this.relatedExperience = relatedExperience;
        this.summary = summary;
    }

    /**
     * Delegates to the full constructor, so the same six NullChecks calls run; relatedExperience
     * here is EmptyList.INSTANCE and holds no items.
     */
    public VisitPrepResult(VisitStrategy visitStrategy, List scriptSuggestions, List potentialObjections, String customerFocusAnalysis, String summary) {
        this(visitStrategy, scriptSuggestions, potentialObjections, customerFocusAnalysis, EmptyList.INSTANCE, summary);
    }

    /**
     * Copies every field of result except relatedExperience into a new instance and leaves result
     * itself unchanged. result must be non-null because its fields are read directly. Each copied
     * value goes through NullChecks here and again in the constructor, and the lists are shared
     * with result, not copied.
     */
    public static VisitPrepResult withRelatedExperience(VisitPrepResult result, List relatedExperience) {
        VisitStrategy visitStrategy = result.visitStrategy;
        NullChecks.checkParameter(visitStrategy, "visitStrategy");
        List scriptSuggestions = result.scriptSuggestions;
        NullChecks.checkParameter(scriptSuggestions, "scriptSuggestions");
        List potentialObjections = result.potentialObjections;
        NullChecks.checkParameter(potentialObjections, "potentialObjections");
        String customerFocusAnalysis = result.customerFocusAnalysis;
        NullChecks.checkParameter(customerFocusAnalysis, "customerFocusAnalysis");
        NullChecks.checkParameter(relatedExperience, "relatedExperience");
        String summary = result.summary;
        NullChecks.checkParameter(summary, "summary");
        return new VisitPrepResult(visitStrategy, scriptSuggestions, potentialObjections, customerFocusAnalysis, relatedExperience, summary);
    }

    /**
     * Fields compare in declaration order through NullChecks.areEqual, starting with
     * visitStrategy, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisitPrepResult)) {
            return false;
        }
        VisitPrepResult visitPrepResult = (VisitPrepResult) other;
        if (!NullChecks.areEqual(this.visitStrategy, visitPrepResult.visitStrategy)) {
            return false;
        }
        if (!NullChecks.areEqual(this.scriptSuggestions, visitPrepResult.scriptSuggestions)) {
            return false;
        }
        if (!NullChecks.areEqual(this.potentialObjections, visitPrepResult.potentialObjections)) {
            return false;
        }
        if (!NullChecks.areEqual(this.customerFocusAnalysis, visitPrepResult.customerFocusAnalysis)) {
            return false;
        }
        if (!NullChecks.areEqual(this.relatedExperience, visitPrepResult.relatedExperience)) {
            return false;
        }
        if (!NullChecks.areEqual(this.summary, visitPrepResult.summary)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.visitStrategy.hashCode();
        // visitStrategy's hash times 31 seeds a fold, innermost first, of scriptSuggestions,
        // potentialObjections, customerFocusAnalysis and relatedExperience through HashSteps with
        // multiplier 31; summary's hash is added last.
        return this.summary.hashCode() + HashSteps.listField(this.relatedExperience, HashSteps.objectField(this.customerFocusAnalysis, HashSteps.listField(this.potentialObjections, HashSteps.listField(this.scriptSuggestions, hashCode * 31, 31), 31), 31), 31);
    }

    /**
     * Each nested value is appended through its own toString, so visitStrategy renders as
     * VisitStrategy(...) and list entries in their own forms.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VisitPrepResult(visitStrategy=");
        sb.append(this.visitStrategy);
        sb.append(", scriptSuggestions=");
        sb.append(this.scriptSuggestions);
        sb.append(", potentialObjections=");
        sb.append(this.potentialObjections);
        sb.append(", customerFocusAnalysis=");
        sb.append(this.customerFocusAnalysis);
        sb.append(", relatedExperience=");
        sb.append(this.relatedExperience);
        sb.append(", summary=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.summary, ")");
    }
}
