/*
 * A (String) -> Unit singleton whose invoke ignores the message.
 */
package com.raltero.app.ui

internal object FingerprintErrorLogger : (String) -> Unit {
    override fun invoke(msg: String) {}
}
