package com.raltero.app.ui

/**
 * Callback that does nothing when invoked.
 */
internal object UsageBillScreenLambda1 : () -> Unit {
    override fun invoke() {}
}
