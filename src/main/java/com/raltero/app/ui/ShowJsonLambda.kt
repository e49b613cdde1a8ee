/*
 * Click handler that sets the shared showJson flag to true, and HideJsonLambda resets it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class ShowJsonLambda(
    private val showJson: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showJson.value = true
    }
}
