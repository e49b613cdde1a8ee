package com.raltero.app.ui

/**
 * Do-nothing singleton with the same two-string shape as the onNavigateToH5 callbacks.
 */
object NoOpPairAction : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
