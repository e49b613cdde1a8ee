/*
 * Callback taking name, org and title strings that labels the captured voiceprint through the view
 * model.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.data.VoiceprintInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceprintLabelAction(private val viewModel: VoiceprintViewModel, private val context: Context, private val voiceprint: VoiceprintInfo) : (String, String, String) -> Unit {
  override fun invoke(name: String, org: String, title: String) {
    // Runs on the IO dispatcher in the view model's scope, so invoke returns at once and the work
    // stops if that scope is cancelled.
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.labelVoiceprint(context, voiceprint, name, org, title) }
  }
}
