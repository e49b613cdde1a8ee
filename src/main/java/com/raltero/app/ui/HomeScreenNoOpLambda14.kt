/*
 * A shared no-argument callback with an empty body, returning Unit.
 */
package com.raltero.app.ui

internal object HomeScreenNoOpLambda14 : Function0<Unit> {
    override fun invoke() = Unit
}
