/*
 * Callback that starts summary generation for one voiceprint on the view model's scope using the
 * IO dispatcher. It returns at once instead of waiting for the work.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VoiceprintDetailSummaryAction(
    private val viewModel: VoiceprintViewModel,
    private val context: Context,
    private val voiceprintId: String,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.generateSpeakerSummary(context, voiceprintId, true) }
    }
}
