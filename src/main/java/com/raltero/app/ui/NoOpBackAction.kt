/*
 * A no-argument back action whose invocation does nothing at all.
 */
package com.raltero.app.ui

internal object NoOpBackAction : () -> Unit {
    override fun invoke() {
    }
}
