/*
 * Immutable description of a device's cameras: a list of lenses, flags for manual sensor control
 * and raw capture, a device label, an optional brand key, an API level and a separate list of
 * front lenses. getActiveLenses filters the lens list down to back-facing entries and builds a new
 * list on each call, while getFrontLenses hands out the stored front list. equals, hashCode and
 * toString cover all seven fields.
 */
package com.raltero.app.camera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.raltero.app.util.HashSteps;
import com.raltero.app.util.ToStringEnds;
import textcomparison.NullChecks;

public final class CameraCapability {

    /**
     * Raw List, so element types are not checked when it is stored, yet getActiveLenses casts
     * every element to LensCapability.
     */
    public final List lenses;

    public final boolean hasManualSensor;

    public final boolean hasRaw;

    public final String deviceLabel;

    public final String brandKey;

    public final int apiLevel;

    public final List<LensCapability> frontLenses;

    /**
     * Both lists are stored by reference, not copied, so later changes made through the caller's
     * lists show through this object. brandKey is the only reference parameter not checked for
     * null.
     */
    public CameraCapability(List lenses, boolean hasManualSensor, boolean hasRaw, String deviceLabel, String brandKey, int apiLevel, List frontLenses) {

        NullChecks.checkNotNullParameter(lenses, "lenses");

        NullChecks.checkNotNullParameter(deviceLabel, "deviceLabel");

        NullChecks.checkNotNullParameter(frontLenses, "frontLenses");

        this.lenses = lenses;

        this.hasManualSensor = hasManualSensor;

        this.hasRaw = hasRaw;

        this.deviceLabel = deviceLabel;

        this.brandKey = brandKey;

        this.apiLevel = apiLevel;

        this.frontLenses = frontLenses;

    }

    public final ArrayList<LensCapability> getActiveLenses() {

        ArrayList<LensCapability> result = new ArrayList<>();

        Iterator iterator = this.lenses.iterator();

        while (iterator.hasNext()) {

            Object element = iterator.next();

            // Keeps only elements whose isBack flag is set, and an element that is not a
            // LensCapability throws ClassCastException. Example: lenses [back A, front B, back C]
            // yields [A, C].
            if (((LensCapability) element).isBack) {

                result.add((LensCapability) element);

            }

        }

        return result;

    }

    public final List<LensCapability> getFrontLenses() {
        // Returns the stored list itself, unlike getActiveLenses, which always builds a fresh
        // list.
        return this.frontLenses;
    }

    @Override

    public boolean equals(Object other) {

        if (this == other) return true;

        if (!(other instanceof CameraCapability)) return false;

        CameraCapability that = (CameraCapability) other;

        if (!NullChecks.areEqual(this.lenses, that.lenses)) return false;

        if (this.hasManualSensor != that.hasManualSensor) return false;

        if (this.hasRaw != that.hasRaw) return false;

        if (!NullChecks.areEqual(this.deviceLabel, that.deviceLabel)) return false;

        if (!NullChecks.areEqual(this.brandKey, that.brandKey)) return false;

        if (this.apiLevel != that.apiLevel) return false;

        return NullChecks.areEqual(this.frontLenses, that.frontLenses);

    }

    @Override

    public int hashCode() {

        int n = this.lenses.hashCode() * 31;

        n = HashSteps.booleanField(this.hasManualSensor, n, 31);

        n = HashSteps.booleanField(this.hasRaw, n, 31);

        n = HashSteps.objectField(this.deviceLabel, n, 31);

        n = HashSteps.objectField(this.brandKey, n, 31);

        n = HashSteps.intField(this.apiLevel, n, 31);

        return this.frontLenses.hashCode() + n;

    }

    @Override

    public String toString() {

        return ToStringEnds.endWith(new StringBuilder("CameraCapability(lenses=").append(this.lenses)

                .append(", hasManualSensor=").append(this.hasManualSensor)

                .append(", hasRaw=").append(this.hasRaw)

                .append(", deviceLabel=").append(this.deviceLabel)

                .append(", brandKey=").append(this.brandKey)

                .append(", apiLevel=").append(this.apiLevel)

                .append(", frontLenses="), this.frontLenses, ")");

    }

}
