/*
 * Text-change callback that copies each edit of the custom role field into its shared state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CustomRoleChangeHandler(
    private val customRoleText: MutableState<String>,
) : Function1<String, Unit> {
    @Override
    override fun invoke(text: String) {
        customRoleText.value = text
    }
}
