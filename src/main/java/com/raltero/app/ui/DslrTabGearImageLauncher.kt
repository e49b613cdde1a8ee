/*
 * Handles a picked image for gear recognition. It clears the previous error, decodes a downsampled
 * bitmap, encodes it to Base64 and frees the bitmap. It then sends the encoded image to the view
 * model with a handler that fills the shared form states. If decoding or encoding fails, it writes
 * a message to the error state and stops.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class DslrTabGearImageLauncher(
    private val vm: PhotoCoachViewModel,
    private val context: Context,
    private val gearRecogError: MutableState<String?>,
    private val brand: MutableState<String>,
    private val model: MutableState<String>,
    private val lensModel: MutableState<String>,
    private val focal: MutableState<String>,
    private val aperture: MutableState<String>,
    private val saveAsNew: MutableState<Boolean>
) : Function1<Uri?, kotlin.Unit> {
    override fun invoke(uri: Uri?) {
        // A null URI returns before the earlier error is cleared, so any old message stays.
        if (uri == null) return
        gearRecogError.value = null

        // runCatching sends a thrown decode exception to the same message as a null bitmap.
        val bitmap = runCatching { vm.decodeSampled(context, uri) }.getOrNull()
        if (bitmap == null) {
            gearRecogError.value = "无法读取图片"
            return
        }

        val base64 = vm.encodeBitmap(bitmap)
        bitmap.recycle()
        if (base64 == null) {
            gearRecogError.value = "图片处理失败"
            return
        }

        vm.recognizeGear(base64, DslrTabGearResultHandler(
            gearRecogError = gearRecogError,
            brand = brand,
            model = model,
            lensModel = lensModel,
            focal = focal,
            aperture = aperture,
            saveAsNew = saveAsNew
        ))
    }
}
