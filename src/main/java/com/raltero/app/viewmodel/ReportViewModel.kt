package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Message
import com.raltero.app.data.Report
import com.raltero.app.data.RespondentInfo
import com.raltero.app.data.Session
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.util.DateUtils
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportViewModel : ViewModel() {
    /**
     * The backend is looked up on every access, so a backend switched in BackendFactory is used by
     * the next call.
     */
    private val backend get() = BackendFactory.getBackend()

    fun loadReport(sessionId: String) {
        viewModelScope.launch {
            try {
                var report = database.reportDao().getReportForSession(sessionId)
                var sess = database.sessionDao().getSession(sessionId)
                var locationAddress: String? = null
                var audioUri: String? = null

                // 拉取会话+消息+报告云端
                if (sess == null) {
                    Log.i("ReportVM", "Local session not found for $sessionId, fetching from cloud...")
                    try {
                        // Only reached when there is no local session; any failure here is logged
                        // and loading continues, ending in the not-found error.
                        val result = backend.getSessionDetail(sessionId)
                        if (result.isSuccess) {
                            val map = result.getOrNull()
                            val cloudSession = map?.get("session") as? Map<*, *>
                            val cloudMessages = map?.get("messages") as? List<*> ?: emptyList<Any?>()

                            // 缓存会话
                            if (cloudSession != null) {
                                // Missing cloud fields fall back to defaults; userId tries the
                                // cloud value, then the current client, then the default user.
                                val newSession = Session(
                                    id = sessionId,
                                    sceneId = cloudSession["sceneId"]?.toString() ?: "",
                                    sceneName = cloudSession["sceneName"]?.toString() ?: "通用沟通",
                                    status = cloudSession["status"]?.toString() ?: "completed",
                                    createdAt = (cloudSession["createdAt"] as? Number)?.toLong() ?: System.currentTimeMillis(),
                                    userId = cloudSession["userId"]?.toString()
                                        ?: BackendFactory.current?.apiClient?.userId
                                        ?: CloudService.defaultUserId,
                                    proLabel = cloudSession["proLabel"]?.toString() ?: "",
                                    cliLabel = cloudSession["cliLabel"]?.toString() ?: "",
                                    locationAddress = cloudSession["locationAddress"]?.toString() ?: "",
                                    audioUri = cloudSession["audioUri"]?.toString() ?: ""
                                )
                                database.sessionDao().insertSession(newSession)
                                sess = newSession
                                Log.i("ReportVM", "Cached session from cloud for $sessionId")
                            }

                            // 缓存消息
                            if (cloudMessages.isNotEmpty()) {
                                val existingMsgs = database.messageDao().getMessagesList(sessionId)
                                // Cloud messages are written only when none exist locally, so
                                // local messages are never overwritten or mixed with cloud ones.
                                if (existingMsgs.isEmpty()) {
                                    // Each cloud message must be a map; any other element makes
                                    // this cast throw, the catch below only logs it, and the
                                    // report caching after it is skipped.
                                    val msgList = cloudMessages.mapIndexed { idx, m ->
                                        val mm = m as Map<*, *>
                                        Message(
                                            id = "msg_${sessionId}_$idx",
                                            sessionId = sessionId,
                                            role = mm["role"]?.toString() ?: "",
                                            content = mm["content"]?.toString() ?: "",
                                            time = (mm["time"] as? Number)?.toLong() ?: 0,
                                            timeText = mm["timeText"]?.toString() ?: ""
                                        )
                                    }
                                    database.messageDao().insertMessages(msgList)
                                    Log.i("ReportVM", "Cached ${msgList.size} messages from cloud")
                                }
                            }

                            // 缓存报告
                            val cloudReport = map?.get("report") as? Map<*, *>
                            // A local report always wins, and an empty cloud report counts as
                            // absent.
                            if (report == null && cloudReport != null && cloudReport.isNotEmpty()) {
                                // The report text may sit under "content" or be the report map
                                // itself; in the second case keys such as reportType also end up
                                // in content.
                                val contentMap = cloudReport["content"] as? Map<*, *> ?: cloudReport
                                // Every value is turned into a string and null becomes "", e.g.
                                // {"score": 3, "note": null} gives {"score": "3", "note": ""}.
                                @Suppress("UNCHECKED_CAST")
                                val content = contentMap.mapValues { it.value?.toString() ?: "" } as Map<String, String>
                                val respondent = cloudReport["respondentInfo"] as? Map<*, *> ?: emptyMap<Any, Any>()

                                // The id comes from the current time in milliseconds, and sceneId
                                // and sceneName come from the session cached above, or "" when the
                                // cloud sent none.
                                val newReport = Report(
                                    id = "rpt_${System.currentTimeMillis()}",
                                    sessionId = sessionId,
                                    sceneId = sess?.sceneId ?: "",
                                    sceneName = sess?.sceneName ?: "",
                                    reportType = cloudReport["reportType"] as? String ?: "",
                                    content = content,
                                    respondentInfo = RespondentInfo(
                                        name = respondent["name"]?.toString() ?: "",
                                        phone = respondent["phone"]?.toString() ?: "",
                                        address = respondent["address"]?.toString() ?: "",
                                        age = respondent["age"]?.toString() ?: "",
                                        position = respondent["position"]?.toString() ?: "",
                                        gender = respondent["gender"]?.toString() ?: "",
                                        department = respondent["department"]?.toString() ?: ""
                                    ),
                                    DateUtils.currentDateText(),
                                    createdAt = sess?.createdAt ?: System.currentTimeMillis(),
                                    updatedAt = System.currentTimeMillis()
                                )
                                database.reportDao().insertReport(newReport)
                                report = newReport
                                Log.i("ReportVM", "Cached report from cloud for session $sessionId")
                            }
                        }
                    } catch (e: Exception) {
                        // The cloud failure is not shown to the user; with sess still null the
                        // load ends with the not-found error.
                        Log.w("ReportVM", "Fetch session from cloud failed: ${e.message}")
                    }
                }

                // 记录地址和录音（兜底路径也需要填充）
                locationAddress = sess?.locationAddress ?: ""
                audioUri = sess?.audioUri ?: ""
                // 本地无报告时也从云端拉取
                if (report == null && sess != null) {
                    // This also runs when the block above cached a session but the cloud held no
                    // report, so the same detail is requested a second time.
                    Log.i("ReportVM", "No local report for session $sessionId, fetching from cloud...")
                    try {
                        val result = backend.getSessionDetail(sessionId)
                        if (result.isSuccess) {
                            val map = result.getOrNull()
                            val cloudReport = map?.get("report") as? Map<*, *>
                            val cloudMessages = map?.get("messages") as? List<*> ?: emptyList<Any?>()

                            if (cloudReport != null && cloudReport.isNotEmpty()) {
                                val contentMap = cloudReport["content"] as? Map<*, *> ?: cloudReport
                                @Suppress("UNCHECKED_CAST")
                                val content = contentMap.mapValues { it.value?.toString() ?: "" } as Map<String, String>
                                val respondent = cloudReport["respondentInfo"] as? Map<*, *> ?: emptyMap<Any, Any>()

                                // sess is non-null here, so its scene and creation time are copied
                                // without fallbacks.
                                val newReport = Report(
                                    id = "rpt_${System.currentTimeMillis()}",
                                    sessionId = sessionId,
                                    sceneId = sess.sceneId,
                                    sceneName = sess.sceneName,
                                    reportType = cloudReport["reportType"] as? String ?: "",
                                    content = content,
                                    respondentInfo = RespondentInfo(
                                        name = respondent["name"]?.toString() ?: "",
                                        phone = respondent["phone"]?.toString() ?: "",
                                        address = respondent["address"]?.toString() ?: "",
                                        age = respondent["age"]?.toString() ?: "",
                                        position = respondent["position"]?.toString() ?: "",
                                        gender = respondent["gender"]?.toString() ?: "",
                                        department = respondent["department"]?.toString() ?: ""
                                    ),
                                    DateUtils.currentDateText(),
                                    createdAt = sess.createdAt,
                                    updatedAt = System.currentTimeMillis()
                                )
                                database.reportDao().insertReport(newReport)
                                report = newReport
                                Log.i("ReportVM", "Cached report from cloud for session $sessionId")
                            }

                            // Messages are cached after the report on this path, under the same
                            // rule of never writing over local messages.
                            if (cloudMessages.isNotEmpty()) {
                                val existingMsgs = database.messageDao().getMessagesList(sessionId)
                                if (existingMsgs.isEmpty()) {
                                    val msgList = cloudMessages.mapIndexed { idx, m ->
                                        val mm = m as Map<*, *>
                                        Message(
                                            id = "msg_${sessionId}_$idx",
                                            sessionId = sessionId,
                                            role = mm["role"]?.toString() ?: "",
                                            content = mm["content"]?.toString() ?: "",
                                            time = (mm["time"] as? Number)?.toLong() ?: 0,
                                            timeText = mm["timeText"]?.toString() ?: ""
                                        )
                                    }
                                    database.messageDao().insertMessages(msgList)
                                    Log.i("ReportVM", "Cached ${msgList.size} messages from cloud")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.w("ReportVM", "Fetch report from cloud failed: ${e.message}")
                    }
                }

                if (report == null) {
                    if (sess != null) {
                        // 会话存在但无报告，交给 fetchFromCloud 处理
                        _uiState.update { it.copy(locationAddress = locationAddress, audioUri = audioUri) }
                        // isLoading is left unchanged here; location and audio are published first
                        // so they show while fetchFromCloud runs.
                        fetchFromCloud(sessionId)
                    } else {
                        _uiState.update { it.copy(isLoading = false, error = "会话不存在，可能已被删除") }
                    }
                    // Without a report there are no versions to load, so the rest is skipped.
                    return@launch
                }

                // Versions are keyed by report id; a report just built from the cloud carries a
                // new timestamp id.
                val versions = database.reportVersionDao().getVersions(report.id)
                _uiState.update {
                    it.copy(
                        report = report, isLoading = false,
                        respondentInfo = report.respondentInfo,
                        reportVersions = versions,
                        locationAddress = locationAddress, audioUri = audioUri
                    )
                }
            } catch (e: Exception) {
                // Any database error, or one not caught by the cloud steps, ends loading with the
                // message appended to the error text.
                _uiState.update { it.copy(isLoading = false, error = "加载失败：" + e.message) }
            }
        }
    }

}
