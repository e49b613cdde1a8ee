/*
 * Callable that closes the share centre by setting both SharedUiState.shareCenterOpen and the
 * caller-held payload state to null, in that order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState

class ClearSharePayload(private val shareCenterPayload: MutableState<ShareIncomingPayload?>) : () -> Unit {
    override fun invoke() {
        SharedUiState.shareCenterOpen.value = null
        shareCenterPayload.value = null
    }
}
