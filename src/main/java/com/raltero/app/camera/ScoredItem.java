/*
 * Bundles one environment reading, made of a nullable EV, nullable frame statistics and a light
 * direction, and turns the EV into display text. A null ev means metering has not produced a value
 * yet. In that case getEvDisplay returns the metering placeholder and getEvLabel returns an empty
 * string. equals and hashCode cover all three fields, and stats equality follows FrameStats' own
 * rules.
 */
package com.raltero.app.camera;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * 扫描环境结果：测光得到的 EV、画面统计量与光线方向。
 */
public final class ScoredItem {
    @Nullable
    public final Float ev;
    @Nullable
    public final FrameStats stats;
    /**
     * Callers must pass a non-null direction, because the constructor does not check it and
     * hashCode calls its hashCode directly.
     */
    @org.jetbrains.annotations.NotNull
    public final SceneLightMeter.LightDirection lightDirection;

    public ScoredItem(@Nullable Float ev, @Nullable FrameStats stats, @org.jetbrains.annotations.NotNull SceneLightMeter.LightDirection lightDirection) {
        this.ev = ev;
        this.stats = stats;
        this.lightDirection = lightDirection;
    }

    @Nullable
    public final Float getEv() {
        return this.ev;
    }

    @org.jetbrains.annotations.NotNull
    public final String getEvLabel() {
        String label;
        Float value = this.ev;
        // Returns an empty string both when ev is null and when SceneExposure.lightLevelLabel
        // returns null, so this getter never returns null.
        return (value == null || (label = SceneExposure.lightLevelLabel(value.floatValue())) == null) ? "" : label;
    }

    @org.jetbrains.annotations.NotNull
    public final String getEvDisplay() {
        String display;
        Float value = this.ev;
        if (value != null) {
            float evValue = value.floatValue();
            Locale locale = Locale.US;
            // Locale.US keeps a dot as the decimal separator on every device. %.1f rounds to one
            // decimal place, so for example 11.46f becomes "EV 11.5".
            String formatted = String.format(locale, "EV %.1f", Arrays.copyOf(new Object[]{Float.valueOf(evValue)}, 1));
            display = formatted;
        } else {
            display = "测光中…";
        }
        return display;
    }

    @org.jetbrains.annotations.NotNull
    public final SceneLightMeter.LightDirection getLightDirection() {
        return this.lightDirection;
    }

    @Nullable
    public final FrameStats getStats() {
        return this.stats;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoredItem)) {
            return false;
        }
        ScoredItem other = (ScoredItem) o;
        // ev is a boxed Float, so Objects.equals falls through to Float.equals, which treats NaN
        // as equal to NaN and 0.0 as different from -0.0.
        if (!Objects.equals(this.ev, other.ev)) {
            return false;
        }
        if (!Objects.equals(this.stats, other.stats)) {
            return false;
        }
        // Enum constants are singletons, so comparing identities is enough here.
        return this.lightDirection == other.lightDirection;
    }

    @Override
    public final int hashCode() {
        Float value = this.ev;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        FrameStats frameStats = this.stats;
        // A null ev or a null stats adds 0, and the running value is multiplied by 31 after each
        // of the first two fields.
        int withStats = (result + (frameStats != null ? frameStats.hashCode() : 0)) * 31;
        return this.lightDirection.hashCode() + withStats;
    }

    @Override
    public final String toString() {
        return "SceneReading(ev=" + this.ev + ", stats=" + this.stats + ", lightDirection=" + this.lightDirection + ")";
    }
}
