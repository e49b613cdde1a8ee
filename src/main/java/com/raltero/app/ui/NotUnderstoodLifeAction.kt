/*
 * Zero-argument action that passes the fixed key "life" to the onNotUnderstood callback.
 */
package com.raltero.app.ui

class NotUnderstoodLifeAction(private val onNotUnderstood: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNotUnderstood("life")
    }
}
