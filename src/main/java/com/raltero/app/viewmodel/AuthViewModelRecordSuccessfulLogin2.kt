/*
 * Builds a preferences edit that stores the given timestamp under the last-login key when run.
 */
package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

internal fun recordSuccessfulLoginEdit(now: Long): suspend (MutablePreferences) -> Unit {
    return { prefs: MutablePreferences ->
        val h = UserPreferenceKeys.lastLoginAt
        prefs.set(h, now)
    }
}
