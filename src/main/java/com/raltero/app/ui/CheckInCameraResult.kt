/*
 * Returns the camera result callback: after a successful capture it copies the image from the
 * shared Uri into a timestamped file in app storage on the IO dispatcher. It then passes that
 * file's path to the view model, exports the file through MediaUtil and shows a toast.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.raltero.app.util.MediaUtil
import com.raltero.app.viewmodel.SessionViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Copies the taken photo into app storage, checks in with it and saves a copy to the gallery.
fun CheckInCameraResult(
    checkInScope: CoroutineScope,
    checkInPhotoUri: MutableState<Uri?>,
    viewModel: SessionViewModel,
    checkInContext: Context
): (Boolean) -> Unit = { success ->
    if (success && checkInPhotoUri.value != null) {
        // The Uri is read once, so the coroutine works with the value present at capture time even
        // if the state changes later.
        val srcUri = checkInPhotoUri.value!!
        checkInScope.launch {
            try {
                val photoFile = withContext(Dispatchers.IO) {
                    // Each name carries the current millisecond, so later check-ins do not
                    // overwrite earlier files.
                    val file = File(checkInContext.filesDir, "checkin_${System.currentTimeMillis()}.jpg")
                    checkInContext.contentResolver.openInputStream(srcUri)?.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output)
                        }
                    }
                    file
                }
                viewModel.saveSessionCheckInPhoto(photoFile.absolutePath)
                MediaUtil.saveImage(
                    checkInContext,
                    photoFile,
                    "\u4f1a\u8bdd\u6253\u5361_" + System.currentTimeMillis()
                )
                Toast.makeText(checkInContext, "\u6253\u5361\u6210\u529f", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                // Any failure in the copy, save or export is only logged, and the success toast is
                // skipped.
                Log.e("SessionScreen", "Save check-in photo failed: " + e.message)
            }
        }
    }
}
