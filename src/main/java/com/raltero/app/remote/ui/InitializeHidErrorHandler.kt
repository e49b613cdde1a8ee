/*
 * Accepts an error message and discards it, so invoking it has no effect.
 */
package com.raltero.app.remote.ui

internal object InitializeHidErrorHandler : (String) -> Unit {
    override fun invoke(error: String) {}
}
