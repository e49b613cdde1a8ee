package com.raltero.app.viewmodel

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

internal fun saveDeviceLedgerEdit(ledger: JSONObject): suspend (MutablePreferences) -> Unit {
    return { prefs: MutablePreferences ->
        val key = UserPreferenceKeys.deviceLedger
        // Serialized when the edit runs, so changes made to ledger beforehand are included.
        val serialized = ledger.toString()
        prefs.set(key, serialized)
    }
}
