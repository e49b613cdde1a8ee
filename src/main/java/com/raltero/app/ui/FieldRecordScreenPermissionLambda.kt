/*
 * Stores a permission-request result into the shared hasPermission state and, only when granted,
 * toggles recording at once; a denial just records false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class FieldRecordScreenPermissionLambda(
    private val onToggleRecording: () -> Unit,
    private val hasPermission: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        hasPermission.value = granted
                            if (granted) onToggleRecording()
    }
}
