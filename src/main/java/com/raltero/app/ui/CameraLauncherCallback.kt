/*
 * Handles a camera capture result: when the shot succeeded and imageUri holds a URI, it decodes
 * the photo in a coroutine, straightens and enhances it, saves it to the gallery and publishes it
 * to the Compose states passed in. Those states are written only on the main dispatcher at the
 * end. In multi-page mode the image is appended to scannedPages; otherwise it becomes the current
 * image and a recognition-mode dialog is requested. imageUri must be set before the camera is
 * launched.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.FileProvider
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.DocumentTextUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraLauncherCallback(
    private val scope: CoroutineScope,
    private val imageUri: MutableState<Uri?>,
    private val context: Context,
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val multiPageMode: MutableState<Boolean>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val isImageCorrected: MutableState<Boolean>,
    private val pendingRecognizeUri: MutableState<String?>,
    private val showModeSelectDialog: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success && imageUri.value != null) {
            // The URI is read once here, so the coroutine works on this capture even if imageUri
            // is replaced meanwhile.
            val currentImageUri = imageUri.value!!
            // Decoding, OpenCV work and file writes run on the IO dispatcher; state writes wait
            // for the switch to Main below.
            scope.launch(Dispatchers.IO) {
                val rawBmp = DocumentScanUtils.decodeContentUri(context, currentImageUri)
                val processedBmp = if (rawBmp != null) {
                    DocumentScanUtils.initOpenCV(context)
                    val corrected = DocumentScanUtils.correctDocument(rawBmp)
                    // Fall back to the raw image when the corrected crop is implausibly small
                    DocumentScanUtils.enhanceScan(
                        if (corrected.width < rawBmp.width * 0.3 || corrected.height < rawBmp.height * 0.3) {
                            rawBmp
                        } else {
                            corrected
                        },
                        scanMode.value
                    )
                } else null
                // This compares references, so it is true whenever processing returned a bitmap
                // object other than the decoded one, and false when decoding failed.
                val isCorrected = processedBmp != null && processedBmp != rawBmp
                val saveUri: Uri
                var savedFile: File? = null
                if (isCorrected && processedBmp != null) {
                    val correctedFile = File(context.cacheDir, "doc_corrected_${System.currentTimeMillis()}.jpg")
                    FileOutputStream(correctedFile).use { processedBmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    saveUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", correctedFile)
                    savedFile = correctedFile
                } else {
                    saveUri = currentImageUri
                }
                val finalBmp = processedBmp ?: rawBmp
                if (finalBmp != null) {
                    // The gallery save needs a file, so the corrected file is reused when present,
                    // else one is written and deleted after the save.
                    if (savedFile == null) {
                        savedFile = File(context.cacheDir, "doc_gallery_${System.currentTimeMillis()}.jpg")
                        FileOutputStream(savedFile).use { finalBmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    }
                    DocumentTextUtil.saveImageToGallery(context, savedFile!!, "文档扫描_${System.currentTimeMillis()}")
                    // A corrected file is kept because saveUri points at it for later recognition;
                    // only the temporary gallery copy is removed.
                    if (!isCorrected) savedFile?.delete()
                }
                withContext(Dispatchers.Main) {
                    // Multi-page captures only collect pages and reset the single-image preview;
                    // no recognition dialog is raised, so saveUri goes unused.
                    if (multiPageMode.value && finalBmp != null) {
                        scannedPages.add(finalBmp)
                        imageBitmap.value = null
                        isImageCorrected.value = false
                    } else {
                        imageBitmap.value = finalBmp
                        isImageCorrected.value = isCorrected
                        if (finalBmp != null) {
                            // Recognition gets the corrected file's URI when one was written, else
                            // the camera's original URI.
                            pendingRecognizeUri.value = saveUri.toString()
                            showModeSelectDialog.value = true
                        }
                    }
                }
            }
        }
    }
}
