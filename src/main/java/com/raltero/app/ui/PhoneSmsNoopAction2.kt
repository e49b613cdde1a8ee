/*
 * Zero-argument callback singleton whose invoke does nothing when called.
 */
package com.raltero.app.ui

private object PhoneSmsNoopAction2 : () -> Unit {
    override fun invoke() {}
}
