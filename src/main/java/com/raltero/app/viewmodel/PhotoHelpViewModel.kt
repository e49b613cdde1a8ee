/*
 * Runs an on-the-spot help flow: the UI fills photos, audio clips, a question and an optional
 * scene preset, and sendQuestion checks them and sends everything to UnifiedMultimodalAi on an IO
 * coroutine. The reply is stored in lastAnswer and scanned for 【场景】 and 【需要补拍】 markers. On success
 * the question/answer pair is appended to history and saved as a session with two messages plus
 * sediment records. The busy flag keeps a second send from starting while one runs.
 * retryLastQuestion calls sendQuestion and compares sendLaunches before and after to learn whether
 * a request actually started.
 */
package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.TtsEngine
import com.raltero.app.engine.UnifiedMultimodalAi
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 拍照/听音即问即答 VM：
 * 1) 多张照片 + 多段录音 + 文字 → 多模态 AI 判断场景 → 直接给分步操作指南
 * 2) 信息不足时 AI 输出【需要补拍】，解析后引导补拍具体部位
 * 3) 场景预设（居家/车辆/宠物/人体/园艺/文档等）注入 prompt 作为背景
 */
class PhotoHelpViewModel(internal val app: RalteRoApp) : AndroidViewModel(app) {

    internal val TAG = "PhotoHelpVM"

    /**
     * Created on first access through the lazy delegate.
     */
    internal val ttsEngine: TtsEngine by lazy(TtsEngineFactory(this))

    // ── 现场素材：照片与录音 ──

    private val _contextItems = MutableStateFlow<List<HelpImage>>(emptyList())
    /**
     * Exposed as MutableStateFlow, so the UI writes the list directly. Each item's base64 is sent
     * to the AI, and its previewUri is the key removeImage matches.
     */
    val contextItems: MutableStateFlow<List<HelpImage>> = _contextItems

    /**
     * sendQuestion accepts audio clips alone as material, with no photos. buildAudioSummary reads
     * their durationMs and description.
     */
    private val _audioClips = MutableStateFlow<List<AudioNote>>(emptyList())
    val audioClips: MutableStateFlow<List<AudioNote>> = _audioClips

    // ── 场景选择 ──

    private val _selectedScenario = MutableStateFlow<ScenePreset?>(null)
    /**
     * Read by buildPrompt for the prompt context and safety note. It is also the second choice for
     * the saved scene name.
     */
    val selectedScenario: MutableStateFlow<ScenePreset?> = _selectedScenario

    // ── 用户输入 ──

    private val _questionText = MutableStateFlow("")
    /**
     * Trimmed at send time. It is cleared only after a successful reply, so a failed send keeps
     * the user's text.
     */
    val questionText: MutableStateFlow<String> = _questionText

    // ── 待拍照提醒 ──

    private val _pendingPhotoRequest = MutableStateFlow<GuideRequest?>(null)
    /**
     * Set when a reply contains 【需要补拍】. It is reset to null when each send launches, and again
     * when a reply lacks the marker.
     */
    val pendingPhotoRequest: MutableStateFlow<GuideRequest?> = _pendingPhotoRequest

    // ── AI回答 ──

    private val _answerLength = MutableStateFlow("short")
    val answerLength: MutableStateFlow<String> = _answerLength

    /**
     * Cleared when each send launches and filled only by a successful reply. speakAnswer and
     * addTodoFromSession both read it.
     */
    internal val _lastAnswer = MutableStateFlow("")
    val lastAnswer: MutableStateFlow<String> = _lastAnswer

    /**
     * Stays null until sedimentSession runs with a non-blank user id. Each persisted reply then
     * replaces it with a fresh id.
     */
    private val _sessionId = MutableStateFlow<String?>(null)
    val sessionId: MutableStateFlow<String?> = _sessionId

    /**
     * Only overwritten when a reply contains 【场景】, so a scene found in an earlier reply stays in
     * place for later sends.
     */
    private val _sceneHint = MutableStateFlow<SceneInfo?>(null)
    val sceneHint: MutableStateFlow<SceneInfo?> = _sceneHint

    // ── 状态 ──

    private val _photoUris = MutableStateFlow<List<String>>(emptyList())
    val photoUris: MutableStateFlow<List<String>> = _photoUris

    /**
     * True from the moment a request launches until its coroutine's finally block. This spans the
     * AI call and the persistence that follows it.
     */
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy

