/*
 * Zero-argument action that passes the fixed key "compare" to the onNotUnderstood callback.
 */
package com.raltero.app.ui

class NotUnderstoodCompareAction(private val onNotUnderstood: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNotUnderstood("compare")
    }
}
