/*
 * Renders the cancel action of the delete dialog.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/* Cancel button of the delete dialog. */
@Composable
internal fun LabeledVoiceprintCardConfirmButtons(showDeleteConfirm: MutableState<Boolean>) {
    // This only clears the shared flag; onDelete is never called.
    TextButton(onClick = { showDeleteConfirm.value = false }) {
        VoiceprintManageScreenLambda20(this)
    }
}
