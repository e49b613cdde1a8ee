/*
 * Handles the gallery picker's result. A null URI, meaning nothing was picked, is ignored.
 * Otherwise the image is copied to a timestamped cache file exposed through this app's
 * FileProvider, and that URI is stored in imageUri. The URI then goes to encodeImageUri with a
 * GalleryBase64Callback, which records the Base64 text and starts diagnosis.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel
import java.io.File
import java.io.FileOutputStream

internal class GalleryUriCallback(
    private val context: Context,
    private val imageUri: MutableState<Uri?>,
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject,
    private val imageBase64: MutableState<String>,
    private val useVisionModel: MutableState<Boolean?>
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
        // Copy the picked image into the cache so it can be shared through the FileProvider
        val cached = try {
            // If the input stream cannot be opened, cached becomes null without any exception
            // being thrown.
            context.contentResolver.openInputStream(uri)?.let { input ->
                val tempFile = File(context.cacheDir, "diagnosis_src_${System.currentTimeMillis()}.jpg")
                input.use { FileOutputStream(tempFile).use { output -> it.copyTo(output) } }
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    tempFile
                )
            }
        } catch (e: Exception) {
            Log.e("PhotoDiagnosis", "copyUriToCache failed: ${e.message}")
            null
        }
        // Any copy failure falls back to the picked URI itself, so encoding still runs.
        val sourceUri = cached ?: uri
        imageUri.value = sourceUri
        encodeImageUri(
            context,
            sourceUri,
            GalleryBase64Callback(viewModel, subject, imageBase64, useVisionModel)
        )
    }
    }
}
