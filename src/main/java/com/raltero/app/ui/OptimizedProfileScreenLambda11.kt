/*
 * A singleton no-argument callback that performs no work when it is invoked.
 */
package com.raltero.app.ui

private object OptimizedProfileScreenLambda11 : Function0<Unit> {
    override fun invoke() {
    }
}
