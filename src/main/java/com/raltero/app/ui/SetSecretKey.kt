/*
 * Callback that writes each string it receives into the secret-key state, replacing the old value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetSecretKey(
    private val secretKey: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        secretKey.value = value
    }
}
