/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.raltero.app.ui

private object HomeScreen5 : () -> Unit {

    override fun invoke() {
            }
}
