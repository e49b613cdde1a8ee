/*
 * Renders the red confirming action of the delete dialog.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/* Confirm button of the delete dialog: closes the dialog, then deletes. */
@Composable
internal fun LabeledVoiceprintCardDeleteButtons(
    onDelete: () -> Unit,
    showDeleteConfirm: MutableState<Boolean>
) {
    // The flag is cleared first and onDelete is invoked next, both in the same click. Cancelling
    // never reaches onDelete.
    Button(
        onClick = {
            showDeleteConfirm.value = false
            onDelete()
        },
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
    ) {
        VoiceprintManageScreenLambda19(this)
    }
}
