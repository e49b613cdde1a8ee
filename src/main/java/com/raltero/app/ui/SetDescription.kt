/*
 * Text field callback that writes each new string into the shared description state.
 */
package com.raltero.app.ui

internal class SetDescription(
    private val description: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        description.value = it
    }
}
