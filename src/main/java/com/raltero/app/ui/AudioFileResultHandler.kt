/*
 * Hands a document Uri to the view model's audio selection and ignores a null result. It first
 * tries to keep read access to the Uri across restarts.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.raltero.app.viewmodel.AudioImportViewModel

class AudioFileResultHandler(
    private val context: Context,
    private val viewModel: AudioImportViewModel
) : (Uri?) -> Unit {
    override fun invoke(value: Uri?) {
        if (value == null) {
            return
        }
        // Any exception from persisting the read grant is swallowed, so the file is still selected
        // even when the grant cannot be kept.
        try {
            context.contentResolver.takePersistableUriPermission(value, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: Exception) {
        }
        viewModel.selectAudioFile(value)
    }
}
