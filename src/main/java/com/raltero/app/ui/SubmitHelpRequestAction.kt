/*
 * Sends the help text and one role to onRequestHelp, then closes the dialog and empties every
 * shared field. Sending comes first because clearing first would pass empty values.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** Sends the help request with the chosen or custom role, then resets the dialog state. */
internal class SubmitHelpRequestAction(
    @JvmField
    val onRequestHelp: Function2<String, String, Unit>,
    @JvmField
    val showCustomRole: MutableState<Boolean>,
    @JvmField
    val customRoleText: MutableState<String>,
    @JvmField
    val helpRole: MutableState<String>,
    @JvmField
    val helpInputText: MutableState<String>,
    @JvmField
    val showHelpDialog: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        // In custom mode the trimmed custom text is used, so blank input sends an empty role.
        val role = if (showCustomRole.value) customRoleText.value.trim() else helpRole.value
        onRequestHelp(helpInputText.value, role)
        showHelpDialog.value = false
        helpInputText.value = ""
        helpRole.value = ""
        showCustomRole.value = false
        customRoleText.value = ""
    }
}
