/*
 * Click handler that selects the given category by storing its id; clicking it again rewrites the
 * same id.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class SelectCategoryItemClick(
    private val category: CategoryItem,
    private val selectedCategory: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        selectedCategory.value = category.id
    }
}
