package com.raltero.app.ui

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Runs shareBusCollector with the three share-state holders and the view model, and logs once at
 * start.
 */
suspend fun shareBusEffect(
    pendingShareUri: MutableState<Uri?>,
    showShareChoiceSheet: MutableState<Boolean>,
    viewModel: AudioImportViewModel,
) {
    Log.i("AudioImportScreen", "Share bus LaunchedEffect started")
    // coroutineScope keeps this function suspended until every coroutine started inside it
    // completes or is cancelled.
    coroutineScope { shareBusCollector(pendingShareUri, showShareChoiceSheet, viewModel) }
}

/**
 * The share bus, declared nowhere and written from its call: each shared audio (SharedUiState.pendingShareUri)
 * is held for the choice sheet, which opens; the sheet's choices (ClearShareStateAction) clear it again.
 */
suspend fun shareBusCollector(
    pendingShareUri: MutableState<Uri?>,
    showShareChoiceSheet: MutableState<Boolean>,
    viewModel: AudioImportViewModel,
) {
    SharedUiState.pendingShareUri.collect { uri ->
        if (uri != null) {
            pendingShareUri.value = uri
            showShareChoiceSheet.value = true
        }
    }
}
