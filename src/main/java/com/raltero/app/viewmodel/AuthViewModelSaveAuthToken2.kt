package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import com.raltero.app.util.DocumentScanUtils

/**
 * Code reading authToken gets the encrypted form, never the raw token passed here.
 */
internal fun saveAuthTokenEdit(token: String): suspend (MutablePreferences) -> Unit {
    return { prefs: MutablePreferences ->
        val key = UserPreferenceKeys.authToken
        val plainToken = token
        // The token is stored in encrypted form, never as plain text.
        prefs.set(key, DocumentScanUtils.INSTANCE.encrypt(plainToken))
    }
}
