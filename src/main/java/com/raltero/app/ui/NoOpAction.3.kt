package com.raltero.app.ui

/**
 * Shared do-nothing handler that fills the required plain-click callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
