/*
 * Immutable device description made of four strings (manufacturer, brand, model and a brand
 * label), compared field by field in equals and printed in declaration order by toString.
 */
package com.raltero.app.engine;

import java.util.Objects;

/**
 * 设备信息。
 */
public final class DeviceInfo {
    public final String manufacturer;
    public final String brand;
    public final String model;
    public final String brandLabel;

    public DeviceInfo(String manufacturer, String brand, String model, String brandLabel) {
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.model = model;
        this.brandLabel = brandLabel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses instanceof and the class is final, so only another DeviceInfo can compare equal;
        // all four fields must match via Objects.equals, which treats two nulls as equal.
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo info = (DeviceInfo) other;
        if (!Objects.equals(manufacturer, info.manufacturer)) {
            return false;
        }
        if (!Objects.equals(brand, info.brand)) {
            return false;
        }
        if (!Objects.equals(model, info.model)) {
            return false;
        }
        if (!Objects.equals(brandLabel, info.brandLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // manufacturer and brandLabel are hashed with direct hashCode calls, so although equals
        // tolerates nulls, hashCode needs both non-null.
        int result = manufacturer.hashCode() * 31;
        result = com.raltero.app.util.HashSteps.objectField(brand, result, 31);
        result = com.raltero.app.util.HashSteps.objectField(model, result, 31);
        return brandLabel.hashCode() + result;
    }

    @Override
    public final String toString() {
        return com.raltero.app.util.ToStringEnds.endWith(new StringBuilder("DeviceInfo(manufacturer=").append(manufacturer)
                .append(", brand=").append(brand).append(", model=").append(model).append(", brandLabel="),
                brandLabel, ")");
    }
}
