/*
 * Wraps onSelect as a (Boolean) -> Unit and calls it whatever the flag's value.
 */
package com.raltero.app.ui

internal class CoursePreviewCardSelectHandler(
    private val onSelect: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        onSelect()
    }
}
