/*
 * A text-change callback that writes each new string into the shared categoryName state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CategoryNameChange(
    private val categoryName: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        categoryName.value = it
    }
}
