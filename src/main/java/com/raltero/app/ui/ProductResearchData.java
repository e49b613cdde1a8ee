/*
 * Carries research text for one product: an overview string, five string lists and an
 * opening-angle string. It is a value type: equals, hashCode and toString each go through the
 * seven fields in declaration order. The no-argument constructor builds an all-empty instance
 * through the main constructor.
 */
package com.raltero.app.ui;

import java.util.List;

/** Structured product research data. */
public final class ProductResearchData {
    public final String productOverview;
    /**
     * These fields are final, but only the references are fixed. A list's contents can still
     * change after construction, and that changes what equals and hashCode return.
     */
    public final List<String> keyFeatures;
    public final List<String> capabilities;
    public final List<String> solutions;
    public final List<String> differentiators;
    public final List<String> talkingPoints;
    public final String openingAngle;

    /**
     * Only the five lists are checked. productOverview and openingAngle are stored unchecked; a
     * null one hashes as 0. Lists are kept by
     * reference exactly as passed.
     */
    public ProductResearchData(String productOverview, List keyFeatures, List capabilities, List solutions,
            List differentiators, List talkingPoints, String openingAngle) {
        textcomparison.NullChecks.checkNotNullParameter(keyFeatures, "keyFeatures");
        textcomparison.NullChecks.checkNotNullParameter(capabilities, "capabilities");
        textcomparison.NullChecks.checkNotNullParameter(solutions, "solutions");
        textcomparison.NullChecks.checkNotNullParameter(differentiators, "differentiators");
        textcomparison.NullChecks.checkNotNullParameter(talkingPoints, "talkingPoints");
        this.productOverview = productOverview;
        this.keyFeatures = keyFeatures;
        this.capabilities = capabilities;
        this.solutions = solutions;
        this.differentiators = differentiators;
        this.talkingPoints = talkingPoints;
        this.openingAngle = openingAngle;
    }

    /** Empty research: what the card shows when the reply can't be read. */
    public ProductResearchData() {
        // Collections.emptyList() is immutable, so code that adds to a list of this default
        // instance throws UnsupportedOperationException.
        this("", java.util.Collections.emptyList(), java.util.Collections.emptyList(), java.util.Collections.emptyList(),
                java.util.Collections.emptyList(), java.util.Collections.emptyList(), "");
    }

    /**
     * Returns true only when all seven fields match under NullChecks.areEqual. They are checked in
     * declaration order, stopping at the first mismatch, and the final class rules out subclass
     * instances.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductResearchData)) {
            return false;
        }
        ProductResearchData productResearchData = (ProductResearchData) other;
        String otherOverview = productResearchData.productOverview;
        return textcomparison.NullChecks.areEqual(this.productOverview, otherOverview)
                && textcomparison.NullChecks.areEqual(this.keyFeatures, productResearchData.keyFeatures)
                && textcomparison.NullChecks.areEqual(this.capabilities, productResearchData.capabilities)
                && textcomparison.NullChecks.areEqual(this.solutions, productResearchData.solutions)
                && textcomparison.NullChecks.areEqual(this.differentiators, productResearchData.differentiators)
                && textcomparison.NullChecks.areEqual(this.talkingPoints, productResearchData.talkingPoints)
                && textcomparison.NullChecks.areEqual(this.openingAngle, productResearchData.openingAngle);
    }

    public final int hashCode() {
        // Starts from productOverview's hash times 31 (0 if null), passes that total through
        // HashSteps.listField for the five lists in order, and adds openingAngle's hash (0 if
        // null) last. For example, a productOverview of "a" gives a seed of 97 * 31 = 3007. Keep
        // the set of fields here the same as in equals.
        return (this.openingAngle == null ? 0 : this.openingAngle.hashCode()) + com.raltero.app.util.HashSteps.listField(this.talkingPoints, com.raltero.app.util.HashSteps.listField(this.differentiators, com.raltero.app.util.HashSteps.listField(this.solutions, com.raltero.app.util.HashSteps.listField(this.capabilities, com.raltero.app.util.HashSteps.listField(this.keyFeatures, (this.productOverview == null ? 0 : this.productOverview.hashCode()) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Each list prints through its own toString, and a null overview prints as "null".
        StringBuilder sb = new StringBuilder("ProductResearchData(productOverview=");
        sb.append(this.productOverview);
        sb.append(", keyFeatures=");
        sb.append(this.keyFeatures);
        sb.append(", capabilities=");
        sb.append(this.capabilities);
        sb.append(", solutions=");
        sb.append(this.solutions);
        sb.append(", differentiators=");
        sb.append(this.differentiators);
        sb.append(", talkingPoints=");
        sb.append(this.talkingPoints);
        sb.append(", openingAngle=");
        // ToStringEnds.endWith writes openingAngle and the closing parenthesis, and its String is
        // the method's result.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.openingAngle, ")");
    }
}
