/*
 * Zero-argument action that passes the fixed key "analogy" to the onNotUnderstood callback.
 */
package com.raltero.app.ui

class NotUnderstoodAnalogyAction(private val onNotUnderstood: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNotUnderstood("analogy")
    }
}
