/*
 * Applies a chosen scene id to the shared review state. It looks up the id's two role labels and
 * display name, using fixed fallbacks when the id is unknown, relabels the speakers, and writes
 * everything in one uiStateFlow update.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel
import com.raltero.app.viewmodel.EditableSegment
import kotlinx.coroutines.flow.update

internal class ReviewStepSelectSceneAction(
  private val viewModel: AudioImportViewModel,
  private val id: String
) : () -> Unit {
  override fun invoke() {
    val pair = AudioImportViewModel.roleLabelMap.get(id) ?: Pair("服务方", "服务对象")
    val roleA = pair.first
    val roleB = pair.second
    val scene = AudioImportViewModel.sceneOptions.find { it.first == id }
    val sceneName = scene?.second ?: "通用沟通"
    // Map speaker IDs to readable roles
    val speakerIds = AudioImportViewModel.uiStateFlow.value.speakerRoles.keys.toList()
    // Roles follow the key order of speakerRoles: the first key gets roleA, the second gets roleB,
    // and later keys get a generated label. For example, index 2 gives 'A' + 2 = 'C'. Segments
    // whose speakerId has no entry keep their old label.
    val roles = speakerIds.mapIndexed { idx: Int, sid: Int -> sid to (if (idx == 0) roleA else if (idx == 1) roleB else "说话人${'A' + idx}") }
        .toMap()
    // Update segment labels
    val updatedSegments = AudioImportViewModel.uiStateFlow.value.segments.map { seg ->
      val newLabel = roles.get(seg.speakerId) ?: seg.speakerLabel
      EditableSegment.withSpeakerLabel(seg, newLabel)
    }
    AudioImportViewModel.uiStateFlow.update {
      it.copy(
        segments = updatedSegments,
        sceneName = sceneName,
        selectedSceneId = id,
        proLabel = roleA,
        cliLabel = roleB,
        speakerRoles = roles
      )
    }
  }
}
