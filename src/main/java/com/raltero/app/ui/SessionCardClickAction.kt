/*
 * Wraps a card click callback as a () -> Unit object that forwards invoke.
 */
package com.raltero.app.ui

class SessionCardClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
