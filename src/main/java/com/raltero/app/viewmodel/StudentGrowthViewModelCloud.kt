/*
 * Keeps the growth screen's advice rows, weekly reviews and latest analysis as state flows, and
 * fills them through three launched jobs. analyzeCapture sends a captured image to recognition,
 * passes the text to DocumentTextUtil.logAuditing, and turns the text into an editable draft log.
 * generateAdvice and computeProfile call the cloud, upsert the returned rows under the current
 * _weekStart, then call loadAll to refresh the lists. Every job clears _error and sets _message,
 * and the two cloud jobs share the _generating flag.
 */
package com.raltero.app.viewmodel

// Left out of the build (README, "Left out"): the parts of StudentGrowthViewModel written against the
// cloud's growth-advice and profile-compute calls (CloudService.studentGrowthAdvice,
// studentProfileCompute), the review and advice-log rows and UnifiedMultimodalAi.recognize, which no
// file and no table of the data layer declare. The view model's advice and profile run through
// engine.innovation.StudentGrowthAdvisor (StudentGrowthViewModelGenerateAdvice.kt,
// StudentGrowthViewModelComputeProfile.kt, AnalyzeCaptureWork.kt). Lines moved unchanged.
class StudentGrowthViewModelCloud {
    /**
     * Each backing flow is private, so only this class writes it, while the screen collects the
     * read-only StateFlow beside it.
     */
    private val _advice = MutableStateFlow<List<StudentGrowthAdviceLog>>(emptyList())
    val advice: StateFlow<List<StudentGrowthAdviceLog>> = _advice
    private val _reviews = MutableStateFlow<List<StudentGrowthReview>>(emptyList())
    val reviews: StateFlow<List<StudentGrowthReview>> = _reviews
    /** 最近一次 AI 分析结果摘要 */
    private val _lastResult = MutableStateFlow<StudentGrowthAnalysis?>(null)
    /**
     * analyzeCapture sets this back to null whether parsing succeeds or fails.
     */
    val lastResult: StateFlow<StudentGrowthAnalysis?> = _lastResult

                /**
                 * Both lists are replaced whole. Advice is read by student only, while reviews are
                 * also narrowed to the selected _weekStart.
                 */
                _advice.value = db.studentGrowthDao().listAdvice(student, 24)
                _reviews.value = db.studentGrowthDao().listReviews(student, _weekStart.value, 12)
    /** 拍照/上传后：识别 → 规范化，结果进草稿（可编辑） */
    fun analyzeCapture(uri: String?, captureType: String, subjectCode: String, grade: String) {
        // The check runs before the launch, so with no signed-in user the job never starts and
        // only the error is shown.
        if (currentUserId().isBlank()) { _error.value = "请先登录"; return }
        val student = currentUserId()
        viewModelScope.launch {
            _analyzing.value = true
            _message.value = "正在识别…"
            _error.value = null
            // The previous draft is cleared first, so a run that fails leaves no stale draft on
            // screen.
            _draft.value = null
            try {
                // A blank subject falls back to "general", and a null uri becomes an empty string,
                // both here and in the draft.
                val r = com.raltero.app.engine.UnifiedMultimodalAi.recognize(
                    getApplication(), uri.orEmpty(), subjectCode.ifBlank { "general" }, grade)
                // The audit detail joins the backend, the hit value and the saved grade_level
                // preference into one string.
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
                // parseAnalysis's result replaces the provisional draft, or the draft is cleared
                // when it returns null. So the draft built above lasts only until parsing ends.
                val log = parseAnalysis(r.text)
                if (log != null) {
                    _draft.value = log
                    _lastResult.value = null
                    _message.value = "已识别（${r.backend}）· 请核对后保存"
                } else {
                    _draft.value = null
                    _message.value = "识别无有效结果，请核对/手改"
                }
            } catch (e: Exception) {
                // Any exception inside the try ends here, including one from parsing. The error
                // keeps at most 120 characters of the message, and the status text is emptied.
                Log.w(TAG, "analyzeCapture failed: ${e.message}")
                _error.value = "识别失败（${e.message?.take(120)}）"
                _lastResult.value = null
                _message.value = ""
            } finally {
                // Because this is in finally, the analyzing flag is reset on every outcome.
                _analyzing.value = false
            }
        }
    }

    fun generateAdvice() {
        // With no user this returns silently, unlike analyzeCapture, which reports an error.
        if (currentUserId().isBlank()) return
        viewModelScope.launch {
            val student = currentUserId()
            _generating.value = true
            _message.value = ""
            _error.value = null
            try {
                val ctx = StudentWeakPointService.buildContext(0, 0)
                // Only the last 10 plans are sent along as context.
                val arr = com.raltero.app.cloud.CloudService.studentGrowthAdvice(ctx, _plans.value.takeLast(10))
                val gl = arr.length()
                var planCount = 0
                for (i in 0 until gl) {
                    val o = arr.optJSONObject(i) ?: continue
                    // Each entry that is a JSON object becomes one advice row. A missing title
                    // defaults to "建议" and the other fields to empty strings.
                    db.studentGrowthDao().upsertAdvice(StudentGrowthAdviceLog(
                        studentUserId = student, weekStart = _weekStart.value,
                        title = o.optString("title", "建议"),
                        content = o.optString("content", ""),
                        basedOn = o.optString("basedOn", ""),
                        reasoning = o.optString("reasoning", "")))
                    // A non-blank planTitle also stores an "ai"-sourced plan for the same week,
                    // and counts it for the message.
                    if (o.optString("planTitle").isNotBlank()) {
                        planCount++
                        db.studentGrowthDao().upsertPlan(StudentGrowthPlan(
                            studentUserId = student, weekStart = _weekStart.value,
                            title = o.optString("planTitle"), source = "ai"))
                    }
                }
                // For example, 3 entries with 1 planTitle read "已生成 3 条建议、1 条计划…". With no plans,
                // the plan part is left out.
                _message.value = "已生成 $gl 条建议${if (planCount > 0) "、$planCount 条计划" else ""}（默认：精力优先·不强催分）"
                // The reload follows the writes, so the flows show the new rows.
                loadAll()
            } catch (e: Exception) {
                // A null exception message falls back to "请稍后重试".
                _error.value = "建议生成失败（${e.message?.take(80) ?: "请稍后重试"}）"
            }
            _generating.value = false
        }
    }

    fun computeProfile() {
        if (currentUserId().isBlank()) return
        viewModelScope.launch {
            val student = currentUserId()
            _generating.value = true
            _message.value = ""
            _error.value = null
            try {
                // This asks for a weekly ("W") profile over 8 weeks. If obj is null, the review is
                // still stored, with an empty summary and trend and "[]" recommendations.
                val obj = com.raltero.app.cloud.CloudService.studentProfileCompute(
                    studentUserId = student, windowKey = "W", weeks = 8)
                // The trend string goes into effortLevel, and the recommendations array is kept as
                // its JSON text.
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

}