    /**
     * Recomputed on every send that passes the material, text and busy checks.
     */
    private val _quotaExhausted = MutableStateFlow(false)
    val quotaExhausted: StateFlow<Boolean> = _quotaExhausted

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: MutableStateFlow<String?> = _errorMessage

    /**
     * Added to from the send coroutine after a successful reply, and put back by regenerate when
     * its resend does not start. Each pair is (question, answer).
     */
    internal val history = mutableListOf<Pair<String, String>>()  // 多模态历史：用 (question, answer) 对

    /** Counts sends that got past all checks and launched a request. */
    private var sendLaunches = 0

    /** Removes the photo shown under this preview URI. */
    fun removeImage(uri: android.net.Uri) {
        // Compares the URI's string form with previewUri and drops every item that matches.
        _contextItems.value = _contextItems.value.filterNot { it.previewUri == uri.toString() }
    }

    /** 重新生成: the last question is asked again, without its old answer in the history sent along. */
    fun retryLastQuestion() {
        // Returns at once while a request runs, so history is never touched during a send.
        if (_busy.value) return
        val last = history.lastOrNull()
        // With an empty history, the trimmed text currently typed is sent instead.
        val restored = last?.first ?: _questionText.value.trim()
        if (restored.isBlank()) return
        // The old pair is removed before sending, so the snapshot taken by sendQuestion leaves it
        // out.
        if (last != null) history.removeAt(history.lastIndex)
        val draft = _questionText.value
        _questionText.value = restored
        // sendQuestion's checks all run synchronously before its launch, so the counter has
        // settled by the time the call returns.
        val launchesBefore = sendLaunches
        sendQuestion()
        // Example: history [(q1,a1),(q2,a2)] with draft "abc" and no photos. sendQuestion rejects
        // the send, so (q2,a2) and "abc" are put back. If it launches instead, the coroutine later
        // appends (q2, newAnswer).
        if (last != null && sendLaunches == launchesBefore) {
            history.add(last)
            _questionText.value = draft
        }
    }

    fun speakAnswer() {
        val s = _lastAnswer.value
        if (s.isBlank()) return
        // Runs on the IO dispatcher with a snapshot of the answer taken before launch.
        viewModelScope.launch(Dispatchers.IO) { SpeakAnswer(this@PhotoHelpViewModel, s).run() }
    }

    // 输入栏文字（实操教学：拍照后说"怎么设置这台打印机"）
    private val _inputText = MutableStateFlow("")
    val inputText: MutableStateFlow<String> = _inputText

