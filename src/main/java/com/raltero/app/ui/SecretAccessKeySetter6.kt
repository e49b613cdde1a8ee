/*
 * Wraps a Compose string state as a callback that replaces its value with each input.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class SecretAccessKeySetter6(private val secretAccessKey: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { secretAccessKey.value = it }
}
