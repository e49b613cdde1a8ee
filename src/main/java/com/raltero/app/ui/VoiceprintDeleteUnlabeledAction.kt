/*
 * No-argument callback for unlabeled cards; invoking it calls deleteVoiceprint on the view model
 * with the captured context and voiceprint.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.data.VoiceprintInfo

class VoiceprintDeleteUnlabeledAction(private val viewModel: VoiceprintViewModel, private val context: Context, private val voiceprint: VoiceprintInfo) : () -> Unit {
  override fun invoke() {
    viewModel.deleteVoiceprint(context,voiceprint)
  }
}
