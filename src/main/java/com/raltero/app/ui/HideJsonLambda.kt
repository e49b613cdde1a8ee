/*
 * Click handler that sets the shared showJson flag to false, the counterpart of ShowJsonLambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class HideJsonLambda(
    private val showJson: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showJson.value = false
    }
}
