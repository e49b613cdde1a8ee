/*
 * Writes an error message into the shared error state; the non-null parameter means this setter
 * cannot clear it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun viewErrorSetter(viewError: MutableState<String?>, it: String) {
    viewError.value = it
}
