/*
 * Callback that flips the shared expanded state, so successive calls alternate it.
 */
package com.raltero.app.ui

internal class ProductResearchExpandToggle(
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
