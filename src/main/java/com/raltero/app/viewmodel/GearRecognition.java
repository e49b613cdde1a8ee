/*
 * Immutable record of brand, model and lens strings plus a float confidence, with value-based
 * equals, hashCode and toString. None of the strings is checked, so any may be null, and nothing
 * limits confidence to a range.
 */
package com.raltero.app.viewmodel;

import runtime.NullChecks;

public final class GearRecognition {

    public final String brand;
    public final String model;
    public final String lens;
    public final float confidence;

    public GearRecognition(String brand, String model, String lens, float confidence) {
        this.brand = brand;
        this.model = model;
        this.lens = lens;
        this.confidence = confidence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GearRecognition)) {
            return false;
        }
        GearRecognition gearRecognition = (GearRecognition) obj;
        // Float.compare treats two NaN confidences as equal, which == would not.
        return NullChecks.areEqual(this.brand, gearRecognition.brand) && NullChecks.areEqual(this.model, gearRecognition.model) && NullChecks.areEqual(this.lens, gearRecognition.lens) && Float.compare(this.confidence, gearRecognition.confidence) == 0;
    }

    @Override
    public final int hashCode() {
        // A null brand, model or lens contributes 0, so a record with all three null and
        // confidence 0.0f hashes to 0.
        int result = (this.brand == null ? 0 : this.brand.hashCode()) * 31;
        result = (result + (this.model == null ? 0 : this.model.hashCode())) * 31;
        result = (result + (this.lens == null ? 0 : this.lens.hashCode())) * 31;
        return Float.hashCode(this.confidence) + result;
    }

    @Override
    public final String toString() {
        return "GearRecognition(brand=" + this.brand + ", model=" + this.model + ", lens=" + this.lens + ", confidence=" + this.confidence + ")";
    }
}
