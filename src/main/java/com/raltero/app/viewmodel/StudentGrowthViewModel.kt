package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudAuthManager
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/** 学生成长 ViewModel */
class StudentGrowthViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The application must be RalteRoApp, or this cast throws when the ViewModel is built.
     */
    private val db = (app as com.raltero.app.RalteRoApp).database
    private val TAG = "StudentGrowthVM"

    private val _logs = MutableStateFlow<List<StudentGrowthLog>>(emptyList())
    val logs: StateFlow<List<StudentGrowthLog>> = _logs
    private val _plans = MutableStateFlow<List<StudentGrowthPlan>>(emptyList())
    val plans: StateFlow<List<StudentGrowthPlan>> = _plans
    private val _advice = MutableStateFlow<List<StudentGrowthAdviceLog>>(emptyList())
    val advice: StateFlow<List<StudentGrowthAdviceLog>> = _advice
    private val _reviews = MutableStateFlow<List<StudentGrowthReview>>(emptyList())
    val reviews: StateFlow<List<StudentGrowthReview>> = _reviews

    private val _analyzing = MutableStateFlow(false)
    val analyzing: StateFlow<Boolean> = _analyzing
    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving
    private val _loading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loading
    private val _generating = MutableStateFlow(false)
    val generating: StateFlow<Boolean> = _generating

    // 解析后可编辑草稿
    private val _draft = MutableStateFlow<StudentGrowthLog?>(null)
    val draftFlow: StateFlow<StudentGrowthLog?> = _draft
    /**
     * Each default reads the current draft, so a caller can pass only the fields it changes and
     * the rest keep their values.
     */
    fun updateDraft(
        aiSummary: String = _draft.value?.aiSummary ?: "",
        effort: Int = _draft.value?.effortSignal ?: 1,
        emotion: Int = _draft.value?.emotionSignal ?: 0,
        subjectCode: String = _draft.value?.subjectCode ?: "",
        captureType: String = _draft.value?.captureType ?: "other",
        grade: String = _draft.value?.grade ?: ""
    ) {
        // When there is no draft this does nothing, so edits can only follow a successful
        // analysis.
        _draft.value?.let { d ->
            _draft.value = d.copy(
                captureType = captureType,
                subjectCode = subjectCode,
                grade = grade,
                aiSummary = aiSummary,
                effortSignal = effort,
                emotionSignal = emotion
            )
        }
    }

    private val _message = MutableStateFlow("")
    val message: StateFlow<String> = _message

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    /**
     * This is set once at construction from the current time. Only shiftWeek moves it.
     */
    private val _weekStart = MutableStateFlow(StudentGrowthAdvisor.startOfWeek(System.currentTimeMillis()))
    val weekStart: StateFlow<Long> = _weekStart

    /** 最近一次 AI 分析结果摘要 */
    private val _lastResult = MutableStateFlow<StudentGrowthAnalysis?>(null)
    val lastResult: StateFlow<StudentGrowthAnalysis?> = _lastResult

    /**
     * This returns silently when no user is signed in. Only reviews are filtered by the selected
     * week. Logs, plans and advice are capped at 80, 60 and 24 rows. If loading fails, the
     * previous lists stay.
     */
    fun loadAll() {
        if (currentUserId().isBlank()) return
        viewModelScope.launch {
            val student = currentUserId()
            _loading.value = true
            try {
                _logs.value = db.studentGrowthDao().listLogs(student, 80)
                _plans.value = db.studentGrowthDao().listPlans(student, 60)
                _advice.value = db.studentGrowthDao().listAdvice(student, 24)
                _reviews.value = db.studentGrowthDao().listReviews(student, _weekStart.value, 12)
            } catch (e: Exception) {
                Log.w(TAG, "loadAll failed: ${e.message}")
            } finally {
                _loading.value = false
            }
        }
    }

    /** 拍照/上传后：识别 → 规范化，结果进草稿（可编辑） */
    fun analyzeCapture(uri: String?, captureType: String, subjectCode: String, grade: String) {
        if (currentUserId().isBlank()) { _error.value = "请先登录"; return }
        // The user id is read before launching, so the placeholder draft keeps this user even if
        // the sign-in changes during recognition.
        val student = currentUserId()
        viewModelScope.launch {
            _analyzing.value = true
            _message.value = "正在识别…"
            _error.value = null
            // The old draft is cleared first, so saveDraft cannot store a stale draft while
            // recognition runs.
            _draft.value = null
            try {
                val r = com.raltero.app.engine.UnifiedMultimodalAi.recognize(
                    getApplication(), uri.orEmpty(), subjectCode.ifBlank { "general" }, grade)
                com.raltero.app.util.DocumentTextUtil.logAuditing(
                    "growth_capture", r.text, -1, "${r.backend}|hit=${r.hit}/" +
                    (getApplication<com.raltero.app.RalteRoApp>().prefs.getString("grade_level","")))
                // 草稿先带上本次拍摄的基本信息，解析时沿用
                _draft.value = StudentGrowthLog(
                    id = java.util.UUID.randomUUID().toString(),
                    userId = student,
                    captureType = captureType,
                    imageUri = uri.orEmpty(),
                    subjectCode = subjectCode,
                    grade = grade,
                    aiSummary = "",
                    tagsJson = "[]",
                    effortSignal = 1,
                    emotionSignal = 0,
                    evidenceRefs = "[]"
                )
                val log = parseAnalysis(r.text)
                if (log != null) {
                    _draft.value = log
                    _lastResult.value = null
                    _message.value = "已识别（${r.backend}）· 请核对后保存"
                } else {
                    // A failed parse leaves no draft, so saveDraft and updateDraft both do nothing
                    // until the next capture.
                    _draft.value = null
                    _message.value = "识别无有效结果，请核对/手改"
                }
            } catch (e: Exception) {
                Log.w(TAG, "analyzeCapture failed: ${e.message}")
                _error.value = "识别失败（${e.message?.take(120)}）"
                _lastResult.value = null
                _message.value = ""
            } finally {
                _analyzing.value = false
            }
        }
    }

    /**
     * Any parse or JSON error yields null instead of throwing.
     */
    private fun parseAnalysis(text: String): StudentGrowthLog? = try {
        val j = JSONObject(com.raltero.app.util.DocumentTextUtil.extractJsonBlock(text))
        val d = _draft.value
        StudentGrowthLog(
            id = d?.id ?: java.util.UUID.randomUUID().toString(),
            userId = d?.userId ?: currentUserId(),
            captureType = d?.captureType ?: "other",
            imageUri = d?.imageUri ?: "",
            subjectCode = d?.subjectCode ?: "",
            grade = d?.grade ?: "",
            aiSummary = j.optString("aiSummary", "（无摘要）"),
            tagsJson = j.optJSONArray("tags")?.toString() ?: "[]",
            effortSignal = j.optInt("effortSignal", 1).coerceIn(0, 3),
            emotionSignal = j.optInt("emotionSignal", 0).coerceIn(-2, 2),
            evidenceRefs = j.optJSONArray("evidenceRefs")?.toString() ?: "[]"
        )
    } catch (e: Exception) {
        Log.w(TAG, "parseVision fallback: ${e.message}")
        null
    }

    /** 编辑后保存 */
    fun saveDraft() {
        // The draft is captured before launching, so edits made during the save are not stored.
        val d = _draft.value ?: return
        viewModelScope.launch {
            _saving.value = true
            try {
                db.studentGrowthDao().upsertLog(d)
                _message.value = "已保存该分析记录"
                // The draft is cleared only after the upsert succeeds, so a failed save keeps it
                // for another try.
                _draft.value = null
                loadAll()
            } catch (e: Exception) {
                _error.value = "保存失败：${e.message}"
            }
            _saving.value = false
        }
    }

    fun generateAdvice() {
        if (currentUserId().isBlank()) return
        viewModelScope.launch {
            val student = currentUserId()
            _generating.value = true
            _message.value = ""
            _error.value = null
            try {
                val ctx = StudentWeakPointService.buildContext(0, 0)
                // Only the 10 most recent plans in the loaded list are sent as context.
                val arr = com.raltero.app.cloud.CloudService.studentGrowthAdvice(ctx, _plans.value.takeLast(10))
                // gl is the raw array length, so the count in the message includes entries skipped
                // because they are not objects.
                val gl = arr.length()
                var planCount = 0
                for (i in 0 until gl) {
                    val o = arr.optJSONObject(i) ?: continue
                    db.studentGrowthDao().upsertAdvice(StudentGrowthAdviceLog(
                        studentUserId = student, weekStart = _weekStart.value,
                        title = o.optString("title", "建议"),
                        content = o.optString("content", ""),
                        basedOn = o.optString("basedOn", ""),
                        reasoning = o.optString("reasoning", "")))
                    // A plan row is added only when the entry carries a non-blank planTitle. Each
                    // advice and plan row is stamped with the selected week.
                    if (o.optString("planTitle").isNotBlank()) {
                        planCount++
                        db.studentGrowthDao().upsertPlan(StudentGrowthPlan(
                            studentUserId = student, weekStart = _weekStart.value,
                            title = o.optString("planTitle"), source = "ai"))
                    }
                }
                _message.value = "已生成 $gl 条建议${if (planCount > 0) "、$planCount 条计划" else ""}（默认：精力优先·不强催分）"
                loadAll()
            } catch (e: Exception) {
                _error.value = "建议生成失败（${e.message?.take(80) ?: "请稍后重试"}）"
            }
            _generating.value = false
        }
    }

    fun computeProfile() {
        if (currentUserId().isBlank()) return
        viewModelScope.launch {
            val student = currentUserId()
            // This shares the generating flag with generateAdvice.
            _generating.value = true
            _message.value = ""
            _error.value = null
            try {
                val obj = com.raltero.app.cloud.CloudService.studentProfileCompute(
                    studentUserId = student, windowKey = "W", weeks = 8)
                // A null response still writes a review, with empty summary and trend and "[]"
                // recommendations.
                db.studentGrowthDao().upsertReview(StudentGrowthReview(
                    studentUserId = student, period = "W",
                    periodStart = _weekStart.value,
                    summary = obj?.optString("profileSummary")?.takeIf { it.isNotBlank() } ?: "",
                    effortLevel = obj?.optString("trend") ?: "",
                    emotionSummary = "",
                    recommendationsJson = obj?.optJSONArray("recommendations")?.toString() ?: "[]",
                    basedOn = "profile-compute"))
                _message.value = "成长画像已更新"
                loadAll()
            } catch (e: Exception) {
                _error.value = "画像计算失败（${e.message?.take(80) ?: "请稍后重试"}）"
            }
            _generating.value = false
        }
    }

    fun setPlanDone(id: String, done: Boolean) {
        // Failures are swallowed here, so a failed toggle shows no error and does not reload.
        viewModelScope.launch { try { db.studentGrowthDao().setPlanDone(id, done); loadAll() } catch (_: Exception) {} }
    }

    fun shiftWeek(deltaWeeks: Int) {
        val cal = java.util.Calendar.getInstance().apply { timeInMillis = _weekStart.value }
        // This moves by whole weeks, and Calendar handles year rollover. For example, -1 gives 7
        // days earlier.
        cal.add(java.util.Calendar.DAY_OF_YEAR, deltaWeeks * 7)
        // The result is snapped back to a week start before loading.
        _weekStart.value = StudentGrowthAdvisor.startOfWeek(cal.timeInMillis)
        loadAll()
    }

    fun deleteLog(id: String) {
        viewModelScope.launch { try { db.studentGrowthDao().deleteLog(id); loadAll() } catch (e: Exception) { _error.value = "删除失败：${e.message}" } }
    }

    fun deletePlan(id: String) {
        viewModelScope.launch { try { db.studentGrowthDao().deletePlan(id); loadAll() } catch (e: Exception) { _error.value = "删除失败：${e.message}" } }
    }

    /**
     * The backend client's user id is preferred. CloudAuthManager is used when there is no current
     * backend, no client, or a null id.
     */
    fun currentUserId(): String = BackendFactory.backend?.apiClient?.getUserId() ?: CloudAuthManager.userId
}
