package com.raltero.app.ui

/**
 * No-op callback. Invoking it changes no state at all.
 */
internal object TaskScreenLambda1 : () -> Unit {
    override fun invoke() {}
}
