/*
 * Zero-argument action that passes the fixed key "mistake" to the onNotUnderstood callback.
 */
package com.raltero.app.ui

class NotUnderstoodMistakeAction(private val onNotUnderstood: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNotUnderstood("mistake")
    }
}
