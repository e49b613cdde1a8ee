/*
 * Writes each new string into the secret key state as given, with no trimming or validation.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetSecretKeyLambda(
        private val secretKeyDelegate: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        secretKeyDelegate.value = it
    }
}
