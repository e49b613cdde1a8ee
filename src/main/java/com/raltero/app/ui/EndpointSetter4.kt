/*
 * Callable object whose invocation overwrites the endpoint state with the passed string,
 * unvalidated.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class EndpointSetter4(private val endpoint: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { endpoint.value = it }
}
