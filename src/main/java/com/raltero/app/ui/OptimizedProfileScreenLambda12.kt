/*
 * A private object implementing Function0 whose invoke does nothing at all.
 */
package com.raltero.app.ui

private object OptimizedProfileScreenLambda12 : Function0<Unit> {
    override fun invoke() {
    }
}
