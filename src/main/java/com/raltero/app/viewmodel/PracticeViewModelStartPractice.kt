package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Opening of a practice session: waits a second, asks the AI engine for the opening line and applies it.
 * Half a second after the request, whatever its outcome, the starting flag is cleared.
 */
internal suspend fun PracticeViewModel.runOpeningRequest(state: PracticeUiState) {
    delay(1000)

    try {
        val sceneId = "ai_manager"
        val sceneName = state.sceneName
        val methodology = state.methodology
        val outline = state.visitOutline
        val profile = state.customerProfile
            .let { p -> outline?.let { "$p\n\n【本次演练提纲（供AI参考，演练须由用户主导推进）】\n$it" } ?: p }
        // The unfilled template counts as no visit purpose
        val purpose = state.visitPurpose.takeIf {
            it.isNotBlank() &&
                it != "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）"
        }
        // With a training goal set, the goal is appended even when the purpose is missing, so the
        // text then starts with a line break. With neither, an empty string is sent.
        val research = if (state.targetGoal.isNotBlank()) {
            (purpose ?: "") + "\n【训练目标${state.targetGoal}"
        } else {
            purpose ?: ""
        }

        val openingText = aiEngine.generateOpening(
            sceneId = sceneId,
            sceneName = sceneName,
            customerProfile = profile,
            visitPurpose = research,
            methodology = methodology
        )

        onAiResponse(openingText)
    } catch (e: Exception) {
        Log.e(tag, "Opening generation failed: ${e.message}")
        // Clearing the thinking indicator is the only visible effect of a failure; the error itself
        // is only logged.
        uiStateFlow.update { it.copy(aiThinking = false) }
    } finally {
        withContext(NonCancellable) { delay(500) }
        browserSessionActive = false
    }
}
