/*
 * Immutable record of measured floats for sharpness, brightness, over- and under-exposure ratios,
 * color shift and noise, plus an optional sharpness text, a list of issue strings and two required
 * text fields, with value-based equals, hashCode and toString. The constructor checks only
 * exifText and exposureSummary through NullChecks.checkNotNullParameter; sharpText and issues may
 * be null and then hash as 0. No float is range-checked.
 */
package com.raltero.app.viewmodel;

import java.util.List;

import runtime.NullChecks;

public final class ReviewResult {

    public final float sharpness;
    public final String sharpText;
    public final float meanBrightness;
    public final float overRatio;
    public final float underRatio;
    /**
     * Declared List<String> but filled from a raw List parameter, so element types are not
     * checked; the list is stored as passed.
     */
    public final List<String> issues;
    public final float colorShift;
    public final float noiseLevel;
    public final String exifText;
    public final String exposureSummary;

    /**
     * Parameter order matches field order, ten values from sharpness to exposureSummary.
     */
    public ReviewResult(float sharpness, String sharpText, float meanBrightness, float overRatio, float underRatio, List issues, float colorShift, float noiseLevel, String exifText, String exposureSummary) {
        NullChecks.checkNotNullParameter(exifText, "exifText");
        NullChecks.checkNotNullParameter(exposureSummary, "exposureSummary");
        this.sharpness = sharpness;
        this.sharpText = sharpText;
        this.meanBrightness = meanBrightness;
        this.overRatio = overRatio;
        this.underRatio = underRatio;
        this.issues = issues;
        this.colorShift = colorShift;
        this.noiseLevel = noiseLevel;
        this.exifText = exifText;
        this.exposureSummary = exposureSummary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewResult)) {
            return false;
        }
        ReviewResult reviewResult = (ReviewResult) obj;
        // All six floats compare with Float.compare, so NaN equals NaN and 0.0f differs from
        // -0.0f; the object fields go through NullChecks.areEqual.
        return Float.compare(this.sharpness, reviewResult.sharpness) == 0 && NullChecks.areEqual(this.sharpText, reviewResult.sharpText) && Float.compare(this.meanBrightness, reviewResult.meanBrightness) == 0 && Float.compare(this.overRatio, reviewResult.overRatio) == 0 && Float.compare(this.underRatio, reviewResult.underRatio) == 0 && NullChecks.areEqual(this.issues, reviewResult.issues) && Float.compare(this.colorShift, reviewResult.colorShift) == 0 && Float.compare(this.noiseLevel, reviewResult.noiseLevel) == 0 && NullChecks.areEqual(this.exifText, reviewResult.exifText) && NullChecks.areEqual(this.exposureSummary, reviewResult.exposureSummary);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order by adding and then multiplying by 31, with
        // exposureSummary added last; exifText and exposureSummary are hashed with no null test,
        // relying on the constructor checks.
        int result = Float.hashCode(this.sharpness) * 31;
        result = (result + (this.sharpText == null ? 0 : this.sharpText.hashCode())) * 31;
        result = (result + Float.hashCode(this.meanBrightness)) * 31;
        result = (result + Float.hashCode(this.overRatio)) * 31;
        result = (result + Float.hashCode(this.underRatio)) * 31;
        result = (result + (this.issues == null ? 0 : this.issues.hashCode())) * 31;
        result = (result + Float.hashCode(this.colorShift)) * 31;
        result = (result + Float.hashCode(this.noiseLevel)) * 31;
        result = (result + this.exifText.hashCode()) * 31;
        return this.exposureSummary.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Every field is printed under its own name, in declaration order.
        StringBuilder sb = new StringBuilder("ReviewResult(sharpness=");
        sb.append(this.sharpness);
        sb.append(", sharpText=");
        sb.append(this.sharpText);
        sb.append(", meanBrightness=");
        sb.append(this.meanBrightness);
        sb.append(", overRatio=");
        sb.append(this.overRatio);
        sb.append(", underRatio=");
        sb.append(this.underRatio);
        sb.append(", issues=");
        sb.append(this.issues);
        sb.append(", colorShift=");
        sb.append(this.colorShift);
        sb.append(", noiseLevel=");
        sb.append(this.noiseLevel);
        sb.append(", exifText=");
        sb.append(this.exifText);
        sb.append(", exposureSummary=");
        sb.append(this.exposureSummary);
        sb.append(")");
        return sb.toString();
    }
}
