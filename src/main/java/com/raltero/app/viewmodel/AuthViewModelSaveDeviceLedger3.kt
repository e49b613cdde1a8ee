package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

internal fun saveDeviceLedgerEdit(obj: JSONObject): suspend (MutablePreferences) -> Unit {
    return { prefs: MutablePreferences ->
        val i = UserPreferenceKeys.deviceLedger
        // Serialized when the edit runs, so changes made to obj beforehand are included.
        val s = obj.toString()
        prefs.set(i, s)
    }
}
