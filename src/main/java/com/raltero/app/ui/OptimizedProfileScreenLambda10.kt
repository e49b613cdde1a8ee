/*
 * A private singleton Function0 whose invoke body is empty and returns Unit.
 */
package com.raltero.app.ui

private object OptimizedProfileScreenLambda10 : Function0<Unit> {
    override fun invoke() {
    }
}
