/*
 * Starts analysis of the current camera frame, but only once an ImageCapture is in the shared
 * state; until then each call logs a warning and returns.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class CaptureImage(
    private val vm: PhotoCoachViewModel,
    private val imageCapture: MutableState<ImageCapture?>,
) : () -> Unit {
    override fun invoke() {
        val imageCapture = imageCapture.value ?: run {
            Log.w("PhotoCoach", "imageCapture not ready")
            return
        }
        vm.analyzeCurrentFrame(imageCapture)
    }
}
