package com.raltero.app.ui

/**
 * Do-nothing singleton taking one string, which it ignores entirely.
 */
object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {}
}
