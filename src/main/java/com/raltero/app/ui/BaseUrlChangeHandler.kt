/*
 * Callback that copies each new text value unchanged into the shared base URL state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class BaseUrlChangeHandler(private val baseUrl: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        baseUrl.value = it
    }
}
