/*
 * A shared no-argument callback object whose invocation does nothing.
 */
package com.raltero.app.ui

internal object OptimizedHomeScreenEmptyAction19 : () -> Unit {
    override fun invoke() {
    }
}
