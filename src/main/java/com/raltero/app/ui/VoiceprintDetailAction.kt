/*
 * Callback that hands the captured voiceprint's id to the navigation function when invoked.
 */
package com.raltero.app.ui

import com.raltero.app.data.VoiceprintInfo

class VoiceprintDetailAction(private val onNavigateToDetail: (Any) -> Unit, private val voiceprint: VoiceprintInfo) : () -> Unit {
  override fun invoke() {
    onNavigateToDetail(voiceprint.id)
  }
}
