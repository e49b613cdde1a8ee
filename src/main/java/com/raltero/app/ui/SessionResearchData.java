/*
 * Holds eight research fields: four strings that may be null and four lists. equals, hashCode and
 * toString all walk the fields in the same declaration order, so adding or moving a field means
 * updating all three together. Two instances are equal only when every field matches under
 * NullChecks.areEqual.
 */
package com.raltero.app.ui;

import java.util.List;

import util.NullChecks;

/**
 * Being final, no subclass can change equality, so the instanceof test in equals only ever sees
 * SessionResearchData itself.
 */
public final class SessionResearchData {
    public final String companyOverview;
    public final List businessFocus;
    public final String cultureAndValues;
    public final List possiblePainPoints;
    public final List likelyNeeds;
    public final List decisionFactors;
    public final String customerPersona;
    public final String openingStrategy;

    /**
     * Only the four list parameters go through NullChecks.checkNotNullParameter, each with its own
     * name. The four strings are stored unchecked, so null is accepted for them. Lists are stored
     * by reference as given, with no copy made here.
     */
    public SessionResearchData(String companyOverview, List businessFocus, String cultureAndValues, List possiblePainPoints, List likelyNeeds, List decisionFactors, String customerPersona, String openingStrategy) {
        NullChecks.checkNotNullParameter(businessFocus, "businessFocus");
        NullChecks.checkNotNullParameter(possiblePainPoints, "possiblePainPoints");
        NullChecks.checkNotNullParameter(likelyNeeds, "likelyNeeds");
        NullChecks.checkNotNullParameter(decisionFactors, "decisionFactors");
        this.companyOverview = companyOverview;
        this.businessFocus = businessFocus;
        this.cultureAndValues = cultureAndValues;
        this.possiblePainPoints = possiblePainPoints;
        this.likelyNeeds = likelyNeeds;
        this.decisionFactors = decisionFactors;
        this.customerPersona = customerPersona;
        this.openingStrategy = openingStrategy;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without comparing any fields.
        if (this == obj) {
            return true;
        }
        // This also rejects null, since instanceof is false for null.
        if (!(obj instanceof SessionResearchData)) {
            return false;
        }
        SessionResearchData sessionResearchData = (SessionResearchData) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!NullChecks.areEqual(this.companyOverview, sessionResearchData.companyOverview)) {
            return false;
        }
        if (!NullChecks.areEqual(this.businessFocus, sessionResearchData.businessFocus)) {
            return false;
        }
        if (!NullChecks.areEqual(this.cultureAndValues, sessionResearchData.cultureAndValues)) {
            return false;
        }
        if (!NullChecks.areEqual(this.possiblePainPoints, sessionResearchData.possiblePainPoints)) {
            return false;
        }
        if (!NullChecks.areEqual(this.likelyNeeds, sessionResearchData.likelyNeeds)) {
            return false;
        }
        if (!NullChecks.areEqual(this.decisionFactors, sessionResearchData.decisionFactors)) {
            return false;
        }
        if (!NullChecks.areEqual(this.customerPersona, sessionResearchData.customerPersona)) {
            return false;
        }
        // The last field decides the result once all seven earlier ones have matched.
        return NullChecks.areEqual(this.openingStrategy, sessionResearchData.openingStrategy);
    }

    @Override
    public final int hashCode() {
        // A null string field hashes as 0, matching the nulls the constructor accepts. The seed is
        // companyOverview.hashCode() * 31. For "a" that is 97 * 31 = 3007. Each nested call takes
        // the running value and 31, in the order equals checks the fields.
        return (this.openingStrategy == null ? 0 : this.openingStrategy.hashCode()) + com.raltero.app.util.HashSteps.objectField(this.customerPersona == null ? "" : this.customerPersona, com.raltero.app.util.HashSteps.listField(this.decisionFactors, com.raltero.app.util.HashSteps.listField(this.likelyNeeds, com.raltero.app.util.HashSteps.listField(this.possiblePainPoints, com.raltero.app.util.HashSteps.objectField(this.cultureAndValues == null ? "" : this.cultureAndValues, com.raltero.app.util.HashSteps.listField(this.businessFocus, (this.companyOverview == null ? 0 : this.companyOverview.hashCode()) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in declaration order. A null string appends as "null"
        // and a list appends its own toString; an empty ArrayList, for example, appends as []. All
        // nulls with an empty businessFocus therefore give
        // "SessionResearchData(companyOverview=null, businessFocus=[], ...".
        StringBuilder sb = new StringBuilder("SessionResearchData(companyOverview=");
        sb.append(this.companyOverview);
        sb.append(", businessFocus=");
        sb.append(this.businessFocus);
        sb.append(", cultureAndValues=");
        sb.append(this.cultureAndValues);
        sb.append(", possiblePainPoints=");
        sb.append(this.possiblePainPoints);
        sb.append(", likelyNeeds=");
        sb.append(this.likelyNeeds);
        sb.append(", decisionFactors=");
        sb.append(this.decisionFactors);
        sb.append(", customerPersona=");
        sb.append(this.customerPersona);
        sb.append(", openingStrategy=");
        // The last field and the closing parenthesis go to ToStringEnds.endWith, and its return
        // value is the result.
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.openingStrategy, ")");
    }
}
