package com.raltero.app.ui

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.VisualAssistantViewModel
import java.util.concurrent.Executor

/**
 * Holds the MutableState, not its value, so an ImageCapture bound later still reaches takePhoto.
 */
class VisualAssistantTakePhotoAction(
    private val context: Context,
    private val executor: Executor,
    private val imageCapture: MutableState<ImageCapture?>,
    private val viewModel: VisualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        takePhoto(context, executor, imageCapture, viewModel)
    }
}
