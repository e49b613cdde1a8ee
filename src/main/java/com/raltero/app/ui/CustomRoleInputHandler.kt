/*
 * Copies each edit of the custom role field into shared state, untrimmed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class CustomRoleInputHandler(
    private val customRoleInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        customRoleInput.value = it
    }
}
