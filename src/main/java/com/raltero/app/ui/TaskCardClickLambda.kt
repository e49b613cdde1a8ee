/*
 * Wraps a no-argument callback as a Function0 that only forwards each call.
 */
package com.raltero.app.ui

internal class TaskCardClickLambda(
    private val onClick: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}
