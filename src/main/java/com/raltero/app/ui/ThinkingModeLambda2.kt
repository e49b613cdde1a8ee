/*
 * Holds onSelect and a value; invoking it passes that value to onSelect.
 */
package com.raltero.app.ui

class ThinkingModeLambda2(
    private val onSelect: (String) -> Unit,
    private val value: String
) {
    operator fun invoke() = onSelect(value)
}
