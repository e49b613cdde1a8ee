/*
 * Holds what one camera reports: its id, whether it faces back, focal lengths, aperture, OIS,
 * manual-sensor and RAW flags, exposure, ISO and EV ranges, focus and zoom limits, a LensKind and
 * two labels. The three Range fields and the two Float fields may be null, and both equals and
 * hashCode accept that. cameraId, lensKind, zoomLabel and label are dereferenced in hashCode and
 * so must be set. cropFactor is the only value computed from the fields. Equality covers all
 * eighteen fields in declaration order.
 */
package com.raltero.app.camera;

import android.util.Range;

import java.util.Objects;

import kotlin.ranges.RangesKt;

public final class LensCapability {
    public final String cameraId;
    public final boolean isBack;
    public final float focalLengthMm;
    public final float equivFocalMm;
    public final boolean equivEstimated;
    public final float aperture;
    public final boolean hasOis;
    public final boolean supportsManualSensor;
    public final boolean supportsRaw;
    /**
     * Raw Range types leave the element type open; of the three ranges only evCompRange is typed,
     * as Integer.
     */
    public final Range exposureTimeRangeNs;
    public final Range isoRange;
    public final Range<Integer> evCompRange;
    public final float evCompStep;
    /**
     * These are boxed, so they may be null; equals compares them with Objects.equals and hashCode
     * adds 0 for null.
     */
    public final Float minFocusDistance;
    public final Float maxDigitalZoom;
    public final LensKind lensKind;
    public final String zoomLabel;
    public final String label;

    /**
     * Each argument is stored as given, with no null check or copy. evCompRange arrives as a raw
     * Range and goes into the Range<Integer> field unchecked, so a Range of another type fails
     * only where an element is read as Integer.
     */
    public LensCapability(String cameraId, boolean isBack, float focalLengthMm, float equivFocalMm, boolean equivEstimated, float aperture, boolean hasOis, boolean supportsManualSensor, boolean supportsRaw, Range exposureTimeRangeNs, Range isoRange, Range evCompRange, float evCompStep, Float minFocusDistance, Float maxDigitalZoom, LensKind lensKind, String zoomLabel, String label) {
        this.cameraId = cameraId;
        this.isBack = isBack;
        this.focalLengthMm = focalLengthMm;
        this.equivFocalMm = equivFocalMm;
        this.equivEstimated = equivEstimated;
        this.aperture = aperture;
        this.hasOis = hasOis;
        this.supportsManualSensor = supportsManualSensor;
        this.supportsRaw = supportsRaw;
        this.exposureTimeRangeNs = exposureTimeRangeNs;
        this.isoRange = isoRange;
        this.evCompRange = evCompRange;
        this.evCompStep = evCompStep;
        this.minFocusDistance = minFocusDistance;
        this.maxDigitalZoom = maxDigitalZoom;
        this.lensKind = lensKind;
        this.zoomLabel = zoomLabel;
        this.label = label;
    }

