/*
 * Builds a DataStore edit that stores the auto-save recording flag.
 */
package com.raltero.app

import androidx.datastore.preferences.core.MutablePreferences

internal fun autoSaveRecordingEdit(enabled: Boolean): suspend (MutablePreferences) -> Unit =
    { preferences: MutablePreferences ->
        preferences[SessionPrefs.autoSaveRecordingKey] = enabled
    }
