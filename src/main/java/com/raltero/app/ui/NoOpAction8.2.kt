package com.raltero.app.ui

/**
 * Singleton action that does nothing; one shared instance, no allocation.
 */
internal object NoOpAction8 : () -> Unit {
    override fun invoke() {}
}
