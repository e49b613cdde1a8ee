/*
 * A singleton no-argument function whose invoke does nothing and returns Unit.
 */
package com.raltero.app.ui

private object OptimizedProfileScreenLambda1 : Function0<Unit> {
    override fun invoke() {
    }
}
