/*
 * Decodes a content URI into a small bitmap, or returns null when its size can't be read or
 * decoding throws.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PhotoCoachViewModel
import kotlin.math.max

internal class ReviewThumbDecoder(
    private val vm: PhotoCoachViewModel,
    private val context: android.content.Context,
    private val uri: String
) {
    fun decode(): android.graphics.Bitmap? {
        val u = android.net.Uri.parse(uri)
        return try {
            // 两次解码：先只取尺寸，再按 2 的幂降采样到最长边不超过 320 后解码
            val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(u)?.use {
                android.graphics.BitmapFactory.decodeStream(it, null, bounds)
            }
            // A missing stream or an unreadable image leaves the bounds at zero, so decoding stops
            // here.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            val max = max(bounds.outWidth, bounds.outHeight)
            var sample = 1
            // For a 4000x3000 image the sample doubles to 16, because 4000/16 = 250 is the first
            // result not above 320.
            while ((max / sample) > 320) sample *= 2
            val opts = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
            context.contentResolver.openInputStream(u)?.use {
                android.graphics.BitmapFactory.decodeStream(it, null, opts)
            }
        } catch (t: Throwable) {
            android.util.Log.e("PhotoCoachVM", "decodeThumb failed: ${t.message}")
            null
        }
    }
}
