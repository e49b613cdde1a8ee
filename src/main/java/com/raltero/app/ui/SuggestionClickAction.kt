/*
 * Binds one suggestion string to onPromptChanged as a no-argument action.
 */
package com.raltero.app.ui

internal class SuggestionClickAction(
    private val onPromptChanged: (String) -> Unit,
    private val suggestion: String,
) : () -> Unit {

    override fun invoke() = onPromptChanged(suggestion)

}
