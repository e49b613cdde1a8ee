/*
 * A no-op callback that takes one String, ignores it and returns Unit.
 */
package com.raltero.app.ui

private object HomeScreen9 : (String) -> Unit {

    override fun invoke(it: String) {
            }
}
