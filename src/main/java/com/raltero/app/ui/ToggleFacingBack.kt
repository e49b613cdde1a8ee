/*
 * Flips the facing flag on each call, so two calls restore the starting value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ToggleFacingBack(
    private val facingBack: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        facingBack.value = !facingBack.value
    }
}
