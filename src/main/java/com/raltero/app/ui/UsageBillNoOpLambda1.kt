package com.raltero.app.ui

/**
 * Callback that does nothing when invoked.
 */
internal object UsageBillNoOpLambda1 : () -> Unit {
    override fun invoke() {}
}
