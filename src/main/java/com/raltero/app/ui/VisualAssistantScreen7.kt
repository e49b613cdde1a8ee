package com.raltero.app.ui

import android.content.Context
import androidx.camera.core.ImageCapture
import com.raltero.app.viewmodel.VisualAssistantViewModel

// A shared flow never completes, so this collects until the effect is cancelled.
private suspend fun collectVisualAssistantEvents(
    viewModel: VisualAssistantViewModel,
    onBack: () -> Unit,
    context: Context,
    executor: java.util.concurrent.Executor,
    imageCapture: androidx.compose.runtime.MutableState<ImageCapture?>,
    mode: androidx.compose.runtime.State<VisualAssistantViewModel.Mode>
) = viewModel.events.collect(VisualAssistantCollector(viewModel, onBack, context, executor, imageCapture, mode))
