/*
 * Runs as a coroutine body that passes every value emitted by SharedUiState.sharedImageUri to a
 * HelpScreenCollector holding the share scope, view model and context.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.PhotoHelpViewModel
import kotlinx.coroutines.CoroutineScope

/** Collects the app-wide share event flow with the screen's collector. */
internal class PhotoHelpScreenKtPhotoHelpScreen5(
    private val shareScope: CoroutineScope,
    private val viewModel: PhotoHelpViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = SharedUiState.sharedImageUri
        val events = SharedUiState.sharedImageUri
        val collector = HelpScreenCollector(shareScope, viewModel, context)
        // collect suspends here, so this coroutine stays occupied with the flow until the flow
        // completes or the coroutine is cancelled.
        events.collect(collector)
    }
}
