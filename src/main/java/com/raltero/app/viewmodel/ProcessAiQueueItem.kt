/*
 * Runs one queued message through the voice engine's live guide, with the last 20 messages as
 * context, and applies the result to the UI state. Scene name and person labels are set only while
 * no real scene is known, suggestion bubbles come only from client messages, and stage and
 * progress are updated for every item. Errors are logged, and the finally block always clears the
 * busy and processing flags and restarts the queue if items remain.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.Message
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

private suspend fun LearningViewModel.processAiQueueItem(item: PendingAiMessage) {
    val sceneNameToId = mapOf("医疗问诊" to "medical", "法律咨询" to "legal", "保险理赔" to "insurance", "教育咨询" to "education", "心理咨询" to "psychology", "房产交易" to "realestate", "理财服务" to "finance", "人力资源" to "hr", "社工服务" to "social", "公卫流调" to "publichealth", "销售客服" to "sales")
    val sceneIdToName = mapOf("medical" to "医疗问诊", "legal" to "法律咨询", "insurance" to "保险理赔", "education" to "教育咨询", "psychology" to "心理咨询", "realestate" to "房产交易", "finance" to "理财服务", "hr" to "人力资源", "social" to "社工服务", "publichealth" to "公卫流调", "sales" to "销售客服")
    try {
        val currentSceneName = uiState.value.sceneName
        // An undetected scene, a placeholder name or an unmapped name gives auto; e.g. a detected
        // 法律咨询 gives legal.
        val currentSceneId = if (!uiState.value.isSceneDetected || currentSceneName == "其他" || currentSceneName == "通用沟通" || currentSceneName == "识别中...") "auto" else (sceneNameToId[currentSceneName] ?: "auto")
        Log.i("LearningVM", "processAiQueue: sceneId=$currentSceneId, sceneDetected=${uiState.value.isSceneDetected}, sceneName=${uiState.value.sceneName}")
        val allMsgs = uiState.value.messages.takeLast(20)
        val result = voiceEngine.liveGuide(allMsgs, item.text, item.role)
        Log.i("LearningVM", "liveGuide result: sceneId=${result.sceneId}, sceneName=${result.sceneName}, proLabel=${result.proLabel}, cliLabel=${result.cliLabel}")
        result.sceneId?.let { sid ->
            if (!uiState.value.isSceneDetected || uiState.value.sceneName == "其他" || uiState.value.sceneName == "通用沟通" || uiState.value.sceneName == "识别中...") {
                // Once a scene is marked detected, an other result no longer replaces a
                // placeholder name; before detection any id is taken.
                if (sid != "other" || !uiState.value.isSceneDetected) {
                    // Known ids map to their display name; unknown ones use the engine's name,
                    // then 通用沟通.
                    val name = sceneIdToName[sid] ?: result.sceneName ?: "通用沟通"
                    Log.i("LearningVM", "Scene detected: id=$sid, name=$name")
                    _uiState.update { it.copy(sceneName = name, isSceneDetected = true, proPersonLabel = result.proLabel, cliPersonLabel = result.cliLabel) }
                }
            }
        }
        // 只有客户消息才触发建议
        if (item.role == "client" && result.suggestions.isNotEmpty()) {
            // When allowed, all suggestions go into state, but only the first two become chat
            // bubbles, each uploaded.
            if (MemberManager.canUseAiSuggestion()) {
                _uiState.update { it.copy(guideSuggestions = result.suggestions) }
                for (s in result.suggestions.take(2)) {
                    val tsng = System.currentTimeMillis()
                    val suggId = "msg_${tsng}_${Random.nextInt(0, 1000)}"
                    val bubbleText = s.text
                    val suggMsg = Message(id = suggId, roleId = "learning", role = "suggestion", content = bubbleText, timestamp = System.currentTimeMillis(), timestampDisplay = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()))
                    _uiState.update { st -> st.copy(messages = st.messages + suggMsg) }
                    MemberManager.uploadMessageToCloud(suggMsg)
                }
                // One AI minute is charged per batch, not per bubble.
                MemberManager.consumeAiMinute("xingchen")
            }
        }
        _uiState.update { it.copy(guideStage = result.stage, progressPercent = result.progress) }
    } catch (e: Exception) {
        Log.e("LearningVM", "AI process error: ${e.message}", e)
    } finally {
        // This runs after failures too.
        clearAiBusy()
        resetUiState()
        if (aiQueue.isNotEmpty()) triggerAiQueue()
    }
}
