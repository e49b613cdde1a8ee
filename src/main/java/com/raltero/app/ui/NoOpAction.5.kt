package com.raltero.app.ui

/**
 * Shared callback for places that need an action but do nothing.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
