/*
 * Click handler that makes its captured key the selected category by writing the shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class ScriptCardScreenCategoryLambda(private val key: String, private val selectedCategory: MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        selectedCategory.value = key
    }
}
