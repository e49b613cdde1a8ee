/*
 * Filters by one category by storing its id as the selected category id; ClearCategoryFilter
 * undoes this.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectCategoryFilter(
    private val category: CategoryItem,
    private val selectedCategoryId: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        selectedCategoryId.value = category.id
    }
}
