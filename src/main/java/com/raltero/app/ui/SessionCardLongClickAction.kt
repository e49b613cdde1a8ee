/*
 * Wraps a card long-click callback as a () -> Unit object that forwards invoke.
 */
package com.raltero.app.ui

class SessionCardLongClickAction(private val onLongClick: () -> Unit) : () -> Unit {
    override fun invoke() = onLongClick()
}
