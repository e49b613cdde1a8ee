/*
 * Click handler that binds one suggestion string s to onAdd, so each chip adds its own text.
 */
package com.raltero.app.ui

class SuggestionChipClickLambda(
    private val onAdd: (String) -> Unit,
    private val s: String,
) : () -> Unit {
    override fun invoke() {
        onAdd(s)
    }
}
