/*
 * Wraps a no-argument click callback as a Function0 and forwards each call unchanged.
 */
package com.raltero.app.ui

internal class SubjectCardClick(
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onClick()
}
