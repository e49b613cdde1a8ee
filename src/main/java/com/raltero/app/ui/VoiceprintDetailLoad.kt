/*
 * Suspends while the view model loads details for the given voiceprint id.
 */
package com.raltero.app.ui

import android.content.Context

internal suspend fun launchVoiceprintDetailLoad(viewModel: VoiceprintViewModel, context: Context, voiceprintId: String) {
    viewModel.loadVoiceprintDetail(context, voiceprintId)
}