    /** Reciprocal of the equivalent focal length (at least 1 mm), four times larger with OIS. */
    public final float cropFactor() {
        // equivFocalMm is clamped to at least 1. For example, 26 gives 1/26 ≈ 0.0385, or ≈ 0.154
        // with OIS, while 0 or a negative value gives 1.0, or 4.0 with OIS. NaN passes the clamp
        // unchanged and yields NaN.
        float reciprocal = 1.0f / RangesKt.coerceAtLeast(this.equivFocalMm, 1.0f);
        return this.hasOis ? reciprocal * 4.0f : reciprocal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LensCapability)) {
            return false;
        }
        LensCapability lensCapability = (LensCapability) other;
        // Checks run in field order and stop at the first mismatch. Float fields use
        // Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        if (!Objects.equals(this.cameraId, lensCapability.cameraId)) {
            return false;
        }
        if (this.isBack != lensCapability.isBack) {
            return false;
        }
        if (Float.compare(this.focalLengthMm, lensCapability.focalLengthMm) != 0) {
            return false;
        }
        if (Float.compare(this.equivFocalMm, lensCapability.equivFocalMm) != 0) {
            return false;
        }
        if (this.equivEstimated != lensCapability.equivEstimated) {
            return false;
        }
        if (Float.compare(this.aperture, lensCapability.aperture) != 0) {
            return false;
        }
        if (this.hasOis != lensCapability.hasOis) {
            return false;
        }
        if (this.supportsManualSensor != lensCapability.supportsManualSensor) {
            return false;
        }
        if (this.supportsRaw != lensCapability.supportsRaw) {
            return false;
        }
        // Range.equals compares both bounds, and two null ranges count as equal.
        if (!Objects.equals(this.exposureTimeRangeNs, lensCapability.exposureTimeRangeNs)) {
            return false;
        }
        if (!Objects.equals(this.isoRange, lensCapability.isoRange)) {
            return false;
        }
        if (!Objects.equals(this.evCompRange, lensCapability.evCompRange)) {
            return false;
        }
        if (Float.compare(this.evCompStep, lensCapability.evCompStep) != 0) {
            return false;
        }
        if (!Objects.equals(this.minFocusDistance, lensCapability.minFocusDistance)) {
            return false;
        }
        if (!Objects.equals(this.maxDigitalZoom, lensCapability.maxDigitalZoom)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is exact here.
        if (this.lensKind != lensCapability.lensKind) {
            return false;
        }
        if (!Objects.equals(this.zoomLabel, lensCapability.zoomLabel)) {
            return false;
        }
        return Objects.equals(this.label, lensCapability.label);
    }

    @Override
    public final int hashCode() {
        // Folds the first nine fields with multiplier 31, in equals order. cameraId is
        // dereferenced directly, so it must be non-null.
        int iHashCode = ((((((((((((((((this.cameraId.hashCode() * 31) + Boolean.hashCode(this.isBack)) * 31) + Float.hashCode(this.focalLengthMm)) * 31) + Float.hashCode(this.equivFocalMm)) * 31) + Boolean.hashCode(this.equivEstimated)) * 31) + Float.hashCode(this.aperture)) * 31) + Boolean.hashCode(this.hasOis)) * 31) + Boolean.hashCode(this.supportsManualSensor)) * 31) + Boolean.hashCode(this.supportsRaw)) * 31;
        Range range = this.exposureTimeRangeNs;
        // A null range adds 0, which keeps hashCode consistent with equals, where two nulls are
        // equal.
        int iHashCode2 = (iHashCode + (range == null ? 0 : range.hashCode())) * 31;
        Range range2 = this.isoRange;
        int iHashCode3 = (iHashCode2 + (range2 == null ? 0 : range2.hashCode())) * 31;
        Range range3 = this.evCompRange;
        int iHashCode4 = (((iHashCode3 + (range3 == null ? 0 : range3.hashCode())) * 31) + Float.hashCode(this.evCompStep)) * 31;
        Float minFocus = this.minFocusDistance;
        int iHashCode5 = (iHashCode4 + (minFocus == null ? 0 : minFocus.hashCode())) * 31;
        Float maxZoom = this.maxDigitalZoom;
        // lensKind, zoomLabel and label are dereferenced directly, so none may be null here.
        return ((((((iHashCode5 + (maxZoom != null ? maxZoom.hashCode() : 0)) * 31) + this.lensKind.hashCode()) * 31) + this.zoomLabel.hashCode()) * 31) + this.label.hashCode();
    }

    @Override
    public final String toString() {
        // Nullable fields print as "null", and the Range fields print through Range.toString.
        return "LensCapability(cameraId=" + this.cameraId + ", isBack=" + this.isBack + ", focalLengthMm=" + this.focalLengthMm + ", equivFocalMm=" + this.equivFocalMm + ", equivEstimated=" + this.equivEstimated + ", aperture=" + this.aperture + ", hasOis=" + this.hasOis + ", supportsManualSensor=" + this.supportsManualSensor + ", supportsRaw=" + this.supportsRaw + ", exposureTimeRangeNs=" + this.exposureTimeRangeNs + ", isoRange=" + this.isoRange + ", evCompRange=" + this.evCompRange + ", evCompStep=" + this.evCompStep + ", minFocusDistance=" + this.minFocusDistance + ", maxDigitalZoom=" + this.maxDigitalZoom + ", lensKind=" + this.lensKind + ", zoomLabel=" + this.zoomLabel + ", label=" + this.label + ")";
    }
}
