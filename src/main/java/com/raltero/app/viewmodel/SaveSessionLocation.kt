/*
 * Copies the current location's latitude, longitude and address into the stored session. It
 * returns unchanged when either the location or the session is missing.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.AudioPipeline

suspend fun SessionViewModel.saveSessionLocation(sessionId: String) {
    val loc = AudioPipeline.getCurrentLocation(getApplication()) ?: return
    val session = database.sessionDao().getSession(sessionId) ?: return
    database.sessionDao().updateSession(session.copy(latitude = loc.latitude, longitude = loc.longitude, locationAddress = loc.address))
}
