package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.HelpImage
import com.raltero.app.viewmodel.PhotoHelpViewModel

/** Adds a photo (base64 and its preview URI) to the help's images, six at most. */
internal fun PhotoHelpAddFromUri(viewModel: PhotoHelpViewModel, b64: String, previewUri: String) {
    val images = viewModel.contextItems
    val size = images.value.size
    val error = viewModel.errorMessage
    // Six images at most. A seventh attempt sets an error and leaves the list unchanged.
    if (size >= 6) {
        error.value = "最多支持 6 张现场照片"
    } else {
        // A fresh UUID keeps ids distinct even for the same URI. A successful add clears any
        // earlier error.
        images.value = images.value + HelpImage(java.util.UUID.randomUUID().toString(), b64, previewUri)
        error.value = null
    }
}
