/*
 * Click action that passes its fixed seconds value to the interval setter.
 */
package com.raltero.app.ui

private class SetIntervalAction(
    private val onSetInterval: (Int) -> Unit, private val sec: Int
) : Function0<Unit> {
    override fun invoke() { onSetInterval(sec) }
}
