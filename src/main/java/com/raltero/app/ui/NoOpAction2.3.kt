package com.raltero.app.ui

/**
 * Returns an action that does nothing when invoked.
 */
internal fun NoOpAction2(): () -> Unit {
    return {}
}
