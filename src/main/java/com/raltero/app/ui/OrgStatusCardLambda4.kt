package com.raltero.app.ui

/**
 * Calling invoke has no effect; the single instance is stateless.
 */
private object OrgStatusCardLambda4 : () -> Unit {

    override fun invoke() {
    }
}
