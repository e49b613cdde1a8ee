/*
 * Wraps a Compose string state as a callback that replaces its value with each input.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class AccessKeyIdSetter5(private val accessKeyId: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { accessKeyId.value = it }
}
