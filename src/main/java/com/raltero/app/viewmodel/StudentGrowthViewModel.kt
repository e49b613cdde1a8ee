/*
 * Keeps one student's growth records for a selected week in state flows and writes changes through
 * the database's student-growth DAO. loadAll fills the logs, plans, advice and dimension scores in
 * one coroutine, and each save or delete that succeeds calls it again so the flows follow the
 * database. A photo's reading becomes an editable draft that updateDraft changes and saveDraft
 * stores and clears. shiftWeek moves the selected week and reloads. The user id is read from
 * currentUserId on each call, and loadAll, analyzeImage, generateAdvice and computeProfile stop
 * before any work when it is blank.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.data.StudentGrowthPlan
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.innovation.StudentGrowthAdvisor
import com.raltero.app.viewmodel.computeProfile as computeProfileWork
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
    internal val database get() = db
    internal val logTag get() = TAG

    private val _logs = MutableStateFlow<List<StudentGrowthLog>>(emptyList())
    val logs: StateFlow<List<StudentGrowthLog>> = _logs
    private val _plans = MutableStateFlow<List<StudentGrowthPlan>>(emptyList())
    val plans: MutableStateFlow<List<StudentGrowthPlan>> = _plans

    private val _analyzing = MutableStateFlow(false)
    val analyzing: StateFlow<Boolean> = _analyzing
    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving
    /**
     * Starts true and is set false only in loadAll's finally block, so it stays true while no user
     * is signed in and loadAll returns early.
     */
    private val _loading = MutableStateFlow(true)
    val loading: MutableStateFlow<Boolean> = _loading
    private val _generating = MutableStateFlow(false)
    val generating: StateFlow<Boolean> = _generating

    // 解析后可编辑草稿
    private val _draft = MutableStateFlow<StudentGrowthLog?>(null)
    val draftFlow: StateFlow<StudentGrowthLog?> = _draft
    internal val draft get() = _draft
    /** false while the capture is throttled to a light record (AnalyzeCaptureWork). */
    val deepReadAllowed = MutableStateFlow(true)
    /**
     * Each parameter defaults to the draft's current field, so a caller passes only what changed:
     * updateDraft(effort = 3) keeps the summary, emotion, subject, type and grade. With no draft,
     * nothing happens.
     */
    fun updateDraft(
        aiSummary: String = _draft.value?.aiSummary ?: "",
        effort: Int = _draft.value?.effortSignal ?: 1,
        emotion: Int = _draft.value?.emotionSignal ?: 0,
        subjectCode: String = _draft.value?.subjectCode ?: "",
        captureType: String = _draft.value?.captureType ?: "other",
        grade: String = _draft.value?.grade ?: ""
    ) {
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
    internal val statusMessage get() = _message
    internal val errorMessage get() = _error

    /**
     * Starts at the beginning of the week that holds the moment the ViewModel is built, and
     * shiftWeek moves it by whole weeks.
     */
    private val _weekStart = MutableStateFlow(StudentGrowthAdvisor.startOfWeek(System.currentTimeMillis()))
    val weekStart: StateFlow<Long> = _weekStart
    internal val weekStartFlow get() = _weekStart

    /** This week's dimension scores (computeProfile) and last week's (loadAll). */
    val profile = MutableStateFlow<List<StudentGrowthDimension>>(emptyList())
    val dimensions = MutableStateFlow<List<StudentGrowthDimension>>(emptyList())
    /** The dimension scores of the last four weeks, and the logs of the selected week (loadAllWork). */
    val trend = MutableStateFlow<List<StudentGrowthDimension>>(emptyList())
    val history = MutableStateFlow<List<StudentGrowthLog>>(emptyList())
    /** This week's advice text for the parents (generateAdvice). */
    val adviceText = MutableStateFlow("")

    /**
     * This returns silently when no user is signed in. Logs are capped at 80 rows; plans, advice
     * and dimensions are those of the selected week. If loading fails, the previous lists stay.
     */
    fun loadAll() {
        if (currentUserId().isBlank()) return
        viewModelScope.launch {
            val student = currentUserId()
            _loading.value = true
            // The queries run one after another and each flow is set as soon as its query returns,
            // so a failure midway leaves the earlier flows fresh and the later ones unchanged.
            try {
                _logs.value = db.studentGrowthDao().listLogs(student, 80)
                _plans.value = loadAllPlans(student, _weekStart.value)
                adviceText.value = loadAllAdviceText(student, _weekStart.value)
                profile.value = db.studentGrowthDao().dimensionsOfWeek(student, _weekStart.value)
                dimensions.value = loadAllDimensions(_weekStart.value, student)
            } catch (e: Exception) {
                Log.w(TAG, "loadAll failed: ${e.message}")
            } finally {
                _loading.value = false
            }
        }
    }

    internal fun parseAnalysis(text: String): StudentGrowthLog? = try {
        // Takes the text from the first '{' to the last '}' so words around the JSON are ignored.
        // With a brace missing, substring gets a bad index and throws, and the result is null.
        val analysis = JSONObject(text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1))
        val currentDraft = _draft.value
        // Id, user, type, image, subject and grade come from the draft when there is one, else a
        // new UUID and defaults. The signals are clamped, so an effortSignal of 5 becomes 3 and an
        // emotionSignal of -4 becomes -2, and missing arrays become "[]".
        StudentGrowthLog(
            id = currentDraft?.id ?: java.util.UUID.randomUUID().toString(),
            userId = currentDraft?.userId ?: currentUserId(),
            captureType = currentDraft?.captureType ?: "other",
            imageUri = currentDraft?.imageUri ?: "",
            subjectCode = currentDraft?.subjectCode ?: "",
            grade = currentDraft?.grade ?: "",
            aiSummary = analysis.optString("aiSummary", "（无摘要）"),
            extractedTags = analysis.optJSONArray("tags")?.toString() ?: "[]",
            effortSignal = analysis.optInt("effortSignal", 1).coerceIn(0, 3),
            emotionSignal = analysis.optInt("emotionSignal", 0).coerceIn(-2, 2),
            evidenceRefs = analysis.optJSONArray("evidenceRefs")?.toString() ?: "[]"
        )
    } catch (e: Exception) {
        Log.w(TAG, "parseVision fallback: ${e.message}")
        null
    }

    /** 编辑后保存 */
    fun saveDraft() {
        // Without a draft this does nothing. The draft is captured here, so edits made after the
        // launch are not part of this save.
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
            // Set outside the try, so the flag is reset after a caught failure as well as after
            // success.
            _saving.value = false
        }
    }

    /** A photo from the camera or the gallery (base64 JPEG): its reading goes into the draft. */
    fun analyzeImage(imageB64: String, captureType: String, subjectCode: String, grade: String) {
        val uid = currentUserId()
        // Unlike loadAll, a missing user is reported through the error flow.
        if (uid.isBlank()) { _error.value = "请先登录"; return }
        viewModelScope.launch { analyzeCaptureWork(captureType, subjectCode, grade, uid, imageB64) }
    }

    fun generateAdvice() {
        if (currentUserId().isBlank()) return
        viewModelScope.launch { generateAdviceBody() }
    }

    fun computeProfile() {
        if (currentUserId().isBlank()) return
        // Calls the imported top-level computeProfile through its alias, because the plain name
        // would resolve to this member and call itself.
        viewModelScope.launch { computeProfileWork() }
    }

    /** The top bar's refresh recomputes this week's profile. */
    fun onTopBarAction() = computeProfile()

    fun clearError() { _error.value = null }

    fun setPlanDone(id: String, done: Boolean) {
        viewModelScope.launch { SetPlanDoneLambda(this@StudentGrowthViewModel, id, done)() }
    }

    fun shiftWeek(deltaWeeks: Int) {
        // Adding 7 × deltaWeeks days and then taking the start of that week keeps the value on a
        // week boundary. deltaWeeks = -1 moves back exactly one week, and Calendar rolls over year
        // ends.
        val cal = java.util.Calendar.getInstance().apply { timeInMillis = _weekStart.value }
        cal.add(java.util.Calendar.DAY_OF_YEAR, deltaWeeks * 7)
        _weekStart.value = StudentGrowthAdvisor.startOfWeek(cal.timeInMillis)
        loadAll()
    }

    fun deleteLog(id: String) {
        // The reload runs only when the delete succeeds. A failing delete shows its message, and
        // the lists stay as they were.
        viewModelScope.launch { try { db.studentGrowthDao().deleteLog(id); loadAll() } catch (e: Exception) { _error.value = "删除失败：${e.message}" } }
    }

    fun deletePlan(id: String) {
        viewModelScope.launch { try { db.studentGrowthDao().deletePlan(id); loadAll() } catch (e: Exception) { _error.value = "删除失败：${e.message}" } }
    }

    /**
     * The backend client's user id is preferred. CloudService's is used when there is no current
     * backend, no client, or a null id.
     */
    fun currentUserId(): String = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
}
