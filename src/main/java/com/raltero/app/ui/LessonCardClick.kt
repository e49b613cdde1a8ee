/*
 * Wraps a click callback in a function object that forwards each invocation to it.
 */
package com.raltero.app.ui

internal class LessonCardClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
