/*
 * Per-field change callback: it stores the new value under field.key in the shared localData map
 * and sets hasChanges to true, the flag that CategoryConfigPanelEffect resets to false when fresh
 * data arrives.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.raltero.app.admin.ConfigField

/** Field value change callback - updates localData and marks hasChanges */
class FieldValueChangeLambda(
    private val localData: SnapshotStateMap<String, Any?>,
    private val field: ConfigField,
    private val hasChanges: MutableState<Boolean>,
) : Function1<Any, Unit> {
    override fun invoke(newVal: Any) {
        // Writing a value equal to the current one still sets the flag.
        localData.put(field.key, newVal)
        hasChanges.value = true
    }
}
