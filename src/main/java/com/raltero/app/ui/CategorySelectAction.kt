/*
 * Writes its captured index into selectedCategory, so that chip is the one the form later marks as
 * selected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableIntState

internal class CategorySelectAction(
    private val index: Int,
    private val selectedCategory: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        selectedCategory.intValue = index
    }
}
