/*
 * Clears both the stored user id and auth token within a preferences edit.
 */
package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences

private fun MutablePreferences.clearAuthPreferences() {
    remove(UserPreferenceKeys.userId)
    remove(UserPreferenceKeys.authToken)
}
