/*
 * A singleton callback that does nothing when invoked, for slots that need a () -> Unit.
 */
package com.raltero.app.ui

internal object NoOpActionA : () -> Unit {
    override fun invoke() {}
}
