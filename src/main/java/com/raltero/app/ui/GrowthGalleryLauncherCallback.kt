package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import com.raltero.app.viewmodel.StudentGrowthViewModel
import java.io.File
import java.io.FileOutputStream

// Gallery result: copies the picked image into the cache, reads it and hands it to the view model
// together with captureType/subjectCode/grade.
internal class GrowthGalleryLauncherCallback(
    private val context: Context,
    private val viewModel: StudentGrowthViewModel,
    private val captureType: MutableState<String>,
    private val subjectCode: MutableState<String>,
    private val grade: MutableState<String>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            // Copy to cacheDir and expose it through FileProvider; on failure the original Uri is used.
            val resolver = context.contentResolver
            // If openInputStream returns null, safeUri is null and the original uri is used below.
            // Any thrown exception also falls back to the original uri.
            val safeUri: Uri? = try {
                resolver.openInputStream(uri)?.use { input ->
                    val srcFile = File(context.cacheDir, "growth_src_${System.currentTimeMillis()}.jpg")
                    // Each pick gets a millisecond-stamped file in cacheDir, so repeated picks
                    // don't overwrite each other. Nothing here deletes these files.
                    FileOutputStream(srcFile).use { input.copyTo(it, bufferSize = 8192) }
                    FileProvider.getUriForFile(
                        context, "${context.packageName}.fileprovider", srcFile
                    )
                }
            } catch (e: Exception) {
                // The failure is only logged. The flow continues with the original uri instead of
                // aborting.
                Log.d("StudentGrowth", "copyUriToCache failed: ${e.message}")
                uri  // fallback: read the original Uri directly
            }
            // This covers both fallbacks: a null stream and a failed copy.
            val b64 = uriToBase64(context, safeUri ?: uri)
            // An unreadable image yields a blank string and is silently skipped.
            if (b64.isNotBlank()) {
                viewModel.analyzeImage(b64, captureType.value, subjectCode.value, grade.value)
            }
        }
    }
}
