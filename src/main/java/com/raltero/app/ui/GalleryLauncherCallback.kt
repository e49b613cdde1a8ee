/*
 * Keeps the picked-image state and its collaborators together. When invoked with a URI, it stores
 * the URI in imageUri first and then passes the same URI to analyzeImage.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

class GalleryLauncherCallback(
    private val imageUri: MutableState<Uri?>,
    private val context: Context,
    private val isAnalyzing: MutableState<Boolean>,
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject
) {
    operator fun invoke(uri: Uri?) {
        // A null URI returns at once: imageUri keeps its old value and no analysis starts.
        if (uri != null) {
            imageUri.value = uri
            analyzeImage(context, isAnalyzing, viewModel, subject, uri)
        }
    }
}
