/*
 * Shared callback of type () -> Unit that does nothing when invoked.
 */
package com.raltero.app.ui

object OlympiadScreenNoop : () -> Unit {
    override fun invoke(): Unit {
    }
}
