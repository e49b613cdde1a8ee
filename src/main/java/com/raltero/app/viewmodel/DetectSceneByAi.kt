/*
 * Builds a requirement text from the practice form fields and asks the AI engine which scene
 * matches. A match is applied on the main thread. Any exception is logged and shown as an error
 * message in the UI state instead.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun PracticeViewModel.detectSceneByAi(state: PracticeUiState) {
    try {
        // Only non-blank fields get a labelled line, so an empty form gives an empty requirement
        // after trim.
        val requirement = buildString {
            if (state.visitPurpose.isNotBlank()) appendLine("拜访目的：${state.visitPurpose}")
            if (state.companyInfo.isNotBlank()) appendLine("客户名称：${state.companyInfo}")
            if (state.industry.isNotBlank()) appendLine("行业：${state.industry}")
            if (state.contactRole.isNotBlank()) appendLine("联系人职位：${state.contactRole}")
            if (state.knownInfo.isNotBlank()) appendLine("已知信息：${state.knownInfo}")
        }.trim()

        val result = aiEngine.detectScene(requirement)
        Log.i(TAG, "AI场景匹配结果: sceneId=${result.sceneId}, sceneName=${result.sceneName}, proLabel=${result.proLabel}")
        // Applying the result inside the Main context keeps the scene update on the UI thread.
        withContext(Dispatchers.Main) { applySceneResult(result) }
    } catch (e: Exception) {
        Log.e(TAG, "AI场景匹配失败: ${e.message}", e)
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(errorMessage = "场景匹配失败：${e.message}") }
        }
    }
}
