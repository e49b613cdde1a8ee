/*
 * Another no-argument function object with no effect, shaped like SessionScreen4.
 */
package com.raltero.app.ui

private object SessionScreen5 : () -> Unit {
    override fun invoke() {}
}
