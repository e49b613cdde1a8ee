/*
 * Packages the context, executor, shared ImageCapture state and view model into a no-argument
 * callback that calls takePhoto with them. Each retry therefore uses whatever capture the state
 * holds at that moment.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.VisualAssistantViewModel
import java.util.concurrent.Executor

class TakePhotoRetryAction(
    private val context: Context,
    private val executor: Executor,
    private val imageCapture: MutableState<ImageCapture?>,
    private val viewModel: VisualAssistantViewModel,
) : () -> Unit {
    override fun invoke() {
        takePhoto(context, executor, imageCapture, viewModel)
    }
}
