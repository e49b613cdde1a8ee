/*
 * Zero-argument action that passes the fixed key "mnemonic" to the onNotUnderstood callback.
 */
package com.raltero.app.ui

class NotUnderstoodMnemonicAction(private val onNotUnderstood: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onNotUnderstood("mnemonic")
    }
}
