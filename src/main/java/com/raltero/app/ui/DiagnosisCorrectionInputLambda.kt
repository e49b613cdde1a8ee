/*
 * Sets the shared showCorrectionInput state to true when invoked; it never sets it back to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Callback that shows the correction input section.
 */
internal class DiagnosisCorrectionInputLambda(
    private val showCorrectionInput: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        this.showCorrectionInput.value = true
    }
}
