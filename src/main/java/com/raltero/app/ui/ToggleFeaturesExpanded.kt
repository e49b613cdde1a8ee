/*
 * Callback that inverts the shared expanded flag, so each call alternates between expanded and
 * collapsed.
 */
package com.raltero.app.ui

internal class ToggleFeaturesExpanded(
    private val featuresExpanded: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        featuresExpanded.value = !featuresExpanded.value
    }
}
