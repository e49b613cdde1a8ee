/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.raltero.app.ui

private object HomeScreenSessionCard2 : () -> Unit {

    override fun invoke() {
                }
}
