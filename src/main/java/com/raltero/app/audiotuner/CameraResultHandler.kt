/*
 * Turns a camera result into Base64 JPEG text for the view model's console photo analysis. It uses
 * the URI and temporary file that were stored in shared state before launch. A failed capture
 * returns without reading or clearing either one.
 */
package com.raltero.app.audiotuner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import java.io.ByteArrayOutputStream
import java.io.File

/** 拍照解码处理：(success) */
internal class CameraResultHandler(
    private val context: Context,
    private val viewModel: AudioTunerViewModel,
    private val photoUri: MutableState<Uri?>,
    private val tempPhotoFile: MutableState<File?>,
) : (Boolean) -> Unit {
    override operator fun invoke(success: Boolean) {
            val uri = photoUri.value
            if (success && uri != null) {
                val b64: String? = try {
                    // inSampleSize 2 halves each side, so a 4000x3000 photo decodes as 2000x1500,
                    // a quarter of the pixels.
                    val opts = BitmapFactory.Options().apply { inSampleSize = 2 }
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        val bmp = BitmapFactory.decodeStream(stream, null, opts)
                        if (bmp != null) {
                            val out = ByteArrayOutputStream()
                            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
                            bmp.recycle()
                            android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.NO_WRAP)
                        } else null
                    }
                } catch (e: Exception) { Log.e("AudioTuner", "encode image failed: ${e.message}"); null }
                // The temporary file is deleted whether encoding worked or not. A null stream, an
                // undecodable bitmap or an exception all give null and show the toast.
                tempPhotoFile.value?.delete(); tempPhotoFile.value = null
                if (b64 != null) viewModel.analyzeConsolePhoto(b64)
                else android.widget.Toast.makeText(context, "图片处理失败，请重试", android.widget.Toast.LENGTH_LONG).show()
            }
        }
}
