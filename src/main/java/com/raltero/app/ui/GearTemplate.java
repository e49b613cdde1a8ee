/*
 * Immutable record of six strings: label, brand, model, lens, focal and aperture. equals, hashCode
 * and toString each use every field in the same order, so two templates with equal fields compare
 * equal and hash alike.
 */
package com.raltero.app.ui;

import com.raltero.app.util.ToStringEnds;
import com.raltero.app.util.HashSteps;
import util.NullChecks;

public final class GearTemplate {
    public final String label;
    public final String brand;
    public final String model;
    public final String lens;
    public final String focal;
    public final String aperture;

    public GearTemplate(String label, String brand, String model, String lens, String focal, String aperture) {
        this.label = label;
        this.brand = brand;
        this.model = model;
        this.lens = lens;
        this.focal = focal;
        this.aperture = aperture;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GearTemplate)) {
            return false;
        }
        GearTemplate other = (GearTemplate) obj;
        // Any one differing field returns false. The instanceof check also rejects null, and
        // because the class is final, no subclass can break symmetry.
        if (!NullChecks.areEqual(this.label, other.label) || !NullChecks.areEqual(this.brand, other.brand) || !NullChecks.areEqual(this.model, other.model) || !NullChecks.areEqual(this.lens, other.lens) || !NullChecks.areEqual(this.focal, other.focal) || !NullChecks.areEqual(this.aperture, other.aperture)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on label and aperture, so either being null throws
        // NullPointerException. The running value starts at label's hash times 31 and passes
        // through HashSteps.objectField for brand, model, lens and focal, with 31 each time.
        // Aperture's hash is added last with no further multiply.
        int hashCode = this.label.hashCode() * 31;
        int brandHash = HashSteps.objectField(this.brand, hashCode, 31);
        int modelHash = HashSteps.objectField(this.model, brandHash, 31);
        int lensHash = HashSteps.objectField(this.lens, modelHash, 31);
        int focalHash = HashSteps.objectField(this.focal, lensHash, 31);
        return this.aperture.hashCode() + focalHash;
    }

    @Override
    public final String toString() {
        // Builds "GearTemplate(label=…, brand=…, …, aperture=" and hands the builder, aperture and
        // the closing parenthesis to ToStringEnds.endWith for the tail.
        StringBuilder builder = new StringBuilder("GearTemplate(label=");
        builder.append(this.label);
        builder.append(", brand=");
        builder.append(this.brand);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", lens=");
        builder.append(this.lens);
        builder.append(", focal=");
        builder.append(this.focal);
        builder.append(", aperture=");
        return ToStringEnds.endWith(builder, this.aperture, ")");
    }
}
