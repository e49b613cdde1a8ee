/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.raltero.app.ui

internal object OrganizationScreenLambda1 : Function0<Unit> {
    override fun invoke() {
        return Unit
    }
}
