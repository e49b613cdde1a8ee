/*
 * Callback that stores each string it receives as the current reviseText state value.
 */
package com.raltero.app.ui

internal class ProductResearchRevise(
    private val reviseText: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        reviseText.value = it
    }
}
