/*
 * Callback that does nothing, for any required () -> Unit slot.
 */
package com.raltero.app.ui

class NoOpAction4 : () -> Unit {
    override fun invoke() {}
}
