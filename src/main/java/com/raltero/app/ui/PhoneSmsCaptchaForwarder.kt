/*
 * Wraps a String callback and passes each input through unchanged.
 */
package com.raltero.app.ui

internal class PhoneSmsCaptchaForwarder(private val onCaptchaInputChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) { onCaptchaInputChange(it) }
}
