/*
 * Callback taking a Throwable that unregisters NoOpLocationListener.INSTANCE, ignoring both the
 * cause and any exception.
 */
package com.raltero.app.engine

import android.location.LocationManager

private class LocationUpdateRemover(private val locationManager: LocationManager) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        try { locationManager.removeUpdates(NoOpLocationListener.INSTANCE) } catch (e: Exception) { /* ignore */ }
    }
}
