/*
 * Invoking it calls onSelect with the stored value, binding one option.
 */
package com.raltero.app.ui

class ThinkingModeLambda1(
    private val onSelect: (String) -> Unit,
    private val value: String
) {
    operator fun invoke() = onSelect(value)
}
