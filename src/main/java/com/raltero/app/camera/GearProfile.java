/*
 * Describes one camera body and lens setup: the last exposure values used with it, a confidence
 * number and two timestamps. bodyDisplayName and lensDescription build display text from the
 * non-blank and positive parts, and each falls back to a fixed text when nothing is left. equals
 * and hashCode cover all fifteen fields, with floats compared through Float.compare.
 * GearRepository reads and writes these objects as JSON and sorts them by the two timestamps.
 */
package com.raltero.app.camera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class GearProfile {

    /**
     * GearRepository.setCurrentId matches this against the chosen id by exact string equality, so
     * ids differing only in case or spacing are different profiles.
     */
    public final String id;
    public final String bodyBrand;
    public final String bodyModel;
    public final String lensModel;
    public final float focalMin;
    public final float focalMax;
    public final float maxAperture;
    public final String sensorNote;
    public final String dialTip;
    public final int lastIso;
    public final String lastShutter;
    public final String lastAperture;
    public final float confidence;
    /**
     * GearRepository fills these from System.currentTimeMillis when they are absent or stamped,
     * and lists profiles by lastUsedAt, then createdAt, newest first.
     */
    public final long createdAt;
    public final long lastUsedAt;

    public GearProfile(String id, String bodyBrand, String bodyModel, String lensModel, float focalMin, float focalMax, float maxAperture, String sensorNote, String dialTip, int lastIso, String lastShutter, String lastAperture, float confidence, long createdAt, long lastUsedAt) {
        this.id = id;
        this.bodyBrand = bodyBrand;
        this.bodyModel = bodyModel;
        this.lensModel = lensModel;
        this.focalMin = focalMin;
        this.focalMax = focalMax;
        this.maxAperture = maxAperture;
        this.sensorNote = sensorNote;
        this.dialTip = dialTip;
        this.lastIso = lastIso;
        this.lastShutter = lastShutter;
        this.lastAperture = lastAperture;
        this.confidence = confidence;
        this.createdAt = createdAt;
        this.lastUsedAt = lastUsedAt;
    }

    /** Brand and model joined by a space, skipping blank parts. */
    public final String bodyDisplayName() {
        List<String> parts = new ArrayList<>();
        for (String part : Arrays.asList(bodyBrand, bodyModel)) {
            // A blank part is dropped along with its separator, so brand "B" with a blank model
            // gives "B", and "B" with "M" gives "B M".
            if (!StringsKt.isBlank(part)) {
                parts.add(part);
            }
        }
        String name = String.join(" ", parts);
        // Only when both parts are blank is the joined string empty; the fixed fallback label is
        // then returned.
        return StringsKt.isBlank(name) ? "未命名器材" : name;
    }

    public final String lensDescription() {
        StringBuilder sb = new StringBuilder();
        String model = lensModel;
        // A model made only of whitespace is treated like a missing one, so it adds neither text
        // nor a separator.
        if (StringsKt.isBlank(model)) {
            model = null;
        }
        if (model != null) {
            sb.append(model);
        }
        // The range appears only when both ends are positive, and each end is cast to int, which
        // truncates: 24.7 and 70 give "24-70mm". Equal ends still print as a range, for example
        // "50-50mm". A NaN end fails the test and is left out.
        if (focalMin > 0.0f && focalMax > 0.0f) {
            // Two spaces go between items, and this check keeps a separator off the front when the
            // model was skipped.
            if (sb.length() > 0) {
                sb.append("  ");
            }
            sb.append(((int) focalMin) + "-" + ((int) focalMax) + "mm");
        }
        if (maxAperture > 0.0f) {
            if (sb.length() > 0) {
                sb.append("  ");
            }
            // The format uses the default locale, so the decimal mark can vary. Where it is a dot,
            // model "L" with 24, 70 and 2.8 gives "L  24-70mm  f/2.8".
            sb.append("f/" + String.format("%.1f", new Object[]{Float.valueOf(maxAperture)}));
        }
        String sb3 = sb.toString();
        // With no model, no full range and no positive aperture, the builder stays empty and the
        // fixed fallback text is returned.
        return StringsKt.isBlank(sb3) ? "未录入镜头" : sb3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GearProfile)) {
            return false;
        }
        GearProfile gearProfile = (GearProfile) other;
        if (!Objects.equals(this.id, gearProfile.id)) {
            return false;
        }
        if (!Objects.equals(this.bodyBrand, gearProfile.bodyBrand)) {
            return false;
        }
        if (!Objects.equals(this.bodyModel, gearProfile.bodyModel)) {
            return false;
        }
        if (!Objects.equals(this.lensModel, gearProfile.lensModel)) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with Float.hashCode in hashCode.
        if (Float.compare(this.focalMin, gearProfile.focalMin) != 0) {
            return false;
        }
        if (Float.compare(this.focalMax, gearProfile.focalMax) != 0) {
            return false;
        }
        if (Float.compare(this.maxAperture, gearProfile.maxAperture) != 0) {
            return false;
        }
        if (!Objects.equals(this.sensorNote, gearProfile.sensorNote)) {
            return false;
        }
        if (!Objects.equals(this.dialTip, gearProfile.dialTip)) {
            return false;
        }
        if (this.lastIso != gearProfile.lastIso) {
            return false;
        }
        if (!Objects.equals(this.lastShutter, gearProfile.lastShutter)) {
            return false;
        }
        if (!Objects.equals(this.lastAperture, gearProfile.lastAperture)) {
            return false;
        }
        if (Float.compare(this.confidence, gearProfile.confidence) != 0) {
            return false;
        }
        if (this.createdAt != gearProfile.createdAt) {
            return false;
        }
        return this.lastUsedAt == gearProfile.lastUsedAt;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        // Uses the same field order as equals, with multiplier 31. The String fields are
        // dereferenced directly, so each must be non-null here.
        return (((((((((((((((((((((((((((result * 31) + this.bodyBrand.hashCode()) * 31) + this.bodyModel.hashCode()) * 31) + this.lensModel.hashCode()) * 31) + Float.hashCode(this.focalMin)) * 31) + Float.hashCode(this.focalMax)) * 31) + Float.hashCode(this.maxAperture)) * 31) + this.sensorNote.hashCode()) * 31) + this.dialTip.hashCode()) * 31) + Integer.hashCode(this.lastIso)) * 31) + this.lastShutter.hashCode()) * 31) + this.lastAperture.hashCode()) * 31) + Float.hashCode(this.confidence)) * 31) + Long.hashCode(this.createdAt)) * 31) + Long.hashCode(this.lastUsedAt);
    }

    @Override
    public final String toString() {
        return "GearProfile(id=" + id + ", bodyBrand=" + bodyBrand + ", bodyModel=" + bodyModel + ", lensModel=" + lensModel + ", focalMin=" + focalMin + ", focalMax=" + focalMax + ", maxAperture=" + maxAperture + ", sensorNote=" + sensorNote + ", dialTip=" + dialTip + ", lastIso=" + lastIso + ", lastShutter=" + lastShutter + ", lastAperture=" + lastAperture + ", confidence=" + confidence + ", createdAt=" + createdAt + ", lastUsedAt=" + lastUsedAt + ")";
    }
}
