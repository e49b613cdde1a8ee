/*
 * Callback that starts editing by setting the shared editing state to true.
 */
package com.raltero.app.ui

internal class ProductResearchEditOpen(
    private val editing: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editing.value = true
    }
}
