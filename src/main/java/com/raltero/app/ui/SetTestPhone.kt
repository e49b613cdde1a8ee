/*
 * Callback that writes each string it receives into the test-phone state, replacing the old value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetTestPhone(
    private val testPhone: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        testPhone.value = value
    }
}
