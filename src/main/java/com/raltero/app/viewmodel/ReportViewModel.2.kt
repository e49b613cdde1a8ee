package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.RespondentInfo
import com.raltero.app.data.ReportVersion
import com.raltero.app.engine.AIEngine
import com.raltero.app.engine.ReportType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Regenerates a session's report from its stored messages and records each regeneration as a new
 * version.
 */
@HiltViewModel
class ReportViewModel @Inject constructor(
    private val database: AppDatabase,
    private val aiEngine: AIEngine
) : ViewModel() {

    private val _uiState = MutableStateFlow(ReportUiState())
    val uiState: StateFlow<ReportUiState> = _uiState.asStateFlow()

    fun regenerateReport(sessionId: String, userRequirement: String = "", reportType: ReportType = ReportType.BASIC) {
        viewModelScope.launch {
            // Every exit path clears isLoading: the early return, the success update and the
            // catch.
            _uiState.update { it.copy(isLoading = true) }
            try {
                val session = database.sessionDao().getSession(sessionId)
                    ?: throw Exception("会话不存在")

                val messagesFlow = database.messageDao().getMessagesList(sessionId)
                val messages = messagesFlow
                if (messages.isEmpty()) throw Exception("无对话记录")

                val isPractice = session.sessionType == "practice"
                val config = if (session.sceneId.isNotEmpty()) aiEngine.getSceneConfig(session.sceneId) else null
                // Practice sessions always use fixed labels. Otherwise the session label wins over
                // the scene config, then the default.
                val proName = when { isPractice -> "拜访人"; session.proLabel.isNotBlank() -> session.proLabel; else -> config?.proLabel ?: "服务方" }
                val cliName = when { isPractice -> "被拜访者"; session.cliLabel.isNotBlank() -> session.cliLabel; else -> config?.cliLabel ?: "服务对象" }
                // Other roles are shown under their confirmed names, if any
                val confirmedRoles = _uiState.value.confirmedRoles

                // Suggestion and interim entries never reach the report. Unknown roles fall back
                // to their raw role key.
                val safeMessages = messages
                    .filter { it.role != "suggestion" && it.role != "interim" }
                    .map { msg ->
                        val speaker = when (msg.role) {
                            "professional" -> proName
                            "client" -> cliName
                            else -> confirmedRoles[msg.role] ?: msg.role
                        }
                        speaker to msg.content
                    }

                val jsonStr: String? = if (isPractice) {
                    var vp = session.visitPurpose
                    // The unfilled template counts as no visit purpose
                    if (vp.isNullOrBlank() || vp == "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）") vp = null

                    // Blank mode defaults to the AI-customer practice mode.
                    val mode = session.learningMode.ifBlank { "ai_customer" }
                    val scene = session.sceneName.ifEmpty { "通用沟通" }

                    aiEngine.generatePracticeReport(
                        mode = mode,
                        sceneName = scene,
                        relationType = session.customerProfile ?: "",
                        conversationMessages = safeMessages,
                        visitPurpose = vp ?: "",
                        customRequirement = userRequirement,
                        methodology = session.methodology ?: ""
                    )
                } else {
                    aiEngine.generateReport(
                        sceneId = session.sceneId,
                        sceneName = session.sceneName.ifEmpty { "通用沟通" },
                        proName = proName,
                        cliName = cliName,
                        conversationMessages = safeMessages,
                        visitPurpose = session.visitPurpose ?: "",
                        selectedRole = session.selectedRole.ifBlank { "professional" },
                        selectedRoleLabel = session.selectedRoleLabel.ifBlank { proName },
                        useTimeSeconds = session.durationSeconds,
                        locationAddress = session.locationAddress ?: "",
                        reportType = reportType,
                        customRequirement = userRequirement
                    )
                }

                // Respondent info is only extracted for the standard review. A custom requirement
                // stores its text under "customReport" with an empty respondent.
                val (summary, extractedRespondentInfo) = if (userRequirement.isBlank()) {
                    try {
                        // A null or non-object result yields a null map and so an empty
                        // respondent. Malformed JSON throws and falls to the catch, which still
                        // keeps the raw text.
                        val rawMap = Gson().fromJson<Any?>(jsonStr, TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type) as? Map<*, *>
                        val respondent = rawMap?.get("respondentInfo") as? Map<*, *> ?: emptyMap<String, Any?>()
                        // Gson reads JSON numbers into a Map as Double, so an age of 30 is stored
                        // as "30.0". Missing fields become "".
                        Pair(mapOf("review" to (jsonStr ?: "")), RespondentInfo(
                            name = respondent["name"]?.toString() ?: "",
                            phone = respondent["phone"]?.toString() ?: "",
                            address = respondent["address"]?.toString() ?: "",
                            age = respondent["age"]?.toString() ?: "",
                            position = respondent["position"]?.toString() ?: "",
                            gender = respondent["gender"]?.toString() ?: ""
                        ))
                    } catch (e: Exception) {
                        Log.w("ReportVM", "Parse review JSON failed, using raw: ${e.message}")
                        Pair(mapOf("review" to (jsonStr ?: "")), RespondentInfo())
                    }
                } else {
                    Pair(mapOf("customReport" to (jsonStr ?: "")), RespondentInfo())
                }

                val existingReport = database.reportDao().getReportForSession(sessionId)
                // Regeneration only rewrites an existing report. With none stored, the generated
                // text is discarded and only the loading flag is cleared.
                if (existingReport == null) { _uiState.update { it.copy(isLoading = false) }; return@launch }

                // Bump the version; the previous content is kept as a version entry
                val nextVersion = existingReport.version + 1
                // Report and version entry share nextVersion, e.g. stored version 3 makes both 4.
                val updatedReport = existingReport.copy(
                    reportType = reportType.key,
                    reportData = summary,
                    respondentInfo = extractedRespondentInfo,
                    updatedAt = System.currentTimeMillis(),
                    version = nextVersion,
                    changeLog = appendChangeLog(existingReport.changeLog, "重新生成报告(${reportType.label})")
                )
                database.reportDao().updateReport(updatedReport)

                // Add new version entry
                database.reportVersionDao().insertVersion(ReportVersion(
                    id = "rv_${System.currentTimeMillis()}",
                    reportId = existingReport.id,
                    version = nextVersion,
                    data = summary,
                    respondent = extractedRespondentInfo,
                    changeReason = "重新生成报告(${reportType.label})",
                    note = ""
                ))

                // Read after the insert so the list shown includes the new version.
                val versions = database.reportVersionDao().getVersions(existingReport.id)
                _uiState.update { it.copy(report = updatedReport, versions = versions, isLoading = false) }
            } catch (e: Exception) {
                Log.e("ReportVM", "regenerateReport failed: ${e.message}")
                _uiState.update { it.copy(isLoading = false, error = "重新生成失败${e.message}") }
            }
        }
    }

}
