package com.raltero.app.ui

/**
 * Shared singleton for callers that need a () -> Unit but must do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
