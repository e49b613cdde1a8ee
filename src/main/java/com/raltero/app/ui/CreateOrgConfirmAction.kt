/*
 * Confirm handler that ignores a blank name and otherwise passes the trimmed name and description
 * to onConfirm.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CreateOrgConfirmAction(
    private val onConfirm: (name: String, description: String) -> Unit,
    private val name: MutableState<String>,
    private val desc: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (name.value.isNotBlank()) onConfirm(name.value.trim(), desc.value.trim())
    }
}
