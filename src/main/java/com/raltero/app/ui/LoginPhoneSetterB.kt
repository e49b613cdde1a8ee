/*
 * Setter function object that writes each received string into the shared phone MutableState, so
 * Compose readers recompose.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class LoginPhoneSetterB(private val phone: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
                        phone.value = it
    }
}
