/*
 * Zero-argument callback singleton whose invoke does nothing when called.
 */
package com.raltero.app.ui

private object PhoneSmsNoopAction3 : () -> Unit {
    override fun invoke() {}
}
