package com.raltero.app.ui

/**
 * A single stateless instance that does nothing when invoked.
 */
private object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
