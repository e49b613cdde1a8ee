/*
 * Describes one configurable setting: its key and labels, a ConfigFieldType, a non-null default
 * value, optional numeric bounds and step, a unit, an option list and an engine type. The
 * constructor takes a bit mask that clears optional arguments before they are stored. equals,
 * hashCode and toString cover all eleven fields.
 */
package com.raltero.app.admin;

import com.raltero.app.util.HashSteps;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigField {

    public final String key;

    public final String label;

    public final String description;

    public final ConfigFieldType type;

    public final Object defaultValue;

    public final Double min;

    public final Double max;

    public final String unit;

    public final Double step;

    public final List options;

    public final String engineType;

    // Bits set in mask replace the matching optional parameters with their defaults
    public ConfigField(String key, String label, String description, ConfigFieldType type, Object defaultValue, Double min, Double max, String unit, Double step, List options, String engineType, int mask) {
        // Bit 32 clears min, 64 clears max, 128 sets unit to "", 256 clears step, 512 clears
        // options and 1024 clears engineType; lower bits change nothing here. Example: mask 160
        // (32 + 128) stores min as null and unit as "", whatever was passed.
        if ((mask & 32) != 0) {
            min = null;
        }
        if ((mask & 64) != 0) {
            max = null;
        }
        if ((mask & 128) != 0) {
            unit = "";
        }
        // The unit default is applied before this check, so a caller may pass a null unit only
        // when bit 128 is set. type and defaultValue must be non-null in every case.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Unlike min, max and unit, these three are cleared into new locals rather than by
        // reassigning the parameters, but the stored result is the same.
        Double stepValue = (mask & 256) != 0 ? null : step;
        List optionList = (mask & 512) != 0 ? null : options;
        String engine = (mask & 1024) != 0 ? null : engineType;
        this.key = key;
        this.label = label;
        this.description = description;
        this.type = type;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.step = stepValue;
        this.options = optionList;
        this.engineType = engine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigField)) {
            return false;
        }
        ConfigField configField = (ConfigField) other;
        if (!Intrinsics.areEqual(this.key, configField.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, configField.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, configField.description)) {
            return false;
        }
        // type is an enum, so reference comparison is enough. The Double bounds compare by value
        // through areEqual, and two nulls count as equal.
        if (this.type != configField.type || !Intrinsics.areEqual(this.defaultValue, configField.defaultValue) || !Intrinsics.areEqual((Object) this.min, configField.min)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.max, configField.max)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, configField.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.step, configField.step)) {
            return false;
        }
        if (Intrinsics.areEqual(this.options, configField.options)) {
            return Intrinsics.areEqual(this.engineType, configField.engineType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in declaration order, multiplying by 31 between steps and adding 0
        // for a null min, max, step, options or engineType. key.hashCode() is called directly, so
        // a null key, which the constructor allows, makes this throw.
        int typeHash = (this.type.hashCode() + HashSteps.objectField(this.description, HashSteps.objectField(this.label, this.key.hashCode() * 31, 31), 31)) * 31;
        int valueHash = (this.defaultValue.hashCode() + typeHash) * 31;
        Double minValue = this.min;
        int minHash = (valueHash + (minValue == null ? 0 : minValue.hashCode())) * 31;
        Double maxValue = this.max;
        int unitHash = HashSteps.objectField(this.unit, (minHash + (maxValue == null ? 0 : maxValue.hashCode())) * 31, 31);
        Double stepValue = this.step;
        int stepHash = (unitHash + (stepValue == null ? 0 : stepValue.hashCode())) * 31;
        List optionList = this.options;
        int optionsHash = (stepHash + (optionList == null ? 0 : optionList.hashCode())) * 31;
        String engine = this.engineType;
        return optionsHash + (engine != null ? engine.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfigField(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", defaultValue=");
        sb.append(this.defaultValue);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", step=");
        sb.append(this.step);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", engineType=");
        return com.raltero.app.util.ToStringEnds.endWith(sb, this.engineType, ")");
    }
}
