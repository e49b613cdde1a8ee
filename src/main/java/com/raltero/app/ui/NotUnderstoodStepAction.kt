/*
 * Zero-argument action that passes the fixed key "step" to the onNotUnderstood callback.
 */
package com.raltero.app.ui

class NotUnderstoodStepAction(private val onNotUnderstood: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNotUnderstood("step")
    }
}
