package com.raltero.app.ui

/**
 * No-op callback. Invoking it changes no state at all.
 */
internal object TaskScreenNoOpLambda1 : () -> Unit {
    override fun invoke() {}
}