    // 把本次求助记为待确认笔记
    fun addTodoFromSession(title: String) {
        // Uses the backend API client's user id when one is available, and otherwise falls back to
        // CloudService.userId.
        val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // A session id exists only after a reply was persisted, so a note can only follow a
        // completed and saved question.
        val sid = _sessionId.value ?: run {
            _errorMessage.value = "尚无求助记录，请先完成一次提问"
            return
        }
        // Read before the launch, so a send that starts in the meantime cannot empty the content.
        val ans = _lastAnswer.value
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The title is cut to 30 characters and the summary to 300. Errors go to
                // errorMessage.
                SedimentationBus.sediment(
                    type = SedimentationBus.SedimentType.LOCAL_NOTE,
                    title = title.take(30),
                    content = title + (if (ans.isNotBlank()) "\n\n---\nAI 建议摘要：${ans.take(300)}" else ""),
                    tags = SedimentTags(scene = "pending_confirm", sessionId = sid, extra = mapOf("type" to "note")),
                    userId = userId
                ).takeIf { !it.success }?.let { _errorMessage.value = "写笔记异常：${it.message}" }
            } catch (e: Exception) {
                Log.w(TAG, "saveAsTodo failed: ${e.message}")
                _errorMessage.value = "写笔记异常：${e.message}"
            }
        }
    }

    // ── 发送（多模态即时问答流水线） ──

    fun sendQuestion() {
        // The checks run in order: material, then text, then busy. Because of this, validation
        // errors are shown even while a request is running.
        val text = _questionText.value.trim()
        // Snapshot taken before the launch. The first image becomes currentPhotoBase64 and the
        // rest become the extra list.
        val imageBase64List = _contextItems.value.map { it.base64 }
        if (imageBase64List.isEmpty() && _audioClips.value.isEmpty()) {
            _errorMessage.value = "请先拍摄现场照片或录一段现场声音，AI 需要看到实物/听到声音才能给出准确步骤"; return
        }
        if (text.isEmpty()) { _errorMessage.value = "请说一句话或输入文字，说明你想做什么（如：怎么设置这台打印机的IP地址）"; return }
        if (_busy.value) return

        // Quota is checked per scenario id "photo_help".
        _quotaExhausted.value = !UnifiedMultimodalAi.hasQuota("photo_help")
        if (_quotaExhausted.value) { _errorMessage.value = "AI 配额不足，请升级套餐或联系管理员"; return }
        if (com.raltero.app.billing.ModelAvailabilityChecker.checkModelType(
                com.raltero.app.billing.FeatureIds.ModelType.VISION
            ) == com.raltero.app.billing.ModelAvailabilityChecker.ModelStatus.NOT_CONFIGURED
        ) { _errorMessage.value = "视觉模型未配置，请先在设置中配置API密钥"; return }

        // These flags and the counter change synchronously, before the coroutine starts, which is
        // what retryLastQuestion depends on.
        _busy.value = true
        sendLaunches++
        _errorMessage.value = null
        _pendingPhotoRequest.value = null
        _inputText.value = ""
        _lastAnswer.value = ""

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Built inside the coroutine, so it uses the preset and clips as they are when it
                // runs.
                val systemPrompt = buildPrompt(buildAudioSummary())
                // toList passes a copy of the earlier pairs. The current question travels
                // separately as currentText.
                val unified = UnifiedMultimodalAi.chatMultimodal(
                    scenarioId = "photo_help",
                    history = history.toList(),
                    currentPhotoBase64 = imageBase64List.firstOrNull(),
                    currentPhotoExtraBase64 = imageBase64List.drop(1),
                    systemPrompt = systemPrompt,
                    currentText = text
                )
                val answer = unified.reply
                // A reply that starts with "[error]" or is blank counts as failure. The question
                // text and history stay unchanged, so the same question can be sent again.
                if (answer.startsWith("[error]") || answer.isBlank()) {
                    _errorMessage.value = "AI服务异常：${answer.ifBlank { "服务不可用" }}"
                    return@launch
                }
                // The markers are parsed only after the answer is published. The history entry and
                // persistence follow only on success.
                _lastAnswer.value = answer
                parseSceneTag(answer)
                parsePhotoRequest(answer)
                _questionText.value = ""
                history.add(text to answer)
                sedimentSession(text, answer)
            } catch (e: Exception) {
                Log.e(TAG, "send failed", e)
                _errorMessage.value = "发送异常：${e.message}"
            } finally { _busy.value = false }
        }
    }

    private suspend fun sedimentSession(question: String, answer: String) {
        try {
            // Returns without saving anything, and without setting sessionId, when no user id is
            // known.
            val uid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
            if (uid.isBlank()) return
            // The id comes from the clock in milliseconds, and both message ids are built from it.
            val sid = "ph_${System.currentTimeMillis()}"
            _sessionId.value = sid
            // The question is stamped now and the answer now+1, so ordering by time keeps the
            // question first.
            val now = System.currentTimeMillis()
            // 优先用 AI 识别出的场景，其次用户选的预设
            val scene = _sceneHint.value?.scene?.takeIf { it.isNotBlank() }
                ?: _selectedScenario.value?.name?.takeIf { it.isNotBlank() }
                ?: "实操教学"

            // sessions 表
            val session = Session(
                id = sid, creatorId = uid, sessionType = "photo_help",
                sceneName = "拍照听音求助·$scene",
                status = "completed", messageCount = 2,
                createdAt = now, updatedAt = now
            )
            app.database.sessionDao().insertSession(session)

            // messages 表
            app.database.messageDao().insertMessages(listOf(
                Message(
                    id = "msg_${sid}_0", sessionId = sid, role = "professional",
                    content = question, time = now
                ),
                Message(
                    id = "msg_${sid}_1", sessionId = sid, role = "assistant",
                    content = answer, time = now + 1
                )
            ))

            // KEY_POINT：这道题里 AI 给出的操作指南（可复用知识）
            val docType = inferCategory(question)
            // Neither sediment result is checked. Any exception in this method is only logged, so
            // a failed save never reaches errorMessage.
            SedimentationBus.sediment(
                type = SedimentationBus.SedimentType.KEY_POINT,
                title = "操作指南：${question.take(30)}",
                content = answer,
                tags = SedimentTags(scene = scene, sessionId = sid, extra = mapOf("docType" to "实操教学", "category" to docType)),
                userId = uid
            )

            // USER_DEMAND：用户的求助题目 + 场景（原子需求）
            SedimentationBus.sediment(
                type = SedimentationBus.SedimentType.USER_DEMAND,
                title = "求助需求",
                content = "使用者求助：$question\n场景：$scene",
                tags = SedimentTags(scene = scene, extra = mapOf("docType" to "实操教学")),
                userId = uid
            )
        } catch (e: Exception) { Log.w(TAG, "sedimentSession failed: ${e.message}") }
    }

    // 简单分类推断（优先设备配置、故障排查、烹饪教学等实操场景）
    private fun inferCategory(question: String): String = when {
        // The first matching branch wins. For example, "路由器连不上怎么设置" contains 设置 and lands in 设备配置
        // rather than 连接配置. contains is case-sensitive, so a lowercase "ip" does not match.
        question.contains("设置") || question.contains("配置") || question.contains("IP") -> "设备配置"
        question.contains("连接") || question.contains("连不上") || question.contains("联网") || question.contains("连网") || question.contains("怎么连") || question.contains("断连") -> "连接配置"
        question.contains("修") || question.contains("故障") || question.contains("坏了") || question.contains("不亮") || question.contains("开不了") || question.contains("没反应") || question.contains("失灵") -> "维修排查"
        question.contains("做菜") || question.contains("做饭") || question.contains("煮") || question.contains("炖") || question.contains("菜谱") || question.contains("烘焙") || question.contains("烧菜") || question.contains("炒菜") || question.contains("炒饭") || question.contains("爆炒") -> "烹饪教学"
        question.contains("组装") || question.contains("安装") || question.contains("怎么装") || question.contains("装配") || question.contains("装上") -> "手工组装"
        else -> "实操操作"
    }

    private fun parseSceneTag(answer: String) {
        // Only the first occurrence of the marker is read.
        val match = answer.indexOf("【场景】")
        if (match >= 0) {
            var sceneText = answer.substring(match + "【场景】".length).trim()
            val end = sceneText.indexOf("【")
            // Example: "【场景】打印机设置\n【危险分级】绿" yields "打印机设置". If 【 comes directly after the marker,
            // end is 0 and nothing is cut.
            if (end > 0) sceneText = sceneText.substring(0, end)
            _sceneHint.value = SceneInfo(sceneText.trim())
        }
    }

    private fun parsePhotoRequest(answer: String) {
        val needIdx = answer.indexOf("【需要补拍】")
        if (needIdx >= 0) {
            // Example: "【需要补拍】请拍摄铭牌位置，因为看不清型号【需要补录】…" gives the text "请拍摄铭牌位置，因为看不清型号" and the
            // reason "看不清型号". The text keeps its reason clause.
            var text = answer.substring(needIdx + "【需要补拍】".length).trim()
            val end = text.indexOf("【")
            if (end > 0) text = text.substring(0, end)
            // The second test already covers the first. The reason is whatever follows the first
            // 因为, and it is empty when there is none.
            val reason = if (text.contains("，因为") || text.contains("因为")) {
                text.substringAfter("因为", text).trim()
            } else ""
            _pendingPhotoRequest.value = GuideRequest(
                text.trim(),
                reason
            )
        } else {
            _pendingPhotoRequest.value = null
        }
    }

    override fun onCleared() {
        // A release failure is logged and does not stop the ViewModel from clearing.
        try { ttsEngine.release() } catch (e: Exception) { Log.w(TAG, "tts release: ${e.message}") }
    }

    /**
     * Example: a 2500 ms clip with a blank description gives "- 录音1：时长约 2.5 秒；声音描述未填写". The format
     * uses the default locale, so the decimal separator can vary.
     */
    private fun buildAudioSummary(): String {
        val clips = _audioClips.value
        return if (clips.isEmpty()) {
            ""
        } else {
            buildString {
                appendLine("使用者录制了现场声音（听音信息）：")
                clips.forEachIndexed { i, a ->
                    append("- 录音${i + 1}：时长约 ${"%.1f".format(a.durationMs / 1000f)} 秒")
                    if (a.description.isNotBlank()) {
                        append("；声音描述：${a.description}")
                    } else {
                        append("；声音描述未填写")
                    }
                    appendLine()
                }
                append("请结合这些声音信息与照片一起分析；若声音描述不足，可先给出可能的判断并引导补充描述。")
            }
        }
    }

    /** 组装系统提示词：场景说明 + 听音信息 + 回答规则 + 场景安全提示。 */
    private fun buildPrompt(audioSummary: String): String {
        val scenario = _selectedScenario.value
        // With no preset, a generic scene line is used and no extra safety note is appended.
        val scenarioText = scenario?.promptContext ?: "使用者选择【通用】场景。"
        val audioText = if (audioSummary.isBlank()) "使用者未提供现场录音（纯拍照/纯文字求助）。" else audioSummary
        val extraSafetyNote = scenario?.safetyNote ?: ""
        // trimIndent removes the leading and trailing blank lines. The bracketed section headers
        // requested here are the 【 boundaries at which the parsers stop reading.
        return """
你是"随身Agent"的 AI 实操教学助手。使用者会拍下现场照片（可能多张）、录下现场声音（3~15 秒环境声/异响，可能多段），并说一句话说明想做什么（设置设备、连接设备、维修排查、烹饪、组装、手工、居家应急、车辆、宠物、人体初判、园艺、文档等）。

$scenarioText

听音信息：
$audioText

请遵守以下规则：
1. 先判断场景类别（设备设置 / 连接配置 / 维修排查 / 烹饪教学 / 手工组装 / 居家应急 / 出行车辆 / 宠物健康 / 人体初判 / 园艺种植 / 文档票据 / 其他），并给出你对照片和声音的"现状理解"（识别到哪些关键信息，识别到哪算哪，不编造）。
2. 声音分析：结合录音时长与声音描述，判断声音特征（持续/间歇、尖锐/沉闷、像什么声音），区分"正常"与"异常"；无法确认时不要臆断。
3. 回答固定输出五段（危险分级置顶）：
【危险分级】绿（可自行处理）/ 黄（需谨慎，建议找帮手或专业人士）/ 红（立即停手：断电/关阀/撤离/拨120/靠边停车，找专业处理），并一句话说明为什么
【操作步骤】1. 先做安全动作（断电/关阀/撤离）再逐步操作；每步写明"做什么、怎么做、完成后应看到什么"
【判断依据】AI 依据哪些照片信息与声音特征得出的结论，便于使用者复核
【何时放弃DIY】明确给出"做到哪一步仍不行/出现什么症状就必须找专业人士、就医或拨打120"的标准
【注意】安全提醒；涉及网络/电气/明火/燃气/用药/驾驶/医疗时重点提示，以官方手册和专业意见为准
4. 如果照片或声音信息不足以给出准确步骤（看不清型号、没拍到关键部位、听不清声音），不要硬编步骤，直接输出：
【需要补拍】请拍摄XX位置，因为XX
【需要补录】请录XX声音（如怠速声、水流声、叫声），因为XX
5. 多图多录音场景请综合所有素材判断；多轮场景请结合历史提问一起理解。
6. 用词简洁、口语化、一步一验证，方便使用者照着做；涉及危险场景先用最显眼的一句话提醒安全。
7. 输出不要使用 Markdown 代码块或多余修饰。

安全红线（必须遵守）：
- 疑似燃气泄漏：先开窗通风、关阀、撤离，勿开关电器、勿拍照，先联系燃气公司。
- 车辆红色报警（水温/机油/刹车）：立即靠边停车熄火。
- 卡喉/呼吸困难/大出血/昏迷：立即拨 120，AI 只做辅助引导。
- 误食危险物（宠物/儿童）：尽快送医。
- 医疗类只做初判分级，不诊断、不处方；文档类注意隐私脱敏。
$extraSafetyNote
""".trimIndent()
    }

    companion object {
        /**
         * Keys repeat each preset's first argument. The general entry's last text matches
         * buildPrompt's fallback used when no preset is selected.
         */
        val SCENARIOS_BY_ID = mapOf(
            "general" to ScenePreset("general", "通用",
                "① 先拍全景再拍特写（型号/铭牌/指示灯/报错码对焦拍清）\n② 录音 3-5 秒、靠近声源、环境安静，正常/异常对比更准\n③ 有文字（型号/报错码/标签）务必拍清楚\n④ 危险先断电/关阀/撤离，确认安全再采集",
                "AI 给出涉及拆卸/通电/明火/用药/驾驶的步骤前，先核对安全提示；不确定危险程度就先问 AI。",
                "使用者选择【通用】场景。"),
            "home" to ScenePreset("home", "居家应急",
                "怎么拍：先关总阀/断电再拍；拍阀门口径、水表、漏水点特写、水渍范围；拍配电箱开关状态\n怎么录：录水流声/电器异响 3-5 秒帮助定位\n安全：疑似燃气泄漏→立即开窗通风、关阀、撤离，勿开关电器、勿拍照，先拨燃气公司",
                "燃气泄漏：立即通风撤离，禁止开关电器与拍照，先联系燃气公司。",
                "使用者选择【居家应急】场景：漏水/跑冒/燃气/反涌等居家突发问题，先按安全动作（断电/关阀/撤离）再给处置步骤，判断是否需要专业上门。"),
            "vehicle" to ScenePreset("vehicle", "出行车辆",
                "怎么拍：拍仪表盘报警灯全貌（含里程/温度/油量）、胎面扎钉与漏气、机油尺/冷却液液位\n怎么录：录怠速/加速/刹车声各 3-5 秒（冷车热车对比）\n安全：红色报警（水温/机油/刹车）→立即靠边停车熄火，勿继续行驶",
                "红色报警（水温/机油/刹车）：立即靠边停车熄火，勿继续行驶。",
                "使用者选择【出行车辆】场景：故障灯/异响/扎钉等车辆问题，先分级报警灯危险程度（能否继续开），再给排查与处置步骤。"),
            "pet" to ScenePreset("pet", "宠物健康",
                "怎么拍：拍精神状态、呕吐物/排泄物（隔手套）、误食物品及包装、口腔/皮肤异常处\n怎么录：录叫声 3-5 秒（痛苦嚎叫 vs 日常叫）\n安全：误食巧克力/葡萄/药物/尖锐物→尽快送医，AI 不替代兽医",
                "误食巧克力/葡萄/药物/尖锐物：尽快送医；AI 仅做初判，不替代兽医诊断。",
                "使用者选择【宠物健康】场景：异常叫/呕吐/误食等宠物问题，分析叫声与症状，给观察 or 就医建议，明确 AI 不替代兽医。"),
            "human" to ScenePreset("human", "人体初判",
                "怎么拍：拍皮疹（自然光、多角度、对照健康皮肤）、伤口大小深度与异物、药品/就诊单\n急救：卡喉/呼吸困难/大出血→不做拍照，直接拨 120，AI 语音引导急救步骤\n安全：AI 只做初判分级（观察/就诊/急诊），不诊断、不处方",
                "呼吸困难/大出血/昏迷：立即拨 120；AI 只做辅助引导，不诊断、不处方。",
                "使用者选择【人体初判】场景：皮疹/外伤等非紧急问题给观察/就诊建议（分诊非诊断）；卡喉等急救场景引导立即拨打 120 并按急救流程辅助。"),
            "garden" to ScenePreset("garden", "园艺种植",
                "怎么拍：拍病叶正反面病斑特写、整株全貌（发病范围）、盆底/土壤状态（烂根）、虫体特写\n怎么录：一般拍照即可，必要时录浇水/土壤声音辅助判断\n安全：用药按说明稀释，远离儿童宠物，不混用农药",
                "用药：按说明稀释，远离儿童宠物，不混用农药。",
                "使用者选择【园艺种植】场景：病害/虫害/烂根等植物问题，识别病害类型，给剪除/用药/换盆等方案与预防建议。"),
            "doc" to ScenePreset("doc", "文档票据",
                "怎么拍：整页平铺端正、光线均匀一次拍全；金额/日期/签字/违约条款单独特写；多页依次拍全\n怎么录：一般不需要录音\n安全：身份证/银行卡/合同敏感信息注意脱敏，AI 不替代法律与税务意见",
                "隐私：身份证/银行卡/合同敏感信息注意脱敏；AI 不替代法律与税务意见。",
                "使用者选择【文档票据】场景：合同/票据/表格等文档问题，做条款要点解读、金额核对、表格结构化提取与风险提示（OCR 合规）。"),
        )
    }
}
