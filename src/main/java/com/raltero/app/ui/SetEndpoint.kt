/*
 * Callback that writes each string it receives into the endpoint state, replacing the old value.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SetEndpoint(
    private val endpoint: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        endpoint.value = value
    }
}
