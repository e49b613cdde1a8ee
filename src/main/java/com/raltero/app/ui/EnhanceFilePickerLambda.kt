/*
 * Opens the file picker with three MIME types: any audio type, WAV, and untyped binary files.
 */
package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher

class EnhanceFilePickerLambda(
    private val pickerLauncher: ManagedActivityResultLauncher<Array<String>, *>
) : () -> Unit {
    override fun invoke() {
        pickerLauncher.launch(arrayOf("audio/*", "application/x-wav", "application/octet-stream"))
    }
}
