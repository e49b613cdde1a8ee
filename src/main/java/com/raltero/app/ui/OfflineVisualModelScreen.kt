package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.engine.asr.VisualModelManager
import com.raltero.app.engine.visual.VisualModelId

/**
 * Offline visual models: one card per model with its download state; a tap downloads it from the
 * models host (VisualModelManager.downloadModel) with progress.
 */
@Composable
fun OfflineVisualModelScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val statuses = remember { mutableStateOf<Map<VisualModelId, Boolean>>(emptyMap()) }
    val progress = remember { mutableStateOf<Map<VisualModelId, Float>>(emptyMap()) }
    val downloading = remember { mutableStateOf<VisualModelId?>(null) }
    LaunchedEffect(Unit) { OfflineVisualModelScreenEffect(context, statuses).invoke(this) }
    Scaffold(topBar = { OfflineVisualModelTopBar(onBackClick).Content() }) { padding ->
        OfflineVisualModelPaddedContent(statuses, progress, downloading, scope, context).Content(padding)
    }
}

/** Re-reads which models are on the device, with the size check that a download passes. */
internal fun refreshVisualModelStatus(context: Context, statuses: MutableState<Map<VisualModelId, Boolean>>) {
    statuses.value = VisualModelId.values().associateWith { id ->
        val file = VisualModelManager.getModelFile(context, id)
        file.exists() && file.length() >= id.minSize
    }
}
