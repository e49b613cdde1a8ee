package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** Closes the help dialog and clears its input. */
internal class DismissHelpDialogAction(
    @JvmField
    val showHelpDialog: MutableState<Boolean>,
    @JvmField
    val helpInputText: MutableState<String>
) : Function0<Unit> {
    override operator fun invoke() {
        // Only the input text is cleared. helpRole and any custom role stay as they were.
        showHelpDialog.value = false
        helpInputText.value = ""
    }
}
