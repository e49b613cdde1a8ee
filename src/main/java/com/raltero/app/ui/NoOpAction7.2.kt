package com.raltero.app.ui

/**
 * Singleton action that does nothing; one shared instance, no allocation.
 */
internal object NoOpAction7 : () -> Unit {
    override fun invoke() {}
}
