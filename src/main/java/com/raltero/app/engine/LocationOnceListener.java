/*
 * One-shot location callback that completes a coroutine continuation. On a location fix it
 * resolves an address through AudioPipeline.reverseGeocode and resumes the continuation with a
 * LocationResult holding latitude, longitude and that address. If the provider is disabled, it
 * resumes with null instead. Whichever of these first claims the still-active continuation wins,
 * and later calls do nothing to it.
 */
package com.raltero.app.engine;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;


import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import textcomparison.Checks;

public final class LocationOnceListener implements LocationListener {
    public final Context context;
    public final CancellableContinuation continuation;

    /**
     * The Application is stored as the Context later passed to reverse geocoding.
     */
    public LocationOnceListener(Application application, CancellableContinuationImpl continuation) {
        this.context = application;
        this.continuation = continuation;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Checks.checkParameterNotNull(location, "location");
        Log.i("LocationHelper", "Location received: " + location.getLatitude() + "," + location.getLongitude());
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The address lookup runs synchronously inside the callback, before the continuation is
        // checked. It therefore happens even if the continuation has already finished.
        String address = AudioPipeline.reverseGeocode(this.context, latitude, longitude);
        CancellableContinuation continuation = this.continuation;
        // The continuation may already be resumed or cancelled, and resuming it a second time
        // would throw, so tryResume claims it atomically against the timeout task.
        if (continuation.isActive()) {
            Object token = continuation.tryResume(new LocationResult(location.getLatitude(), location.getLongitude(), address), null);
            if (token != null) continuation.completeResume(token);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // The parameter is reported under the name p if it is null.
        Checks.checkParameterNotNull(provider, "p");
        Log.w("LocationHelper", "Location provider disabled during request");
        CancellableContinuation continuation = this.continuation;
        if (continuation.isActive()) {
            // Resuming with null lets the awaiting caller continue with no location instead of
            // waiting for a fix that may not arrive.
            Object token = continuation.tryResume(null, null);
            if (token != null) continuation.completeResume(token);
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // Only the null check runs; enabling a provider does not affect the pending continuation.
        Checks.checkParameterNotNull(provider, "p");
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
