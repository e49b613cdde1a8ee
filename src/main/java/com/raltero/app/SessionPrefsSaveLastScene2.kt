/*
 * Builds a DataStore edit that writes the last scene's id and name together.
 */
package com.raltero.app

import androidx.datastore.preferences.core.MutablePreferences

internal fun lastSceneEdit(id: String, name: String): suspend (MutablePreferences) -> Unit =
    { preferences: MutablePreferences ->
        preferences[SessionPrefs.lastSceneIdKey] = id
        preferences[SessionPrefs.lastSceneNameKey] = name
    }
