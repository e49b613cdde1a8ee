/*
 * Backs the report screen: it loads a visit or practice report, lets the user edit its fields,
 * respondent details and transcript messages, masks personal data, manages versions, and renders
 * the report as HTML for on-screen preview or Word export. Every change goes through one
 * MutableStateFlow of ReportUiState, which the UI reads as uiState and which each public method
 * updates with copy(). Long-running work is started in viewModelScope and handed to job functions
 * that receive this view model. Generation from a stored session runs a quality gate, calls the
 * multimodal engine, stores the report with a version-1 record and then publishes the new report
 * on the state flow.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.agent.AgentBus
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Report
import com.raltero.app.data.ReportVersion
import com.raltero.app.data.RespondentInfo
import com.raltero.app.data.Session
import com.raltero.app.data.Message
import com.raltero.app.engine.ReportType
import com.raltero.app.engine.SpeakerProfileManager
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 报告管理 ViewModel — 编辑/版本管理/回溯/消息管理 */
/**
 * Holds one screen's report state; the Application passed in must be a RalteRoApp, because the
 * database field casts it to that type on construction.
 */
class ReportViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Uses whatever BackendFactory provides and builds a CtyunBackendAdapter only when the factory
     * returns null, so this field is never null.
     */
    internal val backendClient = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    /**
     * The cast fails with ClassCastException if the app's Application class is anything other than
     * RalteRoApp.
     */
    internal val database: AppDatabase = (application as RalteRoApp).database
    /**
     * Generation engine shared by this view model; generateReportFromSession asks it for both the
     * report content map and the respondent fields.
     */
    internal val engine = UnifiedMultimodalAi.engine()
    /**
     * The backend is looked up on every access, so a backend switched in BackendFactory is used by
     * the next call.
     */
    private val backend get() = BackendFactory.backend ?: backendClient

    /**
     * Starting state: isLoading is true so the screen shows progress until the first load
     * finishes, no report or versions exist yet, reportType AUTO lets the scene decide the type,
     * and the two role labels default to the service side and the served party.
     */
    internal val mutableUiState = MutableStateFlow(
        ReportUiState(
            report = null,
            loading = true,
            isEditing = false,
            editFields = emptyMap(),
            isEditingRespondent = false,
            editRespondent = RespondentInfo(),
            versions = emptyList(),
            error = null,
            proLabel = "服务方",
            cliLabel = "服务对象",
            confirmedRoles = emptyMap(),
            userRequirement = "",
            editingMessageId = "",
            editingMessageContent = "",
            reportType = ReportType.AUTO
        )
    )
    /**
     * Read-only view of the state flow; only methods of this class change the state.
     */
    val uiState: StateFlow<ReportUiState> = mutableUiState.asStateFlow()

    internal val _uiState get() = mutableUiState

    // ========== 编辑报告内容 ==========

    fun saveEdit() {
        viewModelScope.launch {
            val cur = mutableUiState.value.report ?: return@launch

            val newVersion = cur.version + 1
            val currentEditFields = mutableUiState.value.editFields
            val updated = cur.copy(
                content = currentEditFields,
                updatedAt = System.currentTimeMillis(),
                version = newVersion,
                changeLog = updateChangeLog(cur.changeLog, "编辑字段")
            )
            database.reportDao().updateReport(updated)
            // This version id is built from the report id and the new number, so report "r1"
            // moving to v4 gets "r1_v4".
            database.reportVersionDao().insertVersion(
                ReportVersion(id = "${cur.id}_v${newVersion}", reportId = cur.id, version = newVersion, content = mutableUiState.value.editFields, respondentInfo = cur.respondentInfo, changeNote = "编辑字段", editorId = "")
            )
            val versions = database.reportVersionDao().getVersions(cur.id)
            mutableUiState.update { it.copy(report = updated, isEditing = false, versions = versions) }
        }
    }

    // ========== 保存对话消息编辑 ==========

    fun saveMessageEdit() {
        // The message id and its new text are read from the current state before the coroutine
        // starts, so typing after the call cannot change what gets saved. A blank id means no
        // message is being edited, and the call does nothing.
        val msgId = mutableUiState.value.editingMessageId
        if (msgId.isNullOrBlank()) return
        val newContent = mutableUiState.value.editingMessageContent
        // The job receives plain values instead of this view model, so it works only from the
        // snapshot taken above.
        viewModelScope.launch { saveMessageEdit(newContent, msgId) }
    }

    fun saveMessageEdit(newContent: String, msgId: String) {
        viewModelScope.launch {
            try {
                // An id not among the loaded messages is ignored and nothing is written.
                val msg = mutableUiState.value.originalMessages.firstOrNull { it.id == msgId } ?: return@launch
                database.messageDao().updateMessage(msg.copy(content = newContent))
                // Reload messages from DB
                val sessionId = mutableUiState.value.report?.sessionId ?: return@launch
                val fresh = database.messageDao().getMessagesList(sessionId)
                mutableUiState.update { it.copy(originalMessages = fresh, editingMessageId = "", editingMessageContent = "") }
                Log.i("ReportVM", "Message updated: id=$msgId, newContentLen=${newContent.length}")
            } catch (e: Exception) {
                // Editing state is cleared on failure as well, so the editor closes either way.
                mutableUiState.update { it.copy(error = "保存失败${e.message}", editingMessageId = "", editingMessageContent = "") }
            }
        }
    }

    // ========== 受访者信息 ==========

    fun saveRespondent() {
        viewModelScope.launch {
            val cur = mutableUiState.value.report ?: return@launch

            val newVersion = cur.version + 1
            val currentEditRespondent = mutableUiState.value.editRespondent
            val updated = cur.copy(
                respondentInfo = currentEditRespondent,
                updatedAt = System.currentTimeMillis(),
                version = newVersion,
                changeLog = updateChangeLog(cur.changeLog, "编辑受访者信息")
            )
            database.reportDao().updateReport(updated)
            database.reportVersionDao().insertVersion(
                ReportVersion(id = "rv_${System.currentTimeMillis()}", reportId = cur.id, version = newVersion, content = cur.content, respondentInfo = mutableUiState.value.editRespondent, changeNote = "编辑受访者信息", editorId = "")
            )
            val versions = database.reportVersionDao().getVersions(cur.id)
            mutableUiState.update { it.copy(report = updated, isEditingRespondent = false, versions = versions) }
            // 同步受访者信息到后端 session
            try {
                val info = mutableUiState.value.editRespondent
                val sessionId = cur.sessionId
                // Runs only after the local save and UI update. A failure is just logged, so the
                // new local version stands even if the backend session keeps the old info.
                backendClient.updateSessionInfo(sessionId, mapOf(
                    "name" to info.name, "phone" to info.phone, "address" to info.address,
                    "age" to info.age, "position" to info.position, "gender" to info.gender,
                    "department" to info.department
                ))
            } catch (e: Exception) { Log.d("ReportVM", "Cloud sync respondent failed: ${e.message}") }
        }
    }

    // ========== 说话人重标注 → 声纹档案 ==========

    fun annotateReportSpeaker(startMs: Long, endMs: Long, speakerId: String, name: String, audioPath: String, voiceprintId: String) {
        // A blank speaker id or a blank name returns right away, so neither the profile store nor
        // the UI state is touched.
        if (speakerId.isBlank() || name.isBlank()) return
        // Prefers the voiceprint id as the profile key and falls back to the diarization speaker
        // id; for example voiceprintId "" with speakerId "spk1" files the annotation under "spk1".
        val effectiveId = if (voiceprintId.isNotBlank()) voiceprintId else speakerId
        val application = getApplication<Application>()

        // The profile store write runs on the IO dispatcher, and any exception is only logged, so
        // a failed write never reaches the UI state or the error field.
        annotateReportSpeaker(application, effectiveId, name, audioPath, startMs, endMs)

        // 更新 UI 状态
        mutableUiState.update { state ->
            val updatedConfirmed = state.confirmedRoles.toMutableMap()
            // This runs right away without waiting for the IO write, so the name appears in the UI
            // even if the profile update later fails. The name is stored under both the raw id and
            // a "vp_"-prefixed id, so either form of lookup finds it.
            updatedConfirmed[speakerId] = name
            updatedConfirmed["vp_$speakerId"] = name
            state.copy(confirmedRoles = updatedConfirmed)
        }
    }

    // ========== 取消编辑 & 清除错误 ==========

    fun cancelEdit() { mutableUiState.update { it.copy(isEditing = false) } }
    /**
     * These three only flip flags or clear the error; any edited values stay in editFields and
     * editRespondent until the next start call overwrites them.
     */
    fun cancelRespondentEdit() { mutableUiState.update { it.copy(isEditingRespondent = false) } }
    fun clearError() { mutableUiState.update { it.copy(error = null) } }

    // ========== 脱敏 ==========

    fun desensitize() {
        // Masking and undoing it each run as their own coroutine; two quick taps can start two
        // jobs that run at the same time.
        desensitizeJob()
    }

    fun undoDesensitize() {
        viewModelScope.launch { undoDesensitizeJob() }
    }

    // ========== 编辑报告字段 ==========

    fun startContentEdit() {
        // Copies the saved content into a new mutable map so edits change only editFields and
        // never the report until they are saved. With no report loaded, editing starts from an
        // empty map.
        val fields = mutableUiState.value.report?.content?.toMutableMap() ?: mutableMapOf()
        mutableUiState.update { it.copy(isEditing = true, editFields = fields) }
    }

    /**
     * Replaces or adds a single key; keys the user never touches keep the values copied in by
     * startContentEdit.
     */
    fun updateContentEntry(key: String, value: String) {
        val updated = mutableUiState.value.editFields.toMutableMap()
        updated[key] = value
        mutableUiState.update { it.copy(editFields = updated) }
    }

    // ========== HTML 预览数据 ==========

    fun generateHtmlPreview(): String {
        // With no report loaded the preview is an empty string, not an HTML page.
        val report = mutableUiState.value.report ?: return ""
        val sb = StringBuilder()
        sb.appendLine("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
        // The page title and the h1 both use the display label of the stored type key, not the raw
        // key.
        sb.appendLine("<title>${ReportType.labelFor(report.reportType)}</title>")
        sb.appendLine("<style>")
        sb.appendLine("            body { font-family: 'Microsoft YaHei', sans-serif; max-width: 800px; margin: 0 auto; padding: 40px 20px; color: #333; }")
        sb.appendLine("            h1 { color: #1A5276; border-bottom: 2px solid #1A5276; padding-bottom: 10px; }")
        sb.appendLine("            h2 { color: #2E86C1; margin-top: 24px; }")
        sb.appendLine("            .meta { color: #666; font-size: 14px; margin: 8px 0; }")
        sb.appendLine("            .info-card { background: #f5f8fa; border-left: 4px solid #2E86C1; padding: 12px 16px; margin: 16px 0; border-radius: 4px; }")
        sb.appendLine("            .desensitized { background: #FFF8E1; border-left: 4px solid #F39C12; padding: 8px 16px; margin: 8px 0; border-radius: 4px; font-size: 13px; }")
        sb.appendLine("            .section { background: white; border: 1px solid #e8ecf0; border-radius: 8px; padding: 16px; margin: 12px 0; }")
        sb.appendLine("            .footer { color: #999; font-size: 12px; text-align: center; margin-top: 40px; border-top: 1px solid #eee; padding-top: 16px; }")
        sb.appendLine("        </style></head><body>")

        // 标题
        sb.appendLine("<h1>${ReportType.labelFor(report.reportType)}</h1>")
        sb.appendLine("<p class=\"meta\">场景：${report.sceneName} | 生成时间：${report.createdAtStr} | 版本：v${report.version}</p>")

        // The masking notice depends only on the report's isDesensitized flag, not on what the
        // text actually contains.
        if (report.isDesensitized) {
            sb.appendLine("<div class=\"desensitized\">此报告已进行脱敏处理，个人信息已被替换为 ***</div>")
        }

        // 受访者信息卡片
        val ri = report.respondentInfo
        // The respondent card is added only when at least one of the seven fields is non-empty, so
        // a report with no respondent data has no empty card.
        if (ri.name.isNotEmpty() || ri.phone.isNotEmpty() || ri.address.isNotEmpty() || ri.age.isNotEmpty()
            || ri.position.isNotEmpty() || ri.gender.isNotEmpty() || ri.department.isNotEmpty()
        ) {
            sb.appendLine("<div class=\"info-card\"><h3>受访者信息</h3>")
            if (ri.name.isNotEmpty()) sb.appendLine("<p>姓名：${escapeHtml(ri.name)}</p>")
            if (ri.phone.isNotEmpty()) sb.appendLine("<p>电话：${escapeHtml(ri.phone)}</p>")
            if (ri.age.isNotEmpty()) sb.appendLine("<p>年龄：${escapeHtml(ri.age)}</p>")
            if (ri.gender.isNotEmpty()) sb.appendLine("<p>性别：${escapeHtml(ri.gender)}</p>")
            if (ri.position.isNotEmpty()) sb.appendLine("<p>职务：${escapeHtml(ri.position)}</p>")
            if (ri.department.isNotEmpty()) sb.appendLine("<p>部门/单位：${escapeHtml(ri.department)}</p>")
            if (ri.address.isNotEmpty()) sb.appendLine("<p>地址：${escapeHtml(ri.address)}</p>")
            sb.appendLine("</div>")
        }

        // 报告内容
        val isPractice = report.reportType == "practice" || report.reportType == "练习点评" || report.content.containsKey("review")
        val isCustom = report.content.containsKey("customReport")

        // Three layouts: a scored practice review, a custom report with a summary and titled
        // sections, or by default every content entry shown as a heading followed by its text.
        when {
            isPractice -> {
                val rawReview = report.content["review"]
                val reviewData = parseReview(rawReview ?: "")
                if (reviewData == null) {
                    sb.append("<div class=\"section\"><h2>练习点评</h2><p>（点评内容解析失败）</p></div>")
                } else {
                    // Gson reads JSON numbers as Double, so they are accepted as any Number and
                    // truncated; 85.7 becomes 85. A missing or non-numeric score shows as 0.
                    val score = (reviewData["score"] as? Number)?.toInt() ?: 0
                    val overallSummary = reviewData["summary"] as? String ?: ""
                    val strengthsList = reviewData["strengths"] as? List<*> ?: emptyList<Any>()
                    val improvementsList = reviewData["improvements"] as? List<*> ?: emptyList<Any>()
                    val skillScores = reviewData["skillScores"] as? Map<*, *> ?: emptyMap<String, Any>()
                    val keyMoments = reviewData["keyMoments"] as? List<*> ?: emptyList<Any>()

                    // Thresholds: 80 and up is green with the top message, 60 to 79 is orange, and
                    // anything below 60, including the default 0, is red.
                    val scoreColor = when { score >= 80 -> "#4CAF50"; score >= 60 -> "#FF9800"; else -> "#E53935" }
                    val scoreTag = when { score >= 80 -> "优秀！继续保持"; score >= 60 -> "良好，有提升空间"; else -> "需要加强练习" }

                    sb.append("<div class=\"pr-score-card\" style=\"text-align:center;background:#fff;border-radius:16px;padding:24px;box-shadow:0 2px 8px rgba(0,0,0,0.06);margin:16px 0;\"><div style=\"font-size:13px;color:#666;\">综合评分</div>")
                    // Adding "1A" to the six-digit colour gives an eight-digit hex colour, a faint
                    // tint of the score colour behind the number.
                    sb.append("<div style=\"width:96px;height:96px;line-height:96px;border-radius:50%;background:${scoreColor}1A;color:$scoreColor;font-size:40px;font-weight:bold;margin:12px auto;\">$score</div>")
                    sb.append("<div style=\"color:$scoreColor;font-size:13px;font-weight:500;\">$scoreTag</div>")
                    sb.append("</div>")

                    if (overallSummary.isNotEmpty()) {
                        sb.append("<div style=\"background:#1A237E;color:#fff;border-radius:12px;padding:14px 16px;margin:12px 0;\"><div style=\"font-weight:bold;font-size:14px;margin-bottom:6px;\">总体评价</div>")
                        sb.append("<div style=\"font-size:14px;line-height:22px;\">${escapeHtml(overallSummary)}</div>")
                        sb.append("</div>")
                    }

                    if (skillScores.isNotEmpty()) {
                        sb.append("<div class=\"section\" style=\"background:#fff;border:1px solid #e8ecf0;border-radius:12px;padding:14px;margin:12px 0;\"><h2 style=\"color:#1A5276;\">技能评估</h2>")
                        // Always lists these five fixed skill keys in this order; other keys in
                        // skillScores are ignored, and a key that is missing shows 0 with a red
                        // bar.
                        for ((key, name) in mapOf("opening" to "开场建立关系", "discovery" to "需求挖掘", "recommendation" to "产品推荐", "objection" to "异议处理", "closing" to "结束促成")) {
                            val sv = (skillScores[key] as? Number)?.toDouble() ?: 0.0
                            // Scores are out of 10, so the bar width is the score times ten as a
                            // percent; 7.5 gives 75%, and zero or negative gives 0%. Scores above
                            // 10 produce widths over 100%.
                            val percent = if (sv > 0.0) (sv / 10.0 * 100).toInt() else 0
                            val barColor = when { sv >= 8.0 -> "#4CAF50"; sv >= 5.0 -> "#FF9800"; else -> "#E53935" }
                            sb.append("<div style=\"margin:8px 0;\">")
                            sb.append("<div style=\"display:flex;justify-content:space-between;font-size:12px;\"><span>${escapeHtml(name)}</span><span style=\"color:$barColor;font-weight:bold;\">${sv.toInt()} / 10</span></div>")
                            sb.append("<div style=\"background:#eee;border-radius:3px;height:8px;margin-top:4px;\"><div style=\"width:$percent%;height:8px;background:$barColor;border-radius:3px;\"></div></div>")
                            sb.append("</div>")
                        }
                        sb.append("</div>")
                    }

                    if (strengthsList.isNotEmpty()) {
                        sb.append("<div style=\"background:#E8F5E9;border-left:4px solid #4CAF50;border-radius:8px;padding:12px 16px;margin:12px 0;\"><h2 style=\"color:#2E7D32;margin-top:0;\">亮点表现</h2><ol>")
                        // Items are turned to strings, so a non-string item prints its toString()
                        // form; the ordered list supplies the numbering.
                        strengthsList.forEach { s -> sb.append("<li>${escapeHtml(s.toString().trim())}</li>") }
                        sb.append("</ol></div>")
                    }
                    if (improvementsList.isNotEmpty()) {
                        sb.append("<div style=\"background:#FFF3E0;border-left:4px solid #FF9800;border-radius:8px;padding:12px 16px;margin:12px 0;\"><h2 style=\"color:#E65100;margin-top:0;\">改进建议</h2><ol>")
                        improvementsList.forEach { s -> sb.append("<li>${escapeHtml(s.toString().trim())}</li>") }
                        sb.append("</ol></div>")
                    }
                    if (keyMoments.isNotEmpty()) {
                        sb.append("<div class=\"section\" style=\"background:#fff;border:1px solid #e8ecf0;border-radius:12px;padding:14px;margin:12px 0;\"><h2 style=\"color:#1A5276;\">关键话术分析</h2>")
                        keyMoments.forEachIndexed { i, m ->
                            val moment = m as? Map<*, *>
                            // The quoted text comes from "quote" and falls back to "moment"; the
                            // comment comes from "comment" and falls back to "analysis". Items
                            // that are not maps produce an entry with empty text but keep their
                            // number.
                            val ms = (moment?.get("quote") as? String) ?: (moment?.get("moment") as? String) ?: ""
                            val mt = ms.trim()
                            val mc = (moment?.get("comment") as? String) ?: (moment?.get("analysis") as? String) ?: ""
                            val mct = mc.trim()
                            // A missing type counts as "good"; "bad" gets the needs-improvement
                            // style, and any other value gets the neutral reference style.
                            val ty = moment?.get("type") as? String ?: "good"
                            val (tag, bg, bc) = when {
                                ty == "good" -> Triple("亮点", "#E8F5E9", "#4CAF50")
                                ty == "bad" -> Triple("待改进", "#FFEBEE", "#E53935")
                                else -> Triple("参考", "#E3F2FD", "#2196F3")
                            }
                            sb.append("<div style=\"background:$bg;border-left:4px solid $bc;border-radius:6px;padding:10px 12px;margin:8px 0;\">")
                            sb.append("<div style=\"font-size:12px;color:$bc;font-weight:bold;margin-bottom:4px;\">${i + 1}. [$tag]</div>")
                            sb.append("<div style=\"font-size:14px;font-style:italic;\">${escapeHtml(mt)}</div>")
                            if (mct.isNotEmpty()) sb.append("<div style=\"font-size:13px;color:#555;margin-top:4px;\">${escapeHtml(mct)}</div>")
                            sb.append("</div>")
                        }
                        sb.append("</div>")
                    }
                }
            }
            isCustom -> {
                val rawCustom = report.content["customReport"]
                val customData = parseCustomReport(rawCustom ?: "")
                if (customData == null) {
                    sb.append("<div class=\"section\"><h2>自定义报告</h2><p>（报告内容解析失败）</p></div>")
                } else {
                    // A blank summary drops the dark conclusion box, and a missing or non-list
                    // "sections" value yields no sections.
                    val cSummary = customData["summary"] as? String ?: ""
                    val secs = customData["sections"] as? List<*> ?: emptyList<Any>()
                    if (cSummary.isNotBlank()) {
                        sb.append("<div style=\"background:#1A237E;color:#fff;border-radius:12px;padding:14px 16px;margin:12px 0;\"><div style=\"font-weight:bold;font-size:14px;margin-bottom:6px;\">总体结论</div>")
                        sb.append("<div style=\"font-size:14px;line-height:22px;\">${escapeHtml(cSummary)}</div>")
                        sb.append("</div>")
                    }
                    // A section that is not a map is left out; title and content are read as strings, and a
                    // blank one is left out while the section box still appears.
                    secs.forEach { sectionItem ->
                        val s = sectionItem as? Map<*, *> ?: return@forEach
                        val title = s["title"] as? String ?: ""
                        val content = s["content"] as? String ?: ""
                        sb.append("<div class=\"section\" style=\"background:#fff;border:1px solid #e8ecf0;border-radius:12px;padding:14px;margin:12px 0;\">")
                        if (title.isNotBlank()) sb.append("<h2 style=\"color:#1A5276;\">${escapeHtml(title)}</h2>")
                        if (content.isNotBlank()) sb.append("<p style=\"line-height:22px;\">${escapeHtml(content).replace("\n", "<br>")}</p>")
                        sb.append("</div>")
                    }
                }
            }
            else -> {
                // Default layout: one section for each content entry, in the map's iteration
                // order, with the key as heading.
                report.content.forEach { (title, content) ->
                    sb.appendLine("<div class=\"section\"><h2>${escapeHtml(title)}</h2><p>${escapeHtml(content).replace("\n", "<br>")}</p></div>")
                }
            }
        }

        // 页脚
        sb.appendLine("<div class=\"footer\">随身Agent AI 生成 &copy; ${SimpleDateFormat("yyyy", Locale.CHINA).format(Date())}</div>")
        // The footer year comes from the device clock when this runs, not from the report's
        // creation time.
        sb.appendLine("</body></html>")

        return sb.toString()
    }

    // ========== Word 导出 ==========

    fun exportWord(context: Context) {
        // The Context is passed to the export job as given; the caller controls whose lifetime it
        // carries.
        exportWordJob(context)
    }

    // ========== 受访者信息编辑 ==========

    fun startRespondentEdit() {
        // Seeds the form from the loaded report's respondent, or from an empty RespondentInfo when
        // no report is loaded.
        val current = mutableUiState.value.report?.respondentInfo ?: RespondentInfo()
        mutableUiState.update { it.copy(isEditingRespondent = true, editRespondent = current) }
    }

    fun updateRespondentField(field: String, value: String) {
        val current = mutableUiState.value.editRespondent
        // Field names match RespondentInfo properties; an unknown name leaves the data unchanged
        // while still emitting a state copy.
        val updated = when (field) {
            "name" -> current.copy(name = value)
            "phone" -> current.copy(phone = value)
            "address" -> current.copy(address = value)
            "age" -> current.copy(age = value)
            "position" -> current.copy(position = value)
            "gender" -> current.copy(gender = value)
            "department" -> current.copy(department = value)
            else -> current
        }
        mutableUiState.update { it.copy(editRespondent = updated) }
    }

    // ========== 重新生成 & 版本历史 ==========

    fun regenerateReport(sessionId: String, reportType: ReportType, userRequirement: String) {
        // The call passes userRequirement before reportType, which is not the order of this
        // method's own parameters.
        viewModelScope.launch {
            regenerateReport(sessionId, userRequirement, reportType)
        }
    }

    /**
     * Regenerates a session's report from its stored messages and records each regeneration as a new
     * version.
     */
    fun regenerateReport(sessionId: String, userRequirement: String = "", reportType: ReportType = ReportType.AUTO) {
        viewModelScope.launch {
            // Every exit path clears isLoading: the early return, the success update and the
            // catch.
            mutableUiState.update { it.copy(loading = true) }
            try {
                val session = database.sessionDao().getSession(sessionId)
                    ?: throw Exception("会话不存在")

                val messagesFlow = database.messageDao().getMessagesList(sessionId)
                val messages = messagesFlow
                if (messages.isEmpty()) throw Exception("无对话记录")

                val isPractice = session.sessionType == "practice"
                val config = if (session.sceneId.isNotEmpty()) engine.getSceneConfig(session.sceneId) else null
                // Practice sessions always use fixed labels. Otherwise the session label wins over
                // the scene config, then the default.
                val proName = when { isPractice -> "拜访人"; session.proLabel.isNotBlank() -> session.proLabel; else -> config?.proLabel ?: "服务方" }
                val cliName = when { isPractice -> "被拜访者"; session.cliLabel.isNotBlank() -> session.cliLabel; else -> config?.cliLabel ?: "服务对象" }
                // Other roles are shown under their confirmed names, if any
                val confirmedRoles = mutableUiState.value.confirmedRoles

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
                    var vp: String? = session.visitPurpose
                    // The unfilled template counts as no visit purpose
                    if (vp.isNullOrBlank() || vp == "本次拜访____公司____部门____负责人，前期大概情况：____，今天去拜访希望：____，需要调研涉及的产品：____和____（名称要准确）") vp = null

                    // Blank mode defaults to the AI-customer practice mode.
                    val mode = session.learningMode.ifBlank { "ai_customer" }
                    val scene = session.sceneName.ifEmpty { "通用沟通" }

                    engine.generatePracticeReport(
                        mode = mode,
                        sceneName = scene,
                        relationType = session.customerProfile ?: "",
                        conversationMessages = safeMessages,
                        visitPurpose = vp ?: "",
                        customRequirement = userRequirement,
                        methodology = session.methodology ?: ""
                    )
                } else {
                    engine.generateReport(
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
                if (existingReport == null) { mutableUiState.update { it.copy(loading = false) }; return@launch }

                // Bump the version; the previous content is kept as a version entry
                val nextVersion = existingReport.version + 1
                // Report and version entry share nextVersion, e.g. stored version 3 makes both 4.
                val updatedReport = existingReport.copy(
                    reportType = reportType.key,
                    content = summary,
                    respondentInfo = extractedRespondentInfo,
                    updatedAt = System.currentTimeMillis(),
                    version = nextVersion,
                    changeLog = updateChangeLog(existingReport.changeLog, "重新生成报告(${reportType.label})")
                )
                database.reportDao().updateReport(updatedReport)

                // Add new version entry
                database.reportVersionDao().insertVersion(ReportVersion(
                    id = "rv_${System.currentTimeMillis()}",
                    reportId = existingReport.id,
                    version = nextVersion,
                    content = summary,
                    respondentInfo = extractedRespondentInfo,
                    changeNote = "重新生成报告(${reportType.label})"
                ))

                // Read after the insert so the list shown includes the new version.
                val versions = database.reportVersionDao().getVersions(existingReport.id)
                mutableUiState.update { it.copy(report = updatedReport, versions = versions, loading = false) }
            } catch (e: Exception) {
                Log.e("ReportVM", "regenerateReport failed: ${e.message}")
                mutableUiState.update { it.copy(loading = false, error = "重新生成失败${e.message}") }
            }
        }
    }

    fun revertToVersion(version: Int) {
        viewModelScope.launch {
            val currentReport = mutableUiState.value.report ?: return@launch

            // An unknown version number leaves the report and its history untouched.
            val snapshot = database.reportVersionDao().getVersion(currentReport.id, version) ?: return@launch

            // Reverting never rewrites history. It appends a new version with the snapshot's
            // content, so a report at v5 reverted to v2 becomes v6 holding v2's content and
            // respondent info, and the withdrawn flag is cleared.
            val newVersionNo = currentReport.version + 1
            val updatedReport = currentReport.copy(
                content = snapshot.content,
                respondentInfo = snapshot.respondentInfo,
                updatedAt = System.currentTimeMillis(),
                version = newVersionNo
            )
            database.reportDao().updateReport(updatedReport)
            database.reportVersionDao().insertVersion(
                ReportVersion(id = "rv_${System.currentTimeMillis()}", reportId = currentReport.id, version = newVersionNo, content = snapshot.content, respondentInfo = snapshot.respondentInfo, changeNote = "回溯到v$version", editorId = "")
            )
            // Re-read after the insert so the version list shown includes the entry just written.
            val versions = database.reportVersionDao().getVersions(currentReport.id)
            mutableUiState.update { it.copy(report = updatedReport, editRespondent = updatedReport.respondentInfo, versions = versions) }
        }
    }

    // ========== 加载原始对话 ==========

    fun loadOriginalMessages(sessionId: String) {
        loadOriginalMessagesJob(sessionId)
    }

    // ========== 加载报告 ==========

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
                                    creatorId = cloudSession["userId"]?.toString()
                                        ?: BackendFactory.backend?.apiClient?.sessionId
                                        ?: CloudService.userId,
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
                                    DateUtils.formatNow(),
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
                                    DateUtils.formatNow(),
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
                        mutableUiState.update { it.copy(sessionLocationAddress = locationAddress, sessionAudioUri = audioUri) }
                        // isLoading is left unchanged here; location and audio are published first
                        // so they show while fetchFromCloud runs.
                        generateReportFromSession(sessionId)
                    } else {
                        mutableUiState.update { it.copy(loading = false, error = "会话不存在，可能已被删除") }
                    }
                    // Without a report there are no versions to load, so the rest is skipped.
                    return@launch
                }

                // Versions are keyed by report id; a report just built from the cloud carries a
                // new timestamp id.
                val versions = database.reportVersionDao().getVersions(report.id)
                mutableUiState.update {
                    it.copy(
                        report = report, loading = false,
                        editRespondent = report.respondentInfo,
                        versions = versions,
                        sessionLocationAddress = locationAddress, sessionAudioUri = audioUri
                    )
                }
            } catch (e: Exception) {
                // Any database error, or one not caught by the cloud steps, ends loading with the
                // message appended to the error text.
                mutableUiState.update { it.copy(loading = false, error = "加载失败：" + e.message) }
            }
        }
    }

    // ========== 报告内容 HTML 模板 ==========

    internal fun buildWordHtml(report: Report): String {
        // Builds the HTML that Word opens as a document. It shows the same data as
        // generateHtmlPreview, but lays it out with tables, bgcolor attributes and font tags
        // instead of the preview's div styling, and escapes the title and meta values too.
        val sb = StringBuilder()
        // The Office and Word XML namespaces and the ProgId meta below tell Word to treat this
        // HTML as a Word document.
        sb.appendLine("<html xmlns:o=\"urn:schemas-microsoft-com:office:office\"")
        sb.appendLine("xmlns:w=\"urn:schemas-microsoft-com:office:word\"")
        sb.appendLine("xmlns=\"http://www.w3.org/TR/REC-html40\">")
        sb.appendLine("<head><meta charset=\"utf-8\">")
        sb.appendLine("<meta name=\"ProgId\" content=\"Word.Document\">")
        sb.appendLine("<meta name=\"Generator\" content=\"随身Agent\">")
        sb.appendLine("<meta name=\"Originator\" content=\"Microsoft Word 15\">")
        // Inside the mso conditional comment, this tells Word to open in Print layout at 100%
        // zoom; browsers ignore it as a comment.
        sb.appendLine("<!--[if gte mso 9]><xml><w:WordDocument><w:View>Print</w:View>")
        sb.appendLine("<w:Zoom>100</w:Zoom><w:DoNotOptimizeForBrowser/></w:WordDocument></xml><![endif]-->")
        sb.appendLine("<style>")
        // The @page rule sets A4 paper and the page margins Word uses for this document.
        sb.appendLine("@page { size: A4; margin: 2cm 1.8cm; }")
        sb.appendLine("body { font-family: '微软雅黑', 'Microsoft YaHei', SimSun, sans-serif; font-size: 11pt; color: #222; line-height: 1.6; }")
        sb.appendLine("h1 { font-size: 20pt; color: #1A5276; text-align: center; margin: 0 0 6pt 0; padding-bottom: 8pt; border-bottom: 2pt solid #1A5276; }")
        sb.appendLine("h2 { font-size: 13pt; color: #1A5276; margin: 14pt 0 6pt 0; }")
        sb.appendLine(".meta { color: #666; font-size: 9.5pt; text-align: center; margin: 0 0 10pt 0; }")
        sb.appendLine(".info-table td { padding: 2pt 8pt 2pt 0; font-size: 10.5pt; }")
        sb.appendLine(".score-row td { padding: 4pt 0; font-size: 11pt; }")
        sb.appendLine(".footer { color: #999; font-size: 9pt; text-align: center; margin-top: 18pt; border-top: 1pt solid #eee; padding-top: 6pt; }")
        sb.appendLine("</style></head><body>")

        // 标题
        sb.appendLine("<h1>${escapeHtml(ReportType.labelFor(report.reportType))}</h1>")
        sb.appendLine("<p class=\"meta\">场景：${escapeHtml(report.sceneName)} &nbsp;|&nbsp; 生成时间：${escapeHtml(report.createdAtStr)} &nbsp;|&nbsp; 版本：v${report.version}</p>")

        if (report.isDesensitized) {
            sb.appendLine("<table cellspacing=\"0\" cellpadding=\"6\" style=\"background:#FFF8E1;border:1pt solid #F39C12;width:100%;margin:6pt 0;\"><tr><td style=\"color:#7a5400;font-size:10pt;\">此报告已进行脱敏处理，个人信息已被替换为 ***</td></tr></table>")
        }

        // 受访者信息表格
        val ri = report.respondentInfo
        // Gathers only the non-empty respondent fields in a fixed order, so the table has no blank
        // rows and is left out when all seven are empty.
        val infoRows = mutableListOf<Pair<String, String>>()
        if (ri.name.isNotEmpty()) infoRows.add("姓名" to ri.name)
        if (ri.gender.isNotEmpty()) infoRows.add("性别" to ri.gender)
        if (ri.age.isNotEmpty()) infoRows.add("年龄" to ri.age)
        if (ri.position.isNotEmpty()) infoRows.add("职务" to ri.position)
        if (ri.department.isNotEmpty()) infoRows.add("部门/单位" to ri.department)
        if (ri.phone.isNotEmpty()) infoRows.add("电话" to ri.phone)
        if (ri.address.isNotEmpty()) infoRows.add("地址" to ri.address)
        if (infoRows.isNotEmpty()) {
            sb.appendLine("<table cellspacing=\"0\" cellpadding=\"6\" style=\"background:#F5F8FA;border-left:4pt solid #2E86C1;width:100%;margin:6pt 0 10pt 0;\">")
            sb.appendLine("<tr><td><b>受访者信息</b></td></tr><tr><td>")
            sb.appendLine("<table class=\"info-table\" cellspacing=\"0\" cellpadding=\"2\">")
            // Puts two label-value pairs on each table row. With five entries the rows hold 1–2,
            // 3–4, and then 5 with an empty cell spanning two columns so every row has four
            // columns.
            var i = 0
            while (i < infoRows.size) {
                val (k1, v1) = infoRows[i]
                val p2 = infoRows.getOrNull(i + 1)
                sb.append("<tr>")
                sb.append("<td style=\"color:#666;width:60pt;\">${escapeHtml(k1)}</td><td width=\"220\">${escapeHtml(v1)}</td>")
                if (p2 != null) sb.append("<td style=\"color:#666;width:60pt;\">${escapeHtml(p2.first)}</td><td>${escapeHtml(p2.second)}</td>")
                else sb.append("<td colspan=\"2\"></td>")
                sb.append("</tr>")
                i += 2
            }
            sb.appendLine("</table></td></tr></table>")
        }

        // 报告内容
        val isPractice = report.reportType == "practice" || report.reportType == "练习点评" || report.content.containsKey("review")
        val isCustom = report.content.containsKey("customReport")

        when {
            isPractice -> {
                val rawReview = report.content["review"]
                val reviewData = parseReview(rawReview ?: "")
                if (reviewData == null) {
                    sb.append("<table cellspacing=\"0\" cellpadding=\"8\" style=\"width:100%;margin:8pt 0;\"><tr><td><h2>练习点评</h2><p>（点评内容解析失败）</p></td></tr></table>")
                } else {
                    // Same score reading and colour thresholds as the preview, so both outputs
                    // agree on colour and message for a given review.
                    val score = (reviewData["score"] as? Number)?.toInt() ?: 0
                    val overallSummary = reviewData["summary"] as? String ?: ""
                    val strengthsList = reviewData["strengths"] as? List<*> ?: emptyList<Any>()
                    val improvementsList = reviewData["improvements"] as? List<*> ?: emptyList<Any>()
                    val skillScores = reviewData["skillScores"] as? Map<*, *> ?: emptyMap<String, Any>()
                    val keyMoments = reviewData["keyMoments"] as? List<*> ?: emptyList<Any>()

                    val scoreColor = when { score >= 80 -> "#4CAF50"; score >= 60 -> "#FF9800"; else -> "#E53935" }
                    val scoreTag = when { score >= 80 -> "优秀！继续保持"; score >= 60 -> "良好，有提升空间"; else -> "需要加强练习" }

                    // The score block is three font runs separated by line breaks: label, large
                    // number and verdict.
                    sb.appendLine("<table cellspacing=\"0\" cellpadding=\"10\" style=\"width:100%;margin:8pt 0;\"><tr><td align=\"center\">")
                    sb.appendLine("<font color=\"#666666\" size=\"2\">综合评分</font><br/>")
                    sb.appendLine("<font color=\"$scoreColor\" size=\"7\"><b>${score}</b></font><br/>")
                    sb.appendLine("<font color=\"$scoreColor\" size=\"3\"><b>$scoreTag</b></font>")
                    sb.appendLine("</td></tr></table>")

                    if (overallSummary.isNotEmpty()) {
                        sb.appendLine("<table cellspacing=\"0\" cellpadding=\"10\" bgcolor=\"#1A237E\" style=\"width:100%;\"><tr><td>")
                        sb.appendLine("<font color=\"#FFFFFF\" size=\"4\"><b>总体评价</b></font><br/>")
                        sb.appendLine("<font color=\"#FFFFFF\" size=\"3\">${escapeHtml(overallSummary)}</font>")
                        sb.appendLine("</td></tr></table>")
                    }

                    if (skillScores.isNotEmpty()) {
                        sb.appendLine("<h2>技能评估</h2>")
                        sb.appendLine("<table cellspacing=\"0\" cellpadding=\"6\" style=\"width:100%; border:1pt solid #e8ecf0;\">")
                        sb.appendLine("<tr><td width=\"35%\"><font color=\"#888888\" size=\"2\"><b>技能项</b></font></td>")
                        sb.appendLine("<td width=\"15%\" align=\"right\"><font color=\"#888888\" size=\"2\"><b>得分</b></font></td>")
                        sb.appendLine("<td><font color=\"#888888\" size=\"2\"><b>完成度</b></font></td></tr>")
                        // The same five skill keys as the preview, in the same order; each row has
                        // a name, a score out of 10 and a text bar.
                        for ((key, name) in mapOf("opening" to "开场建立关系", "discovery" to "需求挖掘", "recommendation" to "产品推荐", "objection" to "异议处理", "closing" to "结束促成")) {
                            val sv = (skillScores[key] as? Number)?.toDouble() ?: 0.0
                            // Maps a score out of 10 onto ten character cells and clamps the
                            // result; 7.5 gives 7, 12 gives 10, and negative values give 0.
                            val barLen = (sv / 10.0 * 10).toInt().coerceIn(0, 10)
                            val barColor = when { sv >= 8.0 -> "#4CAF50"; sv >= 5.0 -> "#FF9800"; else -> "#E53935" }
                            // Draws the bar with full-block and light-shade characters, so it
                            // renders in Word without images or CSS widths; 7 filled cells leave 3
                            // shaded ones.
                            val filled = "\u2588".repeat(barLen); val empty = "\u2591".repeat(10 - barLen)
                            sb.append("<tr><td><font size=\"3\">${escapeHtml(name)}</font></td>")
                            sb.append("<td align=\"right\"><font color=\"${barColor}\" size=\"3\"><b>${sv.toInt()}/10</b></font></td>")
                            sb.append("<td><font color=\"${barColor}\" size=\"3\">${filled}</font><font color=\"#DDDDDD\" size=\"3\">${empty}</font></td>")
                            sb.append("</tr>")
                        }
                        sb.appendLine("</table>")
                    }

                    if (strengthsList.isNotEmpty()) {
                        sb.appendLine("<table cellspacing=\"0\" cellpadding=\"10\" bgcolor=\"#E8F5E9\" style=\"border-left:4pt solid #4CAF50; width:100%;\"><tr><td>")
                        sb.appendLine("<font color=\"#2E7D32\" size=\"4\"><b>亮点表现</b></font><br/>")
                        // Writes numbers by hand (i + 1) instead of using ol, with one item per
                        // line separated by br.
                        strengthsList.forEachIndexed { i, s -> sb.append("<font color=\"#4CAF50\" size=\"3\"><b>${i + 1}.</b></font> <font size=\"3\">${escapeHtml(s.toString().trim())}</font><br/>") }
                        sb.appendLine("</td></tr></table>")
                    }
                    if (improvementsList.isNotEmpty()) {
                        sb.appendLine("<table cellspacing=\"0\" cellpadding=\"10\" bgcolor=\"#FFF3E0\" style=\"border-left:4pt solid #FF9800; width:100%;\"><tr><td>")
                        sb.appendLine("<font color=\"#E65100\" size=\"4\"><b>改进建议</b></font><br/>")
                        improvementsList.forEachIndexed { i, s -> sb.append("<font color=\"#FF9800\" size=\"3\"><b>${i + 1}.</b></font> <font size=\"3\">${escapeHtml(s.toString().trim())}</font><br/>") }
                        sb.appendLine("</td></tr></table>")
                    }
                    if (keyMoments.isNotEmpty()) {
                        sb.appendLine("<h2>关键话术分析</h2>")
                        keyMoments.forEachIndexed { i, m ->
                            val moment = m as? Map<*, *>
                            // Same fallback keys and type defaults as the preview; here an empty
                            // quote or comment line is left out completely.
                            val ms = (moment?.get("quote") as? String) ?: (moment?.get("moment") as? String) ?: ""
                            val mt = ms.trim()
                            val mc = (moment?.get("comment") as? String) ?: (moment?.get("analysis") as? String) ?: ""
                            val mct = mc.trim()
                            val ty = moment?.get("type") as? String ?: "good"
                            val (tag, bg, bc) = when {
                                ty == "good" -> Triple("亮点", "#E8F5E9", "#4CAF50")
                                ty == "bad" -> Triple("待改进", "#FFEBEE", "#E53935")
                                else -> Triple("参考", "#E3F2FD", "#2196F3")
                            }
                            // Each key moment is its own one-cell table, with the tint and left
                            // border colour chosen from the type.
                            sb.appendLine("<table cellspacing=\"0\" cellpadding=\"8\" bgcolor=\"${bg}\" style=\"border-left:4pt solid ${bc}; width:100%;\"><tr><td>")
                            sb.append("<font color=\"${bc}\" size=\"2\"><b>${i + 1}. [${tag}]</b></font><br/>")
                            if (mt.isNotEmpty()) sb.append("<font size=\"3\"><i>${escapeHtml(mt)}</i></font><br/>")
                            if (mct.isNotEmpty()) sb.append("<font color=\"#555555\" size=\"2\">${escapeHtml(mct)}</font>")
                            sb.appendLine("</td></tr></table>")
                        }
                    }
                }
            }
            isCustom -> {
                val rawCustom = report.content["customReport"]
                val customData = parseCustomReport(rawCustom ?: "")
                if (customData == null) {
                    sb.append("<table cellspacing=\"0\" cellpadding=\"8\" style=\"width:100%;margin:8pt 0;\"><tr><td><h2>自定义报告</h2><p>（报告内容解析失败）</p></td></tr></table>")
                } else {
                    // Custom reports use the same summary and sections keys as the preview, each
                    // section going into its own table.
                    val cSummary = customData["summary"] as? String ?: ""
                    val secs = customData["sections"] as? List<*> ?: emptyList<Any>()
                    if (cSummary.isNotBlank()) {
                        sb.appendLine("<table cellspacing=\"0\" cellpadding=\"10\" bgcolor=\"#1A237E\" style=\"width:100%;\"><tr><td>")
                        sb.appendLine("<font color=\"#FFFFFF\" size=\"4\"><b>总体结论</b></font><br/>")
                        sb.appendLine("<font color=\"#FFFFFF\" size=\"3\">${escapeHtml(cSummary)}</font>")
                        sb.appendLine("</td></tr></table>")
                    }
                    secs.forEach { sectionItem ->
                        val s = sectionItem as? Map<*, *> ?: return@forEach
                        val title = s["title"] as? String ?: ""
                        val content = s["content"] as? String ?: ""
                        sb.appendLine("<table cellspacing=\"0\" cellpadding=\"8\" style=\"width:100%;margin:8pt 0;\"><tr><td>")
                        if (title.isNotBlank()) sb.appendLine("<h2>${escapeHtml(title)}</h2>")
                        if (content.isNotBlank()) sb.appendLine("<p>${escapeHtml(content).replace("\n", "<br>")}</p>")
                        sb.appendLine("</td></tr></table>")
                    }
                }
            }
            else -> {
                // Default layout: one bordered one-cell table for each content entry, in map
                // iteration order.
                report.content.forEach { (title, content) ->
                    sb.appendLine("<table cellspacing=\"0\" cellpadding=\"8\" style=\"background:#fff;border:1pt solid #e8ecf0;width:100%;margin:8pt 0;\"><tr><td>")
                    sb.appendLine("<h2>${escapeHtml(title)}</h2>")
                    sb.appendLine("<p>${escapeHtml(content).replace("\n", "<br>")}</p>")
                    sb.appendLine("</td></tr></table>")
                }
            }
        }

        // 页脚
        sb.appendLine("<p class=\"footer\">随身Agent 生成 &copy; ${SimpleDateFormat("yyyy", Locale.CHINA).format(Date())}</p>")
        sb.appendLine("</body></html>")

        return sb.toString()
    }

    /**
     * Builds version 1 of a report straight from a stored session. It checks the session and
     * transcript, asks the engine for content, stores the report and its first version, and then
     * puts them into state. Every failure ends with isLoading false and a message in error.
     */
    private suspend fun generateReportFromSession(sessionId: String) {
        mutableUiState.update { it.copy(loading = true) }
        try {
            // A missing session throws, and the catch below turns that into the generation-failed
            // error.
            val session = database.sessionDao().getSession(sessionId)
                ?: throw Exception("会话不存在")

            // An empty transcript stops here with its own error, before any engine call.
            val messages = database.messageDao().getMessagesList(sessionId)
            if (messages.isEmpty()) {
                mutableUiState.update { it.copy(loading = false, error = "无对话记录") }
                return
            }

            // 质量门控：对话过短无法生成有价值的报告
            val realMessages = messages.filter { it.role != "interim" && it.role != "suggestion" && it.role != "system" }
            val totalChars = realMessages.sumOf { it.content.length }
            // At least 4 real messages and 30 characters in total are needed; for example 5
            // messages with 25 characters in all are rejected. The error shows the actual count
            // and length.
            if (realMessages.size < 4 || totalChars < 30) {
                mutableUiState.update { it.copy(loading = false, error = "对话内容不足${realMessages.size}条消息（${totalChars}字），无法生成有价值的报告") }
                return
            }

            val sceneId = session.sceneId
            // An explicit type chosen in state wins. With AUTO, the scene's type key is matched
            // against the ReportType entries, and if nothing matches the value stays AUTO.
            val selectedType = mutableUiState.value.reportType.let { if (it != ReportType.AUTO) it else ReportType.entries.find { t -> t.key == ReportType.typeForScene(session.sceneId) } ?: ReportType.AUTO }
            val userReq = mutableUiState.value.userRequirement
            val speakerContext = SpeakerProfileManager.describeSpeakers(getApplication())
            // The full message list, filtered rows included, goes to the engine together with the
            // user's feedback text and a description of known speakers; it returns the content map
            // and a map of respondent fields.
            val (reportContent, respondentData) = engine.generateReport(sceneId, messages, emptyList(), selectedType, userReq, speakerContext)

            // Ids are built from the current time in milliseconds, so two reports created in the
            // same millisecond would get the same id.
            val reportId = "rpt_${System.currentTimeMillis()}"
            // The stored reportType comes from the scene, not from selectedType. Respondent fields
            // missing from the engine's map become empty strings, and department is not filled
            // from it.
            val report = Report(
                id = reportId,
                sessionId = sessionId,
                sceneId = sceneId,
                sceneName = session.sceneName,
                reportType = ReportType.typeForScene(session.sceneId),
                content = reportContent,
                respondentInfo = RespondentInfo(
                    name = respondentData["name"] ?: "",
                    phone = respondentData["phone"] ?: "",
                    address = respondentData["address"] ?: "",
                    age = respondentData["age"] ?: "",
                    position = respondentData["position"] ?: "",
                    gender = respondentData["gender"] ?: ""
                ),
                createdAtStr = DateUtils.formatNow(),
                version = 1,
                isDesensitized = false,
                changeLog = "[]"
            )

            // The report is saved before the event is published and before the version is written,
            // so the report row exists even if a later step fails.
            database.reportDao().insertReport(report)

            // Agent事件: 拜访报告创建
            try {
                AgentBus.publishVisitReportCreated(report.id, report.sessionId)
                Log.i("ReportVM", "Agent事件发布: 拜访报告创建 reportId=${report.id}")
            } catch (e: Exception) {
                Log.w("ReportVM", "Agent事件发布失败: ${e.message}")
            }

            // 创建初始版本记录
            val versionId = "rv_${System.currentTimeMillis()}"
            val version = ReportVersion(
                id = versionId,
                reportId = report.id,
                version = 1,
                content = reportContent,
                respondentInfo = report.respondentInfo,
                changeNote = "初始版本"
            )
            database.reportVersionDao().insertVersion(version)

            // The editing form is seeded with the new respondent, and the version list restarts
            // with just this first version.
            mutableUiState.update { it.copy(loading = false, report = report, editRespondent = report.respondentInfo, versions = listOf(version)) }

        } catch (e: Exception) {
            // Any exception, a missing session included, ends here with loading stopped and its
            // message added after the failure text.
            mutableUiState.update { it.copy(loading = false, error = "报告生成失败${e.message}") }
        }
    }

    /**
     * Masks three kinds of digit runs in order, keeping leading and trailing digits. A blank
     * string is returned unchanged.
     */
    internal fun desensitizeText(text: String): String {
        if (text.isBlank()) return text
        var result = text
        // A separate 11-digit run that starts with 1 and whose second digit is 3 to 9 keeps its
        // first 3 and last 4 digits, with the middle 4 replaced by stars, so the length stays 11.
        result = result.replace(Regex("""(?<!\d)1[3-9]\d{9}(?!\d)""")) { it.value.take(3) + "****" + it.value.takeLast(4) }
        // An 18-character run with a date-shaped middle (year starting 19 or 20, month 01–12, day
        // 01–31) and a final digit or X keeps its first 6 and last 4 characters around 8 stars.
        // This runs before the card pattern, and the stars it inserts stop that pattern from
        // matching the same run again.
        result = result.replace(Regex("""[1-9]\d{5}(19|20)\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\d|3[01])\d{3}[\dXx]""")) { it.value.take(6) + "********" + it.value.takeLast(4) }
        // Any separate run of 16 to 19 digits keeps its first 4 and last 4 digits around four
        // stars, so a 16-digit run becomes 12 characters.
        result = result.replace(Regex("""\b\d{16,19}\b""")) { it.value.take(4) + "****" + it.value.takeLast(4) }
        return result
    }

    /**
     * Appends one entry to a JSON change log and returns the new JSON. Input that is unreadable or
     * null starts a fresh list instead of failing.
     */
    internal fun updateChangeLog(json: String, action: String): String {
        val gson = Gson()
        val type = object : TypeToken<MutableList<Map<String, String>>>() {}.type
        val logs: MutableList<Map<String, String>> = try {
            // Gson returns null for empty input, and the elvis turns that into an empty list; a
            // parse exception is caught just below and gives the same result.
            gson.fromJson<MutableList<Map<String, String>>>(json, type) ?: mutableListOf()
        } catch (_: Exception) { mutableListOf() }
        val now = DateUtils.createFormatter("yyyy-MM-dd HH:mm:ss").format(Date())
        // Each entry holds the action and a second-resolution local timestamp; for example "[]"
        // with action "x" becomes one entry holding "x" and the current time.
        logs.add(mapOf("action" to action, "time" to now))
        return gson.toJson(logs)
    }

    private fun escapeHtml(text: String): String {
        // Ampersand must be replaced first, otherwise the & in the entities added after it would
        // be escaped again. Newlines become br tags here, so the result is meant for HTML text,
        // not for attribute values.
        return text
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")
            .replace("\n", "<br>")
    }

    // 仅在解析结果非空时返回
    private fun parseReview(raw: String): Map<String, Any>? {
        // Returns null for blank input, invalid JSON, a top-level value that is not an object, or
        // an empty object, so callers show the parse-failed box in all four cases. Gson reads
        // nested JSON numbers as Double.
        if (raw.isBlank()) return null
        return try {
            @Suppress("UNCHECKED_CAST")
            (Gson().fromJson(raw, Map::class.java) as? Map<String, Any>)?.takeIf { it.isNotEmpty() }
        } catch (_: Exception) { null }
    }

    /**
     * Unlike parseReview, an empty JSON object is accepted and gives a map with no summary or
     * sections; only blank input, invalid JSON or a non-object returns null.
     */
    private fun parseCustomReport(raw: String): Map<String, Any>? {
        if (raw.isBlank()) return null
        return try {
            @Suppress("UNCHECKED_CAST")
            Gson().fromJson(raw, Map::class.java) as? Map<String, Any>
        } catch (_: Exception) { null }
    }
}
