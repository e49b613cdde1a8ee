package com.raltero.app.ui

/**
 * Stateless singleton lambda with no arguments whose invoke does nothing.
 */
object NoOpDismiss : () -> Unit {
    override fun invoke() {}
}
