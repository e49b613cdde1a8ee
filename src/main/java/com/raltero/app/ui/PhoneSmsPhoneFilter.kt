/*
 * Passes input to onPhoneChange only when it has at most 11 characters.
 */
package com.raltero.app.ui

internal class PhoneSmsPhoneFilter(private val onPhoneChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        if (input.length <= 11) onPhoneChange(input)
    }
}
