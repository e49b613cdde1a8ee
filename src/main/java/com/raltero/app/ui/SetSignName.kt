/*
 * Callback that writes each string it receives into the sign-name state, replacing the old value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetSignName(
    private val signName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        signName.value = value
    }
}
