package com.raltero.app.ui

/** Empty action (does nothing). */
internal object AdminGrantQuotaEmptyAction : () -> Unit {
    /**
     * Shared no-op for any slot that needs a () -> Unit; as an object, every use gets the same
     * instance.
     */
    override fun invoke() {}
}
