/*
 * Callable object whose invocation overwrites the publicBaseUrl state with the passed string,
 * unvalidated.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class PublicBaseUrlSetter7(private val publicBaseUrl: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { publicBaseUrl.value = it }
}
