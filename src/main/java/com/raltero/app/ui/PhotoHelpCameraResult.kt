/*
 * Finishes a camera capture. A successful shot with a known URI is saved to the gallery and handed
 * to handlePickedImage, and the temp file is deleted and cleared on every path.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentTextUtil
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File

internal fun PhotoHelpCameraResult(success: Boolean, imageUri: MutableState<Uri?>, tempPhotoFile: MutableState<File?>, context: Context, viewModel: PhotoHelpViewModel) {
    // On cancel or failure the empty temp file is deleted and its reference cleared.
    if (success && imageUri.value != null) {
        // 保存拍摄的照片到相册
        tempPhotoFile.value?.let {
            DocumentTextUtil.saveImageToGallery(context, it, "拍照求助_${System.currentTimeMillis()}")
        }
        // The !! cannot fail here, because the branch condition already checked imageUri.value for
        // null.
        handlePickedImage(viewModel, context, imageUri.value!!)

        // 清理临时文件
        tempPhotoFile.value?.delete()
        tempPhotoFile.value = null
    } else {
        tempPhotoFile.value?.delete()
        tempPhotoFile.value = null
    }
}
