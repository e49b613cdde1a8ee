/*
 * Backs the sync-study screens with one MutableStateFlow per piece of UI state. Each public entry
 * point sets its loading or reset state synchronously, then launches the matching suspend task in
 * viewModelScope. Many properties are only aliases of the same flow or object, so a write through
 * any name is seen by every reader. The AI engine is built lazily, once per view model, by
 * SyncAiEngineProvider. The spaced-review path lives in submitReviewGrade: it updates stability,
 * difficulty and interval, records history, closes the current plan, schedules the next one unless
 * the item is mastered, updates stats and mastery, and advances through todayReviews.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncKpMastery
import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.data.SyncSubject
import com.raltero.app.data.SyncWrongAnswer
import com.raltero.app.engine.ExamPaper
import com.raltero.app.engine.ExerciseSet
import com.raltero.app.engine.GradingResult
import com.raltero.app.engine.KnowledgeCard
import com.raltero.app.engine.TtsEngine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 帮同学复习——简化版 FSRS 评分算法
 *
 * 评分级别:
 *   Again (1) = 忘了 → stability *= 0.5*(1-retention), interval = 0.01天
 *   Hard  (2) = 困难 → stability *= 1+(1-(difficulty-1)/9)*1.2*(1-retention), interval = stability*0.5
 *   Good  (3) = 记住 → stability *= 1+(11-difficulty)/10*(elapsedDays/stability), interval = stability
 *   Easy  (4) = 简单 → stability *= 1+(11-difficulty)/10*(elapsedDays/stability)*1.3, interval = stability*1.3
 *
 * 参数说明:
 *   stability: 知识点的稳定性（间隔天数的基线）
 *   difficulty: 知识点难度（1~10），影响稳定性增长速度
 *   retention: 保留率 = exp(-elapsedDays/stability)，衡量"还记得多少"
 */
class SyncDetailViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast requires that the Application really is RalteRoApp; any other class throws
     * ClassCastException when the view model is constructed.
     */
    val database = (app as RalteRoApp).database
    /**
     * db and backendClient both return this same database object.
     */
    val db get() = database
    val backendClient get() = database
    val TAG = "SyncDetailVM"
    val tag get() = TAG
    val logTag get() = TAG

    /**
     * The provider runs on first access only, and the four getters below all return that one
     * engine. The UniversalAiClient decision therefore reflects the text config as it was at first
     * use.
     */
    private val syncEngine by lazy { SyncAiEngineProvider(app, TAG)() }
    fun syncAiEngine() = syncEngine
    fun getEngine() = syncEngine
    fun getAiEngine() = syncEngine
    fun aiEngine() = syncEngine
    val ttsEngine by lazy { TtsEngine(app) }

    /**
     * Delegates to the companion, which reads CloudService.userId on every call rather than
     * caching it.
     */
    fun currentUserId(): String = SyncDetailViewModel.currentUserId()
    fun newSyncId(): String = UUID.randomUUID().toString()

    val loading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val chapters = MutableStateFlow<List<SyncChapter>>(emptyList())
    val knowledgePoints = MutableStateFlow<List<SyncKnowledgePoint>>(emptyList())
    val masteryState = MutableStateFlow<Map<String, SyncKpMastery>>(emptyMap())
    val masteryByKp get() = masteryState
    val exercises = MutableStateFlow<ExerciseSet?>(null)
    /** 举一反三所选的练习层级（LevelSelectHandler 在跳转前写入） */
    val selectedLevel = MutableStateFlow("basic")
    val isExercisesLoading = MutableStateFlow(false)
    /**
     * Keyed by the exercise index passed to submitAnswer. loadExercises empties it so grades from
     * an earlier set never appear against new questions.
     */
    val _gradingResults = MutableStateFlow<Map<Int, GradingResult>>(emptyMap())
    val knowledgeCard = MutableStateFlow<KnowledgeCard?>(null)
    val isCardLoading = MutableStateFlow(false)
    val explanation = MutableStateFlow("")
    val difficultyExplanations = MutableStateFlow<List<Pair<Int, String>>>(emptyList())
    val isGeneratingDifficulty = MutableStateFlow(false)
    val advancedExplanationState = MutableStateFlow<AsyncResult>(Idle.INSTANCE)

    val examPaper = MutableStateFlow<ExamPaper?>(null)
    val isGeneratingExamPaper = MutableStateFlow(false)
    /**
     * answers and results are keyed by String and are reset together by clearPaper. examAnswers
     * and answersFlow below point at answers itself.
     */
    val answers = MutableStateFlow<Map<String, String>>(emptyMap())
    val results = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val score = MutableStateFlow(0)
    val examSubmitted = MutableStateFlow(false)
    val examAnswers get() = answers
    val answersFlow get() = answers
    val examGrading get() = results
    val examScore get() = score

    val wrongAnswers = MutableStateFlow<List<SyncWrongAnswer>>(emptyList())
    val pendingReviews = MutableStateFlow<List<SyncWrongAnswer>>(emptyList())
    val todayReviews = MutableStateFlow<List<SyncReviewPlan>>(emptyList())
    /**
     * submitReviewGrade compares currentIndex against this list's size to decide when the session
     * is finished.
     */
    val queue get() = todayReviews
    val todayCount = MutableStateFlow(0)
    val todayCompleted = MutableStateFlow(0)
    val hasNoneDue = MutableStateFlow(false)
    val reviewStats = MutableStateFlow(ReviewStats())
    val currentIndex = MutableStateFlow(0)
    val finished = MutableStateFlow(false)

    val _photoAnalysisState = MutableStateFlow<UiEvent>(IdleEffect.INSTANCE)
    val _addingWrongBook = MutableStateFlow(false)
    val progressState = MutableStateFlow<UiResult>(ViewStateHolder.Instance)
    /**
     * _diagnosePhotoState is the same flow as progressState, so diagnosis progress can be read
     * under either name.
     */
    val _diagnosePhotoState get() = progressState
    val resultState = MutableStateFlow<UiResult>(ViewStateHolder.Instance)
    /** 诊断页各块读取的名字：修正提交中、修正结果、追问记录 */
    val correctionState = MutableStateFlow(false)
    val correctionResultState get() = resultState
    val chatHistory = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val followUpResults get() = chatHistory
    val askState = MutableStateFlow<AskLoadingState>(AskLoadingState.Idle)

    val topics = MutableStateFlow<List<OlympiadTopic>>(emptyList())
    val selectedOlympiadSubject = MutableStateFlow<String?>(null)
    val olympiadExplanation = MutableStateFlow<UiResult2>(EmptyState.INSTANCE)
    // null until 变式训练 is tapped; Idle2 while the variants are generated (VariantStateContent).
    val olympiadUiState = MutableStateFlow<UiState2?>(null)
    val _codeAnalysisState = MutableStateFlow<CodeAnalysisState>(CodeAnalysisState.Idle)

    /** 诊断追问的状态 */
    sealed class AskLoadingState {
        object Idle : AskLoadingState()
        object Loading : AskLoadingState()
        data class ErrorResult(val message: String) : AskLoadingState()
    }

    // ── 界面入口：在 viewModelScope 中启动各项任务 ──
    val exerciseLoading get() = isExercisesLoading
    val exerciseSet get() = exercises
    val gradingResults get() = _gradingResults

    /**
     * Launches chapter loading for the subject; no loading flag is set here.
     */
    fun openSubject(subject: SyncSubject) { viewModelScope.launch { loadChapters(subject) } }

    fun loadKnowledgeCard(grade: Int, kp: SyncKnowledgePoint, subjectName: String, subjectCode: String, chapterTitle: String) {
        // The flag is raised before the launch, so the UI shows loading in the same frame the
        // request starts.
        isCardLoading.value = true
        viewModelScope.launch { generateKnowledgeCard(kp, grade, subjectName, subjectCode, chapterTitle) }
    }

    fun explainWithStrategy(subjectName: String, grade: Int, kpTitle: String, definition: String, strategy: String) {
        loading.value = true
        viewModelScope.launch { repackage(kpTitle, grade, subjectName, definition, strategy) }
    }

    fun explainDifficulty(kp: SyncKnowledgePoint, grade: Int, subjectName: String) {
        isGeneratingDifficulty.value = true
        viewModelScope.launch { generateDifficultyExplanation(kp, grade, subjectName) }
    }

    fun loadExercises(grade: Int, subjectCode: String, subjectName: String, kp: SyncKnowledgePoint) {
        isExercisesLoading.value = true
        _gradingResults.value = emptyMap()
        // selectedLevel is read at call time, so the level must already be written when this runs.
        viewModelScope.launch { generateExercises(selectedLevel.value, kp, grade, subjectCode, subjectName) }
    }

    fun submitAnswer(index: Int, question: com.raltero.app.engine.ExerciseQuestion, answer: String, subjectName: String,
                     subjectCode: String, grade: Int, kp: SyncKnowledgePoint) {
        // Sets no loading state; each answer is graded in its own coroutine, so several can run at
        // once.
        viewModelScope.launch { gradeAnswerTask(question, answer, subjectName, index, kp, subjectCode, grade) }
    }

    fun loadAdvanced(subject: SyncSubject, kp: SyncKnowledgePoint) {
        advancedExplanationState.value = Idle.INSTANCE
        viewModelScope.launch { generateAdvancedExplanation(subject, kp) }
    }

    /** 今日到期待复习的错题数（错题本顶栏角标与概览卡片） */
    val dueReviewCount = MutableStateFlow(0)

    suspend fun loadDueReviewCount() {
        // Counts against the current wall-clock time in milliseconds, for the current user only.
        dueReviewCount.value = database.syncWrongAnswerDao().countDue(currentUserId(), System.currentTimeMillis())
    }

    fun markMastered(wrongAnswer: SyncWrongAnswer) {
        // The reload runs after markAsMastered in the same coroutine, so the list is fetched after
        // the change is made.
        viewModelScope.launch { markAsMastered(wrongAnswer); loadWrongAnswers() }
    }

    fun loadTodayPlans() {
        // The index and finished flag are reset before the load so a new session starts at the
        // first plan.
        currentIndex.value = 0
        finished.value = false
        viewModelScope.launch { loadTodayReviews() }
    }

    fun submitReview(plan: SyncReviewPlan, grade: Int) = submitReviewGrade(plan, grade)

    fun generatePaper(grade: Int, subjectCode: String, subjectName: String, kps: List<Pair<String, String>>, questionCount: Int, difficulty: String) {
        isGeneratingExamPaper.value = true
        // Clears the previous paper and its answers before generation starts, so nothing carries
        // over to the new paper.
        clearPaper()
        viewModelScope.launch { generateExamPaper(grade, subjectCode, subjectName, kps, questionCount, difficulty) }
    }

    /** 丢弃当前试卷及作答、批改与得分 */
    fun clearPaper() {
        examPaper.value = null
        answers.value = emptyMap()
        results.value = emptyMap()
        score.value = 0
        examSubmitted.value = false
    }

    fun submitAnswers() {
        // Does nothing without a paper. examSubmitted becomes true only once submitExam has
        // returned.
        val paper = examPaper.value ?: return
        viewModelScope.launch { submitExam(paper); examSubmitted.value = true }
    }

    fun analyzePhoto(subject: SyncSubject, base64Image: String) {
        // Resetting the photo state and the adding flag first keeps a previous analysis from
        // showing while the new one runs.
        _photoAnalysisState.value = ResetEffect.INSTANCE
        _addingWrongBook.value = false
        viewModelScope.launch { analyzePhotoQuestion(subject, base64Image) }
    }

    fun addWrongQuestion(subject: SyncSubject, result: com.raltero.app.engine.PhotoQuestionResult) {
        _addingWrongBook.value = true
        viewModelScope.launch { addPhotoQuestionToWrongBook(result, subject) }
    }

    fun startDiagnosis(subject: SyncSubject, base64Image: String, useVisionModel: Boolean? = true) {
        progressState.value = LoadingState("正在识别…")
        resultState.value = ViewStateHolder.Instance
        chatHistory.value = emptyList()
        // Only an explicit false turns the vision model off; null and true both pass true.
        viewModelScope.launch { diagnosePhotoBody(subject, base64Image, useVisionModel != false) }
    }

    fun submitCorrection(original: com.raltero.app.engine.PhotoDiagnosisResult, correctionText: String, base64Image: String) {
        resultState.value = LoadingState("正在修正…")
        correctionState.value = true
        // correctionState is cleared after correctDiagnosisCoroutine returns, in the same
        // coroutine.
        viewModelScope.launch { correctDiagnosisCoroutine(original, correctionText, base64Image); correctionState.value = false }
    }

    fun askFollowUp(result: com.raltero.app.engine.PhotoDiagnosisResult, question: String) {
        askState.value = AskLoadingState.Loading
        viewModelScope.launch { askAboutDiagnosis(result, question) }
    }

    private var topicsJob: kotlinx.coroutines.Job? = null

    fun loadOlympiadSubjects(subjects: List<com.raltero.app.ui.OlympiadSubjectInfo> = com.raltero.app.ui.olympiadSubjects) {
        viewModelScope.launch { initOlympiadDataTask(subjects) }
    }

    fun chooseOlympiadSubject(code: String) {
        selectedOlympiadSubject.value = code
        // The previous subject's load is cancelled before a new one starts, so only the latest
        // selection keeps loading topics.
        topicsJob?.cancel()
        topicsJob = viewModelScope.launch { selectOlympiadSubject(code) }
    }

    fun loadTopic(topic: OlympiadTopic) {
        olympiadExplanation.value = LoadingState3.INSTANCE
        viewModelScope.launch { generateOlympiadExplanation(topic) }
    }

    fun loadVariants(topic: OlympiadTopic) {
        olympiadUiState.value = Idle2.INSTANCE
        viewModelScope.launch { generateOlympiadVariantsTask(topic) }
    }

    fun submitCode(topic: OlympiadTopic, code: String) {
        _codeAnalysisState.value = CodeAnalysisState.Loading
        viewModelScope.launch { analyzeCodeSubmission(topic, code) }
    }

    /** 奥赛预置知识点：每个学科一组入门专题 */
    fun prebuildOlympicTopics(code: String): List<OlympiadTopic> {
        // Any code not listed yields an empty list, so the function returns no topics for it.
        val presets = when (code) {
            "math" -> listOf("数论" to "整除与同余", "组合" to "抽屉原理", "代数" to "不等式", "几何" to "平面几何")
            "physics" -> listOf("力学" to "牛顿运动定律", "电磁学" to "电路分析", "热学" to "理想气体", "光学" to "几何光学")
            "chemistry" -> listOf("无机" to "元素周期律", "物化" to "化学平衡", "有机" to "有机反应机理", "分析" to "滴定计算")
            "biology" -> listOf("细胞" to "细胞结构", "遗传" to "孟德尔遗传", "生态" to "种群与群落", "生理" to "神经调节")
            "informatics" -> listOf("基础" to "枚举与模拟", "算法" to "贪心", "算法" to "动态规划", "图论" to "最短路径")
            else -> emptyList()
        }
        // Ids and difficulty follow the list position. For "math", i=0 gives "oly_math_1" with
        // difficulty 3, i=2 gives difficulty 3+1=4, and i=3 gives 3+3/2=4.
        return presets.mapIndexed { i, (module, name) ->
            OlympiadTopic(id = "oly_${code}_${i + 1}", subject = code, module = module, topicName = name, difficulty = 3 + i / 2, gradeRange = "初中-高中", sortOrder = i)
        }
    }

    /** 本地已有章节即视为已同步 */
    suspend fun checkSubjectSynced(subject: SyncSubject): Boolean =
        database.syncChapterDao().getChaptersBySubject(subject.id).first().isNotEmpty()

    /** 由 AI 生成学科章节目录，写入章节与知识点 */
    suspend fun syncSubject(subject: SyncSubject) {
        val outline = syncAiEngine().generateChapterOutline(subject.grade, subject.subjectName, subject.semester, subject.edition)
        for (c in outline.chapters) {
            // Ids are built from order numbers. Subject "s1", chapter order 2 and point order 3
            // give "s1_c2" and "s1_c2_k3", so two chapters with the same order get the same id.
            val chapterId = "${subject.id}_c${c.order}"
            // The chapter's count field is the number of knowledge points the outline lists for
            // it.
            database.syncChapterDao().insertAll(listOf(SyncChapter(chapterId, subject.id, c.order, c.title, c.description, c.knowledgePoints.size)))
            database.syncKnowledgePointDao().insertAll(c.knowledgePoints.map {
                SyncKnowledgePoint("${chapterId}_k${it.order}", chapterId, it.order, it.title, it.definition, it.difficulty)
            })
        }
    }

    /**
     * 提交复习评分并更新 FSRS 参数
     *
     * 流程: 更新参数 → 记录History → 更新Plan → 推进队列
     */
    fun submitReviewGrade(plan: SyncReviewPlan, grade: Int) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // Elapsed time is whole days, because the Long division truncates; 36 hours gives 1.0.
            // A plan never reviewed before (lastReviewAt ≤ 0) uses its stored interval instead.
            val elapsedDays = if (plan.lastReviewAt > 0) {
                ((now - plan.lastReviewAt) / (1000L * 60 * 60 * 24)).toFloat()
            } else {
                plan.intervalDays
            }

            var stability = plan.stability
            var difficulty = plan.difficulty
            // 难度按评分调整（评分越高难度越低），再向 5.0 回归
            difficulty = (grade - 3f) * -0.59f + difficulty + 0.2f
            difficulty = (difficulty + (5.0f - difficulty) * 0.2f).coerceIn(1f, 10f)
            // 保留率: 遗忘曲线的简化实现，elapsedDays 越大保留率越低
            var retention = if (stability > 0) kotlin.math.exp(-elapsedDays / stability).coerceIn(0f, 1f) else 0f

            if (stability <= 0) {
                // A plan with no stability yet takes a starting value by grade. The grade is
                // clamped to 1..4 so the index stays in range; grade 3 gives 2.4.
                stability = SyncDetailViewModel.initial_stabilities[grade.coerceIn(1, 4) - 1]
            } else {
                val elapsedRatio = elapsedDays / stability
                when (grade) {
                    // Example: stability 2 and retention 0.368 give 2×0.5×0.632 ≈ 0.63.
                    1 -> {
                        // Again: 忘了 → 大幅降低稳定性
                        stability *= 0.5f * (1f - retention)
                    }
                    2 -> {
                        // Hard: 困难 → 小幅增长
                        // 1.2 factor + (1-retention) 使得保留率低时增长更多(遗忘风险更大)
                        // difficulty 使得高难度知识点增长更少
                        stability *= (1f - (difficulty - 1f) / 9f) * ((1f - retention) * 1.2f) + 1f
                    }
                    // Example: difficulty 5.96 and elapsedRatio 1 give 2×(1+0.504) ≈ 3.01. A grade
                    // outside 1..4 matches no branch and leaves stability unchanged.
                    3 -> {
                        // Good: 记住 → 正常增长
                        // 核心公式: 间隔越长/难度越低 → 稳定性增长越多
                        stability *= 1f + (11f - difficulty) / 10f * elapsedRatio
                    }
                    4 -> {
                        // Easy: 简单 → 加速增长 1.3x
                        stability *= 1f + ((11f - difficulty) / 10f * elapsedRatio) * 1.3f
                    }
                }
            }
            // 稳定性限制在 0.1~365 天
            stability = stability.coerceIn(0.1f, 365f)

            // 间隔天数 = 稳定性转换 + 各评分的系数修正
            val interval = when (grade) {
                // 0.01 days is 864,000 ms, about 14.4 minutes until the item comes back.
                1 -> 0.01f // Again: 0.01天后重现
                2 -> (stability * 0.5f).coerceAtLeast(0.01f) // Hard: 半间隔
                3 -> stability // Good: 完整间隔
                // Example: stability 10 gives 13 days, before the clamp to 365.
                4 -> stability * 1.3f // Easy: 1.3倍间隔
                else -> stability
            }.coerceIn(0.01f, 365f)

            val newStability = stability
            val newDifficulty = difficulty
            // Good needs stability of at least 21 to count as mastered. Easy needs about 16.2,
            // since 16.2×1.3 ≥ 21.
            val isMastered = grade >= 3 && interval >= 21f // 评分≥3且间隔≥21天 → 掌握

            // 更新 WrongAnswer 的 reviewHistory JSON
            val wa = database.syncWrongAnswerDao().getById(plan.wrongAnswerId)
            if (wa != null) {
                val newHistory = try {
                    val gson = Gson()
                    // Gson returns null for empty input, and that is replaced by an empty list.
                    // Any parse exception falls through to the catch below.
                    val historyList = gson.fromJson<MutableList<Map<String, Any>>>(
                        wa.reviewHistory,
                        TypeToken.getParameterized(List::class.java, Map::class.java).type
                    ) ?: mutableListOf()
                    historyList.add(mapOf("time" to now, "grade" to grade, "gradeText" to when (grade) { 1 -> "忘了"; 2 -> "困难"; 3 -> "记住"; 4 -> "简单"; else -> "未知" }))
                    gson.toJson(historyList)
                } catch (_: Exception) {
                    "[{\"time\":$now,\"grade\":$grade}]"
                }
                database.syncWrongAnswerDao().update(
                    wa.copy(
                        masteryStatus = if (isMastered) "mastered" else "reviewing",
                        reviewCount = wa.reviewCount + 1,
                        nextReviewAt = now + (86400000L * interval).toLong(),
                        reviewHistory = newHistory,
                        updatedAt = now
                    )
                )
            }

            // 刚复习完，经过天数为 0
            retention = if (newStability > 0) kotlin.math.exp(-0f / newStability).coerceIn(0f, 1f) else 0f

            // 关闭当前计划，生成下一周期计划
            database.syncReviewPlanDao().update(
                plan.copy(
                    isCompleted = true,
                    completedAt = now,
                    lastReviewAt = now,
                    stability = newStability,
                    difficulty = newDifficulty,
                    retrievability = retention,
                    intervalDays = interval,
                    reviewGrade = grade
                )
            )

            // A mastered item gets no follow-up plan, which takes it out of future review queues
            // built from plans.
            if (!isMastered) {
                database.syncReviewPlanDao().insert(
                    SyncReviewPlan(
                        id = UUID.randomUUID().toString(),
                        userId = currentUserId(),
                        wrongAnswerId = plan.wrongAnswerId,
                        knowledgePointId = plan.knowledgePointId,
                        reviewDate = now + (86400000L * interval).toLong(),
                        reviewType = "retry",
                        isCompleted = false,
                        stability = newStability,
                        difficulty = newDifficulty,
                        retrievability = 1.0f,
                        lastReviewAt = now,
                        intervalDays = interval,
                        reviewGrade = grade,
                        subjectCode = plan.subjectCode,
                        createdAt = now
                    )
                )
            }

            val current = reviewStats.value
            // Each submission counts once in completed and once in exactly one grade bucket; a
            // grade outside 1..4 increments only completed and, if mastered, masteredCount.
            reviewStats.value = current.copy(
                completed = current.completed + 1,
                againCount = current.againCount + if (grade == 1) 1 else 0,
                hardCount = current.hardCount + if (grade == 2) 1 else 0,
                goodCount = current.goodCount + if (grade == 3) 1 else 0,
                easyCount = current.easyCount + if (grade == 4) 1 else 0,
                masteredCount = current.masteredCount + if (isMastered) 1 else 0
            )

            // FSRS 评分 → 掌握度变化映射
            // 记住/简单(grade>=3) → +15 掌握度, 困难(grade==2) → +5, 其他 → -5 掌握度
            val masteryDelta = when (grade) {
                1 -> -5   // 忘了 → 掌握度小幅下降
                2 -> 5    // 困难 → 小幅上升
                3 -> 15   // 记住 → 标准上升
                4 -> 15   // 简单 → 标准上升
                else -> -5
            }
            // The knowledge point's mastery moves by the delta for this grade.
            applyMastery(masteryDelta, plan.knowledgePointId, true)

            // The index is not moved past the last plan; reaching the end sets finished instead.
            val nextIndex = currentIndex.value + 1
            if (nextIndex >= queue.value.size) {
                finished.value = true
            } else {
                currentIndex.value = nextIndex
            }
        }
    }

    companion object {
        /** FSRS 首次评分（忘了/困难/记住/简单）对应的初始稳定性（天） */
        val initial_stabilities = floatArrayOf(0.4f, 0.6f, 2.4f, 5.8f)

        /**
         * Read on every call, so a change of signed-in user shows up at once in new plans and
         * queries.
         */
        fun currentUserId(): String = CloudService.userId
    }
}
