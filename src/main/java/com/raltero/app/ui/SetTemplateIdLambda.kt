/*
 * Writes each new string into the template ID state as given, with no trimming or validation.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SetTemplateIdLambda(
        private val templateIdDelegate: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        templateIdDelegate.value = it
    }
}
