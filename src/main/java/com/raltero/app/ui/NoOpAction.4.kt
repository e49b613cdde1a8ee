package com.raltero.app.ui

/**
 * A handler that does nothing, for slots that require one.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
