/*
 * Defines a private string callback that ignores its argument and returns Unit.
 */
package com.raltero.app.ui

private object WordLessonNoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
