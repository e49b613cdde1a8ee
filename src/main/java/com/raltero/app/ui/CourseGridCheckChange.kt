/*
 * Turns the checkbox's Boolean callback into a plain select action and ignores the checked value.
 */
package com.raltero.app.ui

class CourseGridCheckChange(private val onSelect: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onSelect()
}
