/*
 * Location listener whose callback does nothing beyond a null check, shared through a single
 * instance.
 */
package com.raltero.app.engine;

import android.location.Location;
import android.location.LocationListener;

import textcomparison.Checks;

public final class NoOpLocationListener implements LocationListener {
    /**
     * One stateless instance serves all callers.
     */
    public static final NoOpLocationListener INSTANCE = new NoOpLocationListener();

    @Override
    public final void onLocationChanged(Location it) {
        Checks.checkParameterNotNull(it, "it");
    }
}
