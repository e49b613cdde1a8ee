/*
 * Creates a facing-back flag state that starts at true; each call returns a separate state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FacingBackInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
