/*
 * Row click handler that selects the given category by storing its id, the same write as the item
 * click.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectCategoryRowClick(
    private val category: CategoryItem,
    private val selectedCategory: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        selectedCategory.value = category.id
    }
}
