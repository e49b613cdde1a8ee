/*
 * Handles the camera's capture result. When capture succeeded and a target URI is set, it copies
 * the photo into the shared image collection. It then hands the same URI to encodeImageUri with a
 * CameraLauncherBase64Callback, which stores the Base64 text and starts diagnosis. A failed
 * gallery save is only logged, so encoding and diagnosis go ahead whether or not the copy was
 * saved.
 */
package com.raltero.app.ui

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class CameraLauncherResultCallback(
    private val context: Context,
    private val imageUri: MutableState<Uri?>,
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject,
    private val imageBase64: MutableState<String>,
    private val useVisionModel: MutableState<Boolean?>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // A cancelled capture or an unset URI does nothing: no save, no encoding and no state
        // change.
        if (success && imageUri.value != null) {
            val source = imageUri.value!!
            val displayName: String? = "\u4f5c\u4e1a\u8bca\u65ad_" + System.currentTimeMillis()
            // Save a copy of the captured photo into the public Pictures folder
            try {
                context.contentResolver.openInputStream(source)?.use { input ->
                    val fileName = (displayName ?: "AI\u968f\u8eab\u8bb0_" + System.currentTimeMillis()) + ".jpg"
                    val values = ContentValues()
                    // These keys are the MediaStore display name, MIME type and relative path
                    // columns; the relative path puts the file in a subfolder of Pictures.
                    values.put("_display_name", fileName)
                    values.put("mime_type", "image/jpeg")
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + "/AI\u968f\u8eab\u8bb0")
                    val galleryUri = context.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    try {
                        val output = galleryUri?.let { context.contentResolver.openOutputStream(it) }
                        output?.use { input.copyTo(it) }
                    } catch (e: Exception) {
                        // Removes the entry that was just inserted, so a failed copy leaves no
                        // empty item behind, then rethrows to the outer handler.
                        galleryUri?.let { context.contentResolver.delete(it, null, null) }
                        throw e
                    }
                }
            } catch (e: Exception) {
                Log.e("ImageGallerySaver", "saveUriToGallery error: ${e.message}", e)
            }
            encodeImageUri(
                context,
                imageUri.value!!,
                CameraLauncherBase64Callback(viewModel, subject, imageBase64, useVisionModel)
            )
        }
    }

}
