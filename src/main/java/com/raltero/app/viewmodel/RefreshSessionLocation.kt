/*
 * Fetches the current location on the IO dispatcher and saves its coordinates and address into the
 * open session's database row, showing a fetching flag and notice in UI state meanwhile.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.AudioPipeline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SessionViewModel.refreshSessionLocation() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLocationFetching = true, locationNotice = "获取定位..") }

        val location = withContext(Dispatchers.IO) {
            AudioPipeline.getCurrentLocation(getApplication())
        }
        // The id is read after the fetch, so a session switched during the wait gets the location;
        // an empty id skips the write.
        val currentSessionId = _uiState.value.sessionId
        if (location != null && currentSessionId.isNotEmpty()) {
            val session = database.sessionDao().getSession(currentSessionId)
            if (session != null) {
                database.sessionDao().updateSession(
                    session.copy(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        locationAddress = location.address
                    )
                )
            }
        }
        // Runs whether or not a location or session was found, so the flag and notice are always
        // cleared.
        _uiState.update { it.copy(
            isLocationFetching = false,
            locationNotice = ""
        ) }
    }
}
