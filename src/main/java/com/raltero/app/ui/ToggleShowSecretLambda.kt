/*
 * Inverts the show-secret flag on each call, so two calls in a row restore the original value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ToggleShowSecretLambda(
    private val showSecretDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val showSecret = this.showSecretDelegate
        showSecret.value = !showSecret.value
    }
}
