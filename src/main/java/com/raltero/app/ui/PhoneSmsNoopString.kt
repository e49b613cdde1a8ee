/*
 * String callback singleton whose invoke ignores its argument and returns.
 */
package com.raltero.app.ui

private object PhoneSmsNoopString : (String) -> Unit {
    override fun invoke(it: String) {}
}
