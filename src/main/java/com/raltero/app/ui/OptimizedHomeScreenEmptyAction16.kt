/*
 * A shared no-argument callback object whose invocation does nothing.
 */
package com.raltero.app.ui

internal object OptimizedHomeScreenEmptyAction16 : () -> Unit {
    override fun invoke() {
    }
}
