/*
 * Starts two collectors in the given scope. Each shared URI is stored as pending and opens the
 * share choice sheet. Each shared link goes straight to startLinkImport.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.AudioImportViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 收集外部分享事件

class AudioImportScreen5_1(
    private val pendingShareUri: MutableState<Uri?>,
    private val showShareChoiceSheet: MutableState<Boolean>,
    private val viewModel: AudioImportViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each collector runs in its own launched coroutine, so invoke returns at once and both
        // flows are watched side by side until the scope ends.
        scope.launch {
            SharedUiState.sharedUris.collect { uri ->
                pendingShareUri.value = uri
                // A newer URI overwrites any earlier pending one.
                showShareChoiceSheet.value = true
            }
        }
        scope.launch {
            SharedUiState.sharedLinks.collect { url ->
                viewModel.startLinkImport(url)
            }
        }
    }
}
