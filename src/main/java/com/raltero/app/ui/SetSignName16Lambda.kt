/*
 * Writes each new string into the sign name state as given, with no trimming or validation.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetSignName16Lambda(
        private val signNameDelegate: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        signNameDelegate.value = it
    }
}
