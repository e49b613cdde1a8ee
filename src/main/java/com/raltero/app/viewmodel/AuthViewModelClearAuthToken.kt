/*
 * Removes just the auth token from a preferences edit, keeping other keys.
 */
package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.clearAuthTokenPreferences() {
    remove(UserPreferenceKeys.authToken)
}
