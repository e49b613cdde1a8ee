/*
 * Asks the audio pipeline for the current location using the application context; may yield null.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.AudioPipeline
import com.raltero.app.engine.LocationResult

internal suspend fun SessionViewModel.lookupSessionLocation(): LocationResult? {
    return AudioPipeline.getCurrentLocation(getApplication())
}
