package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Button of the upload dialog inside CourseCenterScreen that closes the dialog */
private class UploadDialogComposable(
    private val showUploadDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Clearing the same flag as UploadDismissLambda means this button and dismissing the
        // dialog leave identical state.
        TextButton(
            onClick = {
                showUploadDialog.value = false
            },
            content = CourseCenterButtonLabels.cancel
        )
    }
}
