/*
 * Value type for company research: four text fields and four lists, with text form, hashing and
 * equality built from all eight fields in declaration order. The constructor stores each list
 * reference as given, so later changes to a caller's list show up in equals, hashCode and toString
 * of this object.
 */
package com.raltero.app.ui;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import util.ObjectChecks;

import java.util.List;

public final class ResearchData {
   public final String companyOverview;
   public final List businessFocus;
   public final String cultureAndValues;
   public final List possiblePainPoints;
   public final List likelyNeeds;
   public final List decisionFactors;
   public final String customerPersona;
   public final String openingStrategy;

   /**
    * Only the four lists go through checkParameterNotNull, each with its own parameter name; the
    * four strings are stored unchecked.
    */
   public ResearchData(String companyOverview, List businessFocus, String cultureAndValues, List possiblePainPoints, List likelyNeeds, List decisionFactors, String customerPersona, String openingStrategy) {
      ObjectChecks.checkParameterNotNull(businessFocus, "businessFocus");
      ObjectChecks.checkParameterNotNull(possiblePainPoints, "possiblePainPoints");
      ObjectChecks.checkParameterNotNull(likelyNeeds, "likelyNeeds");
      ObjectChecks.checkParameterNotNull(decisionFactors, "decisionFactors");
      this.companyOverview = companyOverview;
      this.businessFocus = businessFocus;
      this.cultureAndValues = cultureAndValues;
      this.possiblePainPoints = possiblePainPoints;
      this.likelyNeeds = likelyNeeds;
      this.decisionFactors = decisionFactors;
      this.customerPersona = customerPersona;
      this.openingStrategy = openingStrategy;
   }

   /**
    * StringBuilder.append writes a null string as "null" and each list through its own toString;
    * the openingStrategy value and closing parenthesis go to ToStringEnds.endWith with the
    * builder.
    */
   public String toString() {
      return ToStringEnds.endWith(new StringBuilder("ResearchData(companyOverview=").append(this.companyOverview)
            .append(", businessFocus=").append(this.businessFocus).append(", cultureAndValues=").append(this.cultureAndValues)
            .append(", possiblePainPoints=").append(this.possiblePainPoints).append(", likelyNeeds=").append(this.likelyNeeds)
            .append(", decisionFactors=").append(this.decisionFactors).append(", customerPersona=").append(this.customerPersona)
            .append(", openingStrategy="), this.openingStrategy, ")");
   }

   /**
    * The four strings may be null, as the constructor accepts; a null string hashes as 0.
    */
   public int hashCode() {
      // companyOverview opens the chain scaled by 31 and openingStrategy closes it added unscaled,
      // both through String.hashCode rather than HashSteps.
      int result = (this.companyOverview == null ? 0 : this.companyOverview.hashCode()) * 31;
      // The lists fold in through listField in declaration order, interleaved with the string
      // steps, each step using multiplier 31.
      result = HashSteps.listField(this.businessFocus, result, 31);
      // Null is mapped to "" before objectField, so for cultureAndValues and customerPersona a
      // null and an empty value give the same hash.
      result = HashSteps.objectField(this.cultureAndValues == null ? "" : this.cultureAndValues, result, 31);
      result = HashSteps.listField(this.possiblePainPoints, result, 31);
      result = HashSteps.listField(this.likelyNeeds, result, 31);
      result = HashSteps.listField(this.decisionFactors, result, 31);
      result = HashSteps.objectField(this.customerPersona == null ? "" : this.customerPersona, result, 31);
      return (this.openingStrategy == null ? 0 : this.openingStrategy.hashCode()) + result;
   }

   /**
    * Compares all eight fields in declaration order with areEqual, returning false at the first
    * mismatch and true only if every field matches.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResearchData)) {
         return false;
      } else {
         ResearchData that = (ResearchData)other;
         if (!ObjectChecks.areEqual(this.companyOverview, that.companyOverview)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.businessFocus, that.businessFocus)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.cultureAndValues, that.cultureAndValues)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.possiblePainPoints, that.possiblePainPoints)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.likelyNeeds, that.likelyNeeds)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.decisionFactors, that.decisionFactors)) {
            return false;
         } else if (!ObjectChecks.areEqual(this.customerPersona, that.customerPersona)) {
            return false;
         } else {
            return ObjectChecks.areEqual(this.openingStrategy, that.openingStrategy);
         }
      }
   }
}
