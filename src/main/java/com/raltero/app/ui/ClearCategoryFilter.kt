/*
 * Clears the category filter by setting the selected category id to null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ClearCategoryFilter(private val selectedCategoryId: MutableState<String?>) : Function0<Unit> {
    override fun invoke() {
        selectedCategoryId.value = null
    }
}
