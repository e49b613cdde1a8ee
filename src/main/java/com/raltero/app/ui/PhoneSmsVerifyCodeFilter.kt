/*
 * Passes input to onVerifyCodeChange only when it has at most 6 characters.
 */
package com.raltero.app.ui

internal class PhoneSmsVerifyCodeFilter(private val onVerifyCodeChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.length <= 6) onVerifyCodeChange(input)
    }
}
