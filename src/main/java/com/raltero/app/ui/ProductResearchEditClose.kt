/*
 * Callback that ends editing by setting the shared editing state to false.
 */
package com.raltero.app.ui

internal class ProductResearchEditClose(
    private val editing: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        editing.value = false
    }
}
