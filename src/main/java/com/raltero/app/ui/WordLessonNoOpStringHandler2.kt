package com.raltero.app.ui

/**
 * A second private string callback that discards its argument without effect.
 */
private object WordLessonNoOpStringHandler2 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
