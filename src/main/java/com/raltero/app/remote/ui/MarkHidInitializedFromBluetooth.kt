/*
 * Callback that sets the shared Compose state isHidInitialized to true, so composables reading it
 * recompose.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

internal class MarkHidInitializedFromBluetooth(private val isHidInitialized: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        this.isHidInitialized.value = true
    }
}
