/*
 * Holds a geographic point as latitude and longitude together with a non-null formatted address,
 * fixed once built. Getters and component1/component2 expose the values. equals compares the
 * doubles with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, and hashCode uses
 * Double.hashCode, which agrees with that comparison.
 */
package com.raltero.app.engine;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResult {

    /**
     * 纬度
     */
    public final double latitude;

    /**
     * 经度
     */
    public final double longitude;

    /**
     * 格式化地址描述
     */
    public final String address;

    public LocationResult(double latitude, double longitude, String address) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    // The data class's destructuring (val (lat, lon) = loc)
    public final double component1() {
        return this.latitude;
    }

    /**
     * Only the two coordinates have component functions, so destructuring gives at most latitude
     * and longitude; the address is read through getAddress or the field.
     */
    public final double component2() {
        return this.longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResult)) {
            return false;
        }
        LocationResult other = (LocationResult) obj;
        if (Double.compare(this.latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, other.longitude) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Double.hashCode(latitude) * 31, folds longitude in through
        // HashSteps.doubleField, then adds the address hash.
        return this.address.hashCode() + com.raltero.app.util.HashSteps.doubleField(this.longitude, Double.hashCode(this.latitude) * 31, 31);
    }

    @Override
    public final String toString() {
        return "LocationResult(latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ")";
    }
}
