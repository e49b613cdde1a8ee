/*
 * Callback that inverts the show-secret flag on each call, so two calls restore its starting
 * value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class ToggleShowSecret(
    private val showSecret: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSecret.value = !showSecret.value
    }
}
