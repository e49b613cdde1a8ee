package com.raltero.app.ui

/**
 * Used where an action is required but invoking it does nothing.
 */
private object NoOpAction : () -> Unit {

    override fun invoke() {
    }

}
