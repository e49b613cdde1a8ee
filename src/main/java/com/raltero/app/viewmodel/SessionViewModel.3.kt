package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.AiGuideEngine
import com.raltero.app.engine.MemberManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SessionViewModel(
    private val aiEngine: AiGuideEngine,
    private val voiceprintMatcher: VoiceprintMatcher,
    private val database: AppDatabase
) : ViewModel() {

    private suspend fun processAiQueue4(item: PendingAi, updateSuggestionCard: Boolean) {
        try {
            val speakerCount = voiceprintMatcher.speakerCount()
            val messages = sessionStateFlow.value.messages
            val speakerMessages = messages.filter { it.speakerId.isNotBlank() }
            val speakerSamples = speakerMessages.groupBy { it.speakerId }
                .mapValues { (_, msgs) -> msgs.joinToString(" ") { it.text }.take(200) }
                .mapKeys { it.key.toIntOrNull() ?: 0 }
            // The last five messages are taken before interim and suggestion entries are dropped,
            // so fewer than five may remain. If nothing readable is left, the queued item's own
            // text is used.
            val recentText = sessionStateFlow.value.messages.takeLast(5)
                .filter { it.role != "interim" && it.role != "suggestion" }
                .joinToString(" ") { it.text }.take(400).ifBlank { item.text }

            val result = aiEngine.analyze(
                history = sessionStateFlow.value.messages.takeLast(20),
                latestText = recentText,
                role = item.role,
                confirmedRoles = sessionStateFlow.value.confirmedRoles,
                purpose = sessionStateFlow.value.communicationPurpose,
                suggestionLevel = sessionStateFlow.value.suggestionLevel,
                speakerCount = speakerCount,
                speakerSamples = speakerSamples,
                existingRoleNames = sessionStateFlow.value.confirmedRoles.values.filter { it.isNotBlank() }
            )

            if (result.sceneId != null) {
                val oldSceneId = sessionStateFlow.value.sceneId
                val wasLocked = sessionStateFlow.value.roleLocked
                val wasBlocked = sessionStateFlow.value.showRoleConfirm
                val isOther = result.sceneId == "other"

                // While the role confirmation prompt is showing, scene changes are held back. The
                // only exception is a fall back to "other".
                if (!wasBlocked || isOther) {
                    sessionStateFlow.update {
                        // Once roles are locked, a new scene must not overwrite the confirmed pro
                        // and client labels.
                        if (wasLocked) {
                            it.copy(
                                sceneId = result.sceneId,
                                sceneName = result.sceneName ?: "通用沟通",
                                sceneDetected = !isOther
                            )
                        } else {
                            it.copy(
                                sceneId = result.sceneId,
                                sceneName = result.sceneName ?: "通用沟通",
                                sceneDetected = !isOther,
                                proLabel = result.proLabel,
                                cliLabel = result.cliLabel
                            )
                        }
                    }
                    if (!wasLocked) scheduleSceneUpdate()
                }
                // oldSceneId was read before the update above, so the stored session and the scene
                // label change only when the scene id actually changed. This also applies when the
                // state update itself was skipped.
                if (oldSceneId != result.sceneId) {
                    Log.i("SessionVM", "Scene updated: $oldSceneId -> ${result.sceneId} (${result.sceneName})")
                    val dao = database.sessionDao()
                    dao.getSession(sessionStateFlow.value.sessionId)?.let { session ->
                        dao.updateSession(session.copy(sceneId = result.sceneId, sceneName = result.sceneName ?: "通用沟通"))
                    }
                    updateSceneLabel(result.sceneId, result.sceneName ?: "通用沟通")
                }
            }

            // 角色分配：优先用 AI 返回的 roles，为空时从 detectedRoles 构建，都没有时从 speakerRoles 按数量推断
            val detectedRolesMap = result.detectedRoles.associate { it.professionalTitle to it.label }
            var roles = result.stances

            // Priority is explicit roles, then detectedRoles, then inference from speakerRoles.
            // Stances are only the starting value.
            if (result.roles.isNotEmpty()) {
                roles = result.roles
            } else if (detectedRolesMap.isNotEmpty()) {
                roles = detectedRolesMap
            } else if (result.speakerRoles.isNotEmpty()) {
                val roleNames = listOf("professional", "client", "role_3", "role_4", "role_5")
                // 按角色分组，统计每个角色对应的编号数量
                val roleGroups = result.speakerRoles.entries
                    .groupBy { it.value }  // role -> list of idx
                    .mapValues { entry -> entry.value.map { it.key } }  // role -> [idx1, idx2, ...]
                    .toSortedMap(compareBy { it.toString() })  // 排序确保顺序稳定："client" < "professional"

                var nameIdx = 0
                val inferredRoles = mutableMapOf<String, String>()
                for ((role, idxList) in roleGroups) {
                    if (idxList.size == 1) {
                        // 单人：直接用角色名
                        val name = if (nameIdx < roleNames.size) roleNames[nameIdx] else "role_$nameIdx"
                        inferredRoles[name] = role
                        nameIdx++
                    } else {
                        // 多人同角色：用后缀区分
                        // 策略：2人时用丈夫/妻子，3人及以上用序号 (1)/(2)/...
                        for ((j, _) in idxList.withIndex()) {
                            // Exactly two speakers sharing a role get the 丈夫/妻子 suffixes. Three or
                            // more are numbered from (1).
                            val suffix = when {
                                idxList.size == 2 && j == 0 -> "(丈夫)"
                                idxList.size == 2 && j == 1 -> "(妻子)"
                                else -> "(${j + 1})"
                            }
                            val name = if (nameIdx < roleNames.size) roleNames[nameIdx] else "role_$nameIdx"
                            inferredRoles[name] = "$role$suffix"
                            nameIdx++
                        }
                    }
                }
                roles = inferredRoles
            }

            // Stances only fill keys that the chosen roles lack and never override them. When no
            // roles were found, the stances alone are used.
            if (roles.isNotEmpty()) {
                val merged = roles.toMutableMap()
                for ((k, v) in result.stances) { if (!merged.containsKey(k)) merged[k] = v }
                roles = merged
            } else if (roles.isEmpty()) {
                roles = result.stances
            }

            if (roles.isNotEmpty()) {
                val wasLocked = sessionStateFlow.value.roleLocked
                var proLabel = sessionStateFlow.value.proLabel
                var cliLabel = sessionStateFlow.value.cliLabel
                // Locked labels stay as they are. Unlocked labels take the last "professional" or
                // "client" entry from roles.
                if (!wasLocked) {
                    for ((key, label) in roles) {
                        if (key == "professional") proLabel = label
                        if (key == "client") cliLabel = label
                    }
                }
                var selectedRole = sessionStateFlow.value.selectedRole
                var selectedRoleLabel = sessionStateFlow.value.selectedRoleLabel
                if (!wasLocked) {
                    when (selectedRole) {
                        "client" -> selectedRoleLabel = cliLabel
                        "professional" -> selectedRoleLabel = proLabel
                        "speaker" -> {
                            // selectedRole 是 "speaker"，映射到新检测的第一个角色
                            val firstRole = roles.entries.firstOrNull()
                            if (firstRole != null) {
                                selectedRole = firstRole.key
                                selectedRoleLabel = firstRole.value
                            }
                        }
                    }
                }
                sessionStateFlow.update {
                    // When locked, confirmed roles are never overwritten and only new keys are
                    // added. When unlocked, newly detected roles replace existing ones.
                    val newConfirmed = if (wasLocked) {
                        // 锁定后：只补充确认字典中没有的新角色
                        val merged = it.confirmedRoles.toMutableMap()
                        for ((k, v) in roles) { if (!it.confirmedRoles.containsKey(k)) merged[k] = v }
                        merged
                    } else {
                        it.confirmedRoles + roles
                    }
                    // 从 confirmedRoles 中取真实的"我"和"对方"作为标题
                    val realProLabel = newConfirmed["professional"] ?: proLabel
                    val realCliLabel = newConfirmed["client"] ?: cliLabel
                    // Roles lock automatically as soon as either label differs from the defaults
                    // "服务方" and "服务对象".
                    val autoLock = !wasLocked && roles.isNotEmpty()
                        && (realProLabel != "服务方" || realCliLabel != "服务对象")
                    it.copy(
                        proLabel = realProLabel,
                        cliLabel = realCliLabel,
                        selectedRole = selectedRole,
                        selectedRoleLabel = selectedRoleLabel,
                        confirmedRoles = newConfirmed,
                        roleCandidates = emptyList(),
                        roleLocked = if (autoLock) true else it.roleLocked
                    )
                }
                // proLabel and cliLabel here are the values from before the confirmed-role lookup
                // above.
                Log.i("SessionVM", "AI detected roles silently added: $roles (roles=${result.roles}, speakerRoles=${result.speakerRoles}, detectedRoles=$detectedRolesMap), roleLocked=$wasLocked, proLabel=$proLabel, cliLabel=$cliLabel, selectedRole=$selectedRole")
                clearSpeakerState()
                if (result.speakerRoles.isNotEmpty()) {
                    applyVoiceprintRolesFromAi(result.speakerRoles)
                }
            }

            val show = result.suggestions.isNotEmpty() && MemberManager.canUseAiSuggestion()
            val count = result.suggestions.size
            Log.i("SessionVM", "AI result: suggestions=$count, show=$show, canUse=${MemberManager.canUseAiSuggestion()}, stage=${result.stage}")

            if (updateSuggestionCard && result.suggestions.isNotEmpty()) {
                val latest = sessionStateFlow.value.latestSuggestions
                // A dismissed card reappears only when the suggestion list differs from
                // latestSuggestions.
                val isNewSuggestions = result.suggestions != latest
                sessionStateFlow.update {
                    it.copy(
                        suggestions = result.suggestions,
                        suggestionsDismissed = if (isNewSuggestions) false else it.suggestionsDismissed
                    )
                }
                Log.i("SessionVM", "SuggestionCard updated with ${result.suggestions.size} suggestions")
            }

            // AI 返回的 currentSpeakerRole 只记录日志，不缓存
            result.currentSpeakerRole?.let { role ->
                Log.i("SessionVM", "AI suggestion currentSpeakerRole=$role (logged only, not cached)")
            }

            // Stage, progress and collected info are replaced on every successful analysis, even
            // one with no roles or suggestions.
            sessionStateFlow.update { it.copy(stage = result.stage, progress = result.progress, collectedInfo = result.collectedInfo) }

        } catch (e: Exception) {
            handleAiFailure(e)
        } finally {
            // This runs after both success and failure, but only during a call. Pending flags and
            // the processing indicator are cleared there, and any queued messages are then
            // finalized.
            if (isInCall) {
                clearPendingFlags()
                sessionStateFlow.update { it.copy(aiProcessing = false) }
                if (pendingMessages.isNotEmpty()) {
                    finalizeSession()
                }
            }
        }
    }

    private fun handleAiFailure(e: Exception) {
        Log.e("SessionVM", "AI processing failed: ${e.message}", e)
        // The error is shown only when no specific scene was recognised yet. A known scene is kept
        // silently.
        if (sessionStateFlow.value.sceneId.isBlank() || sessionStateFlow.value.sceneId == "other") {
            sessionStateFlow.update { it.copy(error = "场景识别失败，使用通用沟通模式") }
        }
        // The fallback runs in its own coroutine, so the caller's finally block is not delayed by
        // it.
        viewModelScope.launch { fallbackRecognition() }
    }

}
