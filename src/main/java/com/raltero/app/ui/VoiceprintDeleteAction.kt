/*
 * Wraps a delete request as a no-argument callback that passes the stored context and voiceprint
 * to the view model's deleteVoiceprint.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.data.VoiceprintInfo

class VoiceprintDeleteAction(private val viewModel: VoiceprintViewModel, private val context: Context, private val voiceprint: VoiceprintInfo) : () -> Unit {
  override fun invoke() {
    viewModel.deleteVoiceprint(context,voiceprint)
  }
}
