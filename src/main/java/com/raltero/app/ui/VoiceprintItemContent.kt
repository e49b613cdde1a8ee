/*
 * Renders one list row by index. It looks up the voiceprint and chooses a card by its labeled
 * flag, building fresh callback objects from the captured view model, context and navigation
 * function on each call.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.data.VoiceprintInfo

class VoiceprintItemContent(private val items: List<VoiceprintInfo>, private val viewModelInlined: VoiceprintViewModel, private val contextInlined: Context, private val onNavigateToDetailInlined: (Any) -> Unit) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // Throws if index is outside the list, so the list size must match the item count.
    val voiceprint = this.items.get(index)
    // Labeled entries get delete and detail callbacks; unlabeled ones get label and delete
    // callbacks.
    if (voiceprint.labeled) {
      LabeledVoiceprintCard(voiceprint, VoiceprintDeleteAction(viewModelInlined, contextInlined, voiceprint), VoiceprintDetailAction(onNavigateToDetailInlined, voiceprint))
    } else {
      UnlabeledVoiceprintCard(voiceprint, VoiceprintLabelAction(viewModelInlined, contextInlined, voiceprint), VoiceprintDeleteUnlabeledAction(viewModelInlined, contextInlined, voiceprint))
    }
  }
}
