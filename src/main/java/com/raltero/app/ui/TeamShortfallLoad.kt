/*
 * Fetches the current organization's per-member skill scores through the session-sync cloud
 * function and writes either the parsed results or an error message into the shared
 * TeamShortfallUiState. Every state write in this function also sets isLoading to false, whether
 * the org is missing, the call fails, no members come back, an exception is caught or loading
 * succeeds. Each member becomes a MemberSkillSummary whose shortfalls are the skill keys scoring
 * above 0 and below 6, and the team average map is reduced to team shortfalls by the same rule.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

internal suspend fun loadTeamShortfalls(
    backend: BackendMarker,
    uiState: MutableState<TeamShortfallUiState>
) {
    val orgId = OrganizationManager.getCurrentOrgId()
    // With no organization the function stops here, before any network call is made.
    if (orgId.isEmpty()) {
        uiState.value = uiState.value.copy(error = "未加入组织", isLoading = false)
        return
    }

    try {
        // Uses the api client userId when a ctyun backend exists, and falls back to
        // CloudService.userId otherwise.
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // 调用 session-sync 云函数查询团队能力汇总
        val result = (backend as CtyunBackendAdapter).callFunction(
            path = "/api/session-sync",
            body = mapOf(
                "action" to "getTeamSkills",
                "data" to mapOf("userId" to userId, "orgId" to orgId)
            )
        )
        if (result.isFailure) {
            uiState.value = uiState.value.copy(error = "查询失败: ${result.exceptionOrNull()?.message}", isLoading = false)
            return
        }

        @Suppress("UNCHECKED_CAST")
        val body = result.getOrNull() as Map<String, Any?>? ?: emptyMap()
        val members = (body["members"] as? List<Map<String, Any?>>) ?: emptyList()
        val teamAvgRaw = (body["teamAverage"] as? Map<String, Any?>) ?: emptyMap()

        // Only error and isLoading change here; copy keeps any earlier summaries and averages in
        // the state.
        if (members.isEmpty()) {
            uiState.value = uiState.value.copy(
                isLoading = false,
                error = "团队暂无能力数据\n成员完成沟通练习后将自动汇总"
            )
            return
        }

        // A member without a String userId is dropped by mapNotNull, so the summary count can be
        // lower than the server's list.
        val summaries = members.mapNotNull { m ->
            val userId = m["userId"] as? String ?: return@mapNotNull null
            val name = m["memberName"] as? String ?: "未知"
            @Suppress("UNCHECKED_CAST")
            val scores = (m["scores"] as? Map<String, Any?>) ?: emptyMap()
            // The same five fixed keys are always built; skill names the server sends outside this
            // set are ignored.
            val scoresMap = mapOf(
                "opening" to toDouble(scores["opening"]),
                "discovery" to toDouble(scores["discovery"]),
                "recommendation" to toDouble(scores["recommendation"]),
                "objection" to toDouble(scores["objection"]),
                "closing" to toDouble(scores["closing"])
            )
            val overall = toDouble(m["overallScore"])
            // Zero is excluded along with 6.0 and above, so with opening 5.5, discovery 0 and
            // closing 6.0, only opening is listed.
            val shortfalls = scoresMap.filter { it.value < 6.0 && it.value > 0 }.keys.toList()
            MemberSkillSummary(userId, name, scoresMap, overall, shortfalls)
        }

        val teamAvg = mapOf(
            "opening" to toDouble(teamAvgRaw["opening"]),
            "discovery" to toDouble(teamAvgRaw["discovery"]),
            "recommendation" to toDouble(teamAvgRaw["recommendation"]),
            "objection" to toDouble(teamAvgRaw["objection"]),
            "closing" to toDouble(teamAvgRaw["closing"])
        )
        val teamShortfalls = teamAvg.filter { it.value < 6.0 && it.value > 0 }.keys.toList()

        uiState.value = uiState.value.copy(
            isLoading = false,
            memberSummaries = summaries,
            teamAverage = teamAvg,
            teamShortfalls = teamShortfalls
        )
    } catch (e: Exception) {
        uiState.value = uiState.value.copy(isLoading = false, error = "加载失败: ${e.message}")
    }
}
