package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** Closes the upload dialog inside CourseCenterScreen */
private class UploadDismissLambda(
    private val showUploadDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // This only hides the dialog and resets no other state.
        showUploadDialog.value = false
    }
}
