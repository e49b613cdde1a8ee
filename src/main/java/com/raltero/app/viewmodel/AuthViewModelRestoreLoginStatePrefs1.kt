/*
 * Builds a preferences edit that wipes every stored key, not only login ones.
 */
package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

internal fun clearPreferencesEdit(): suspend (MutablePreferences) -> Unit {
    return { prefs: MutablePreferences ->
        prefs.clear()
    }
}
