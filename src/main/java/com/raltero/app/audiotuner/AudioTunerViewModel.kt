/*
 * Runs a microphone-based tuning flow with three stages: an optional noise-floor calibration, a
 * clap-based room reverberation measurement, continuous spectrum analysis, and AI advice drawn
 * from the diagnosis or from a photo. Each microphone task starts a TunerAudioEngine with a frame
 * callback. Calibration and room measurement capture for three seconds and then stop, while
 * analysis keeps running until stopAnalysis or onCleared. Every UI change goes through
 * updateAndPersist, which writes TunerUiState to the flow and mirrors it into SavedStateHandle,
 * and the init block reads that back. The report and room fields are written by analysis and
 * measurement and read by both advice prompts.
 */
package com.raltero.app.audiotuner

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.raltero.app.engine.UnifiedMultimodalAiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.pow

/**
 * 专业调音 ViewModel：持有当前阶段（校准→分析→建议）与 StateFlow，
 * 管理麦克风监听、实时频谱、校准采样、每 500ms 的诊断报告与[AI 调音建议][UnifiedMultimodalAiService]。
 *
 * 各结果对象经 Gson 序列化存入保存状态，进程重建后可恢复。
 */
class AudioTunerViewModel(
    private val savedState: SavedStateHandle
) : ViewModel() {
    /**
     * Every coroutine here runs in viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    private val scope: CoroutineScope get() = viewModelScope
    private val gson = Gson()
    /**
     * Assigned directly only in restoreFromSavedState; everywhere else it changes through
     * updateAndPersist so the saved state stays in step.
     */
    private val _state = MutableStateFlow(TunerUiState())
    val state: StateFlow<TunerUiState> = _state.asStateFlow()

    /**
     * The declaration order matters because restore compares ordinals and only brings back stages
     * after CALIBRATE.
     */
    enum class Stage { CALIBRATE, ANALYZE, ADVISE }

    /**
     * Holds the latest diagnostic from analysisFrame or from restore. requestDirectAdvice refuses
     * to run while it is null, and the photo prompt falls back to generic wording instead.
     */
    private var report: TuningReport? = null
    /**
     * Set after every room measurement, even when that measurement returns null, so a failed clap
     * removes the previous result from prompts and saved state.
     */
    private var room: RoomReport? = null

    // 平滑后的各频段电平（由帧回调刷新）
    private var extras: Map<SpectrumAnalyzer.Band, Double> = emptyMap()
    /**
     * Time of the last level and spectrum push. Starting at 0 makes the first frame push at once.
     */
    private var startTimeMs: Long = 0L
    /**
     * Time of the last report build; starting at 0 makes the first frame build one.
     */
    private var lastUpdateMs: Long = 0L
    /**
     * Only the continuous-analysis engine is kept here, so stopAnalysis and onCleared can stop it;
     * the calibration and room engines are local.
     */
    private var analysisEngine: TunerAudioEngine? = null

    /** 校准：采 3 秒环境噪声基线 */
    fun startCalibration() {
        // A second tap while calibrating is ignored.
        if (_state.value.calibrating) return
        scope.launch { runCalibration() }
    }

    /**
     * Declared as a CoroutineScope extension so that the countdown launch below is a child of this
     * coroutine.
     */
    private suspend fun CoroutineScope.runCalibration() {
        // The countdown starts at 3, then countdownCalibration sets 2 and 1, and completion sets
        // 0.
        updateAndPersist { it.copy(calibrating = true, countdown = 3, error = null) }
        // The list is synchronized because the callback appends while the median is later read
        // under the same lock.
        val samples = Collections.synchronizedList(mutableListOf<Double>())
        val engine = TunerAudioEngine()
        val started = engine.start { frame ->
            val lvl = SpectrumAnalysis.measureLevel(frame)
            // Frames measured at or below -120 dB are dropped, so they never enter the baseline.
            if (lvl.rmsDb > -120) samples.add(lvl.rmsDb)
        }
        // If the engine fails to start, the flags are cleared and the stage stays where it was.
        if (!started) {
            updateAndPersist { it.copy(calibrating = false, countdown = 0, error = "无法启动麦克风，请检查录音权限") }
            return
        }
        val tick = launch { countdownCalibration() }
        try {
            // The wait sits inside try so that cancellation still reaches finally, which stops the
            // countdown and releases the microphone.
            delay(3000)
        } finally {
            tick.cancel()
            engine.stop()
        }
        // The baseline is the median, not the mean. For example, [-70, -65, -50, -48] gives index
        // 2, which is -50. No samples gives -60, the same value skipCalibration uses.
        val avgDb = synchronized(samples) {
            if (samples.isEmpty()) -60.0 else samples.sorted()[samples.size / 2]
        }
        updateAndPersist {
            it.copy(stage = Stage.ANALYZE, calibrating = false, countdown = 0, noiseFloorDb = avgDb)
        }
    }

    private suspend fun countdownCalibration() {
        // Sets 2 and then 1 at one-second intervals; the main three-second wait outlasts this
        // loop.
        for (t in 2 downTo 1) {
            delay(1000)
            updateAndPersist { it.copy(countdown = t) }
        }
    }

    /** 房间混响测量：录制 3 秒击掌声，估算各频段混响时间（RT60） */
    fun startRoomMeasurement() {
        // Repeated taps during a measurement are ignored.
        if (_state.value.measuringRoom) return
        scope.launch { runRoomMeasurement() }
    }

    private suspend fun CoroutineScope.runRoomMeasurement() {
        // Any previous room result is cleared from the UI before capture starts.
        updateAndPersist { it.copy(measuringRoom = true, roomCountdown = 3, roomReport = null, error = null) }
        // 3 秒 @ 44.1kHz = 132300 个样本
        val maxSamples = 44100 * 3
        val captured = ShortArray(maxSamples)
        var filled = 0
        // Guards captured and filled between the frame callback and the final copy.
        val lock = Any()
        val engine = TunerAudioEngine()
        val started = engine.start { frame ->
            synchronized(lock) {
                // A frame that would overflow the buffer is dropped whole, so filled never exceeds
                // maxSamples and trailing partial audio is lost.
                if (filled + frame.size <= maxSamples) {
                    System.arraycopy(frame, 0, captured, filled, frame.size)
                    filled += frame.size
                }
            }
        }
        if (!started) {
            updateAndPersist { it.copy(measuringRoom = false, roomCountdown = 0, error = "无法启动麦克风，请检查录音权限") }
            return
        }
        val tick = launch {
            for (t in 2 downTo 1) {
                delay(1000); updateAndPersist { it.copy(roomCountdown = t) }
            }
        }
        try {
            delay(3000)
        } finally {
            tick.cancel(); engine.stop()
        }
        // Copies only the filled prefix, under the same lock the callback uses.
        val clap = synchronized(lock) { captured.copyOf(filled) }
        val roomRep = analyzeClap(clap)
        room = roomRep
        updateAndPersist {
            it.copy(
                measuringRoom = false, roomCountdown = 0, roomReport = roomRep,
                error = if (roomRep == null) "未能检测到有效脉冲：请在点击开始后立刻击掌一次，并保持安静 3 秒" else null
            )
        }
    }

    /**
     * Finds the clap onset from an energy envelope, runs a Schroeder backward integration per
     * band, and averages the reliable RT60 values into a verdict. Returns null when the audio is
     * too short, the tail is too short, or no band is reliable.
     */
    private fun analyzeClap(pcm: ShortArray): RoomReport? {
        val sr = 44100
        val frameSize = 2048
        // Requires at least 8192 samples, about 0.19 s.
        if (pcm.size < frameSize * 4) return null
        // 1) 短时能量包络，峰值 ×0.2 阈值定位击掌爆发起点
        val seg = 512
        val envelope = ArrayList<Double>()
        var peak = 0.0
        var i = 0
        // The envelope is the mean square of each 512-sample block; a trailing partial block is
        // ignored.
        while (i + seg <= pcm.size) {
            var s = 0.0
            for (j in i until i + seg) s += pcm[j].toDouble() * pcm[j]
            val e = s / seg
            envelope.add(e); if (e > peak) peak = e; i += seg
        }
        // If the whole capture is silent (peak 0), the onset stays at sample 0.
        var onset = 0
        if (peak > 0) {
            val thr = peak * 0.2
            // The onset is the first block that reaches 20% of the peak energy, not the peak
            // itself. For example, a peak of 1e8 gives a threshold of 2e7; if block 10 is the
            // first to pass it, the onset is 5120.
            for (k in envelope.indices) if (envelope[k] >= thr) {
                onset = (k * seg).coerceAtMost(pcm.size - 1); break
            }
        }
        // Frames are counted from the onset, and any leftover past the last full frame is dropped.
        // An onset at 120000 of 132300 leaves 6 frames and passes; an onset at 121000 leaves 5 and
        // returns null.
        val avail = pcm.size - onset
        val frames = avail / frameSize
        if (frames < 6) return null   // 有效混响尾音过短（爆发过晚），无法估计 RT
        // Each curve point spans 2048/44100, about 0.0464 s.
        val frameSec = frameSize.toDouble() / sr
        // 2) 每帧各频段电平换算为线性功率，用于反向积分
        val fullLin = LinkedHashMap<SpectrumAnalyzer.Band, ArrayList<Double>>()
        // LinkedHashMap keeps band enum order for the results.
        for (b in SpectrumAnalyzer.Band.values()) fullLin[b] = ArrayList(frames)
        for (f in 0 until frames) {
            val start = onset + f * frameSize
            val frame = pcm.copyOfRange(start, start + frameSize)
            val lv = SpectrumAnalysis.bandLevels(SpectrumAnalysis.computeSpectrum(frame))
            for (b in SpectrumAnalyzer.Band.values()) {
                // A missing band counts as -120 dB, which is a linear power of 1e-12.
                fullLin.getValue(b).add(10.0.pow((lv[b] ?: -120.0) / 10.0))   // dB→线性功率
            }
        }
        val rts = SpectrumAnalyzer.Band.values().map { band ->
            val lin = fullLin.getValue(band)
            if (lin.isEmpty()) return@map BandRt(band, -1.0, false)
            // 线性功率 Schroeder 反向积分：从尾向前累加，归一到首点，再转 dB 得到能量衰减曲线
            val n = lin.size
            val backward = DoubleArray(n)
            var acc = 0.0
            // backward[f] sums the power from f to the end, so the curve never rises. For example,
            // [4, 2, 1, 1] becomes [8, 4, 2, 1], which is 0, -3.0, -6.0 and -9.0 dB.
            for (f in n - 1 downTo 0) { acc += lin[f]; backward[f] = acc }
            if (backward[0] <= 0.0) return@map BandRt(band, -1.0, false)
            val dB = DoubleArray(n) { idx ->
                10.0 * kotlin.math.log10(maxOf(backward[idx] / backward[0], 1e-12))
            }
            // 优先以 -25 dB 口径估计，×3 外推为 RT60，标记为可靠
            AudioReportUtils.computeRt60(dB, frameSec, -25.0)?.let { t30 -> return@map BandRt(band, t30 * 3.0, true) }
            // 回退到 -15 dB 口径，×6 外推，标记为不可靠
            val t20 = AudioReportUtils.computeRt60(dB, frameSec, -15.0)
            // The -15 dB fallback is kept in rts but marked unreliable, so the average below
            // excludes it.
            if (t20 != null) return@map BandRt(band, t20 * 6.0, false)
            // -1.0 marks a band for which neither estimate succeeded.
            BandRt(band, -1.0, false)
        }
        // 3) 取全频段可靠估计的平均 RT60 → 定性 + 调音/音响建议
        val reliable = rts.filter { it.reliable && it.rt60Seconds > 0 }
        // No reliable band means null, and the caller then shows the clap instruction error.
        if (reliable.isEmpty()) return null
        val avg = reliable.map { it.rt60Seconds }.average()
        // The ranges are half-open. An average of 0.5 falls in the third branch, and exactly 0.45
        // does too.
        val (quality, advice) = when {
            avg < 0.25 -> "偏干（吸声过多）" to
                "房间几乎无混响，声音会偏干涩、发紧。可以适当增加一点混响/环境感，高频不必再衰减。"
            avg < 0.45 -> "适中（推荐）" to
                "混响时间健康，适合听音乐与语音，按常规调音即可。"
            avg < 0.7 -> "略长" to
                "混响稍长，人声清晰度与低频轮廓会受影响。建议控制混响量并留意 250–500Hz 堆积，避免发浑。"
            avg < 1.0 -> "偏长" to
                "房间偏空旷或硬反射面多，声音容易发浑、拖尾。建议增加软装吸声；调音上少加混响，适度衰减 250–500Hz。"
            else -> "很长" to
                "混响过长（类似空旷大厅），语音清晰度差。优先做吸声处理（地毯/窗帘/吸音板），单纯调音难以根本改善。"
        }
        // Carries the average, every band's result including unreliable ones, the verdict label
        // and the advice.
        return RoomReport(avg, rts, quality, advice)
    }

    /**
     * “拍照识别控制台”：把调音软件/实体推子控制台照片交给视觉 AI，
     * 结合当前音频诊断，给出“该把哪个通道/哪个旋钮调多少”的具体中文指导。
     * 读旋钮位置不可靠，因此提示词要求AI明确标注「推断」并建议用户在设备上核对。
     */
    fun analyzeConsolePhoto(imageBase64: String) {
        scope.launch { analyzeConsolePhotoWork(imageBase64) }
    }

    private suspend fun analyzeConsolePhotoWork(imageBase64: String) {
        // adviceFromPhoto is set before the request so that saved advice remembers its source.
        updateAndPersist { it.copy(stage = Stage.ADVISE, advising = true, adviceFromPhoto = true, error = null) }

        val reportText = buildString {
            // Without a report, the prompt asks for generic guidance; the room summary is appended
            // whenever it exists.
            report?.let { append(AudioReportUtils.formatDiagnosticReport(it)) }
                ?: append("（用户尚未完成频谱分析，请基于照片给出通用调音思路）")
            room?.let { append('\n'); append(AudioReportUtils.formatRoomReport(it)) }
        }

        val userPrompt = (
            "这是用户拍摄的调音设备照片。\n\n" +
            reportText + "\n\n" +
            """请完成：
1) 识别这是哪类设备（模拟调音台/数字调音台/效果器/声卡面板/软件界面），列出你能看清的通道号、旋钮、推子、按钮；
2) 结合上面的音频诊断结果，指出应该操作哪几个具体控件，用照片上可见的名称或位置描述；
3) 给出分步操作与大概调整幅度。
重要：旋钮/推子的精准位置从照片读取不可靠，凡是推断的内容必须明确标注「推断」，并提示用户在设备上核对，避免误操作。中文回答。
"""
        )

        val result = UnifiedMultimodalAiService.chatWithImage(
            imageBase64 = imageBase64,
            prompt = userPrompt,
            extraText = "你是资深音响调音师，擅长指导用户在实体调音台、数字调音台、效果器或软件界面上完成调音操作。",
            featureId = "photo_help"
        )
        // Failure text and the blank-reply fallback are both stored in advice rather than error,
        // so they appear where advice is shown.
        val text = if (result.success) {
            result.content.ifBlank { "AI 未返回内容，请重试。" }
        } else {
            result.error ?: "调音台分析失败，请重试。"
        }
        // advising is cleared on both the success and the failure path.
        updateAndPersist { it.copy(advising = false, advice = text) }
    }

    /**
     * AI 调音建议：把频谱诊断（及房间混响结果）交给 AI，
     * 给出可执行的调音步骤与等效均衡器设置建议。
     */
    fun requestDirectAdvice() {
        // Takes a snapshot so the coroutine uses the report from tap time even if analysis
        // replaces it meanwhile.
        val rep = report
        if (rep == null) {
            // Only the error is set; the stage does not change.
            updateAndPersist { it.copy(error = "请先完成频谱分析") }
            return
        }
        scope.launch { requestDirectAdviceWork(rep) }
    }

    private suspend fun requestDirectAdviceWork(rep: TuningReport) {
        // Marks this advice as not coming from a photo.
        updateAndPersist { it.copy(stage = Stage.ADVISE, advising = true, adviceFromPhoto = false, error = null) }
        val reportText = buildString {
            append(AudioReportUtils.formatDiagnosticReport(rep))
            room?.let { append('\n'); append(AudioReportUtils.formatRoomReport(it)) }
        }
        val prompt = buildString {
            append("你是资深音响调音师。下面是手机麦克风采集音乐后的客观分析结果（手机麦克风非校准设备，结果为相对参考，不是实验室测量）。\n\n")
            append(reportText)
            append(
                "\n请输出：\n" +
                "1) 用一句大白话说明当前声音的主要问题；\n" +
                "2) 给出 3-5 条可执行的调音步骤，写明调到什么程度；\n" +
                "3) 若用户没有调音台、只是在手机或播放器上听，给出等效的均衡器设置建议。\n" +
                "要求：中文，避免术语堆砌，步骤具体可执行。\n"
            )
        }
        // A blank reply is replaced by a configuration hint below.
        val advice = UnifiedMultimodalAiService.simpleChat(prompt, "general_text")
        updateAndPersist {
            it.copy(
                advising = false,
                advice = advice.ifBlank { "AI 未返回结果，请检查模型配置或稍后重试。" }
            )
        }
    }

    /**
     * Lint's permission check is suppressed here; a failed start is reported as a permission error
     * below.
     */
    @SuppressLint("MissingPermission")
    fun startAnalysis() {
        // Repeated starts are ignored while analysis runs.
        if (_state.value.analyzing) return

        val engine = TunerAudioEngine()
        // The noise floor is read once at start, with null becoming -60; calibrating later does
        // not affect a running analysis.
        val started = engine.start(analysisFrame(noise = _state.value.noiseFloorDb ?: -60.0))
        if (!started) {
            updateAndPersist { it.copy(error = "无法启动麦克风，请检查录音权限") }
            return
        }
        // The engine is stored only after a successful start.
        analysisEngine = engine
        updateAndPersist { it.copy(stage = Stage.ANALYZE, analyzing = true, error = null) }
    }

    /**
     * 帧级分析：FFT → 各频段电平（指数平滑）→ 电平测量；
     * 每 100ms 刷新电平与频谱，每 500ms 生成诊断报告。
     */
    private fun analysisFrame(noise: Double): (ShortArray) -> Unit = { frame ->
        val rawBands = SpectrumAnalysis.bandLevels(
            SpectrumAnalysis.computeSpectrum(frame)
        )
        val prevExtras = extras
        val smoothed = if (prevExtras.isEmpty()) {
            // The first frame, when nothing has been smoothed yet, is used raw.
            rawBands
        } else {
            // 简易指数平滑：更新权重 0.25，防止频谱条抖动
            val result = LinkedHashMap<SpectrumAnalyzer.Band, Double>()
            // For each band, a missing raw value keeps the old level.
            SpectrumAnalyzer.Band.values().forEach { band ->
                val old = prevExtras[band] ?: rawBands[band] ?: -120.0
                val new = rawBands[band] ?: old
                // For example, old -30 and new -20 give -27.5, so a step change settles over
                // several frames.
                result[band] = old * 0.75 + new * 0.25
            }
            result
        }
        extras = smoothed

        val level = SpectrumAnalysis.measureLevel(frame)
        val now = System.currentTimeMillis()
        if (now - startTimeMs >= 100) {
            startTimeMs = now
            // The push is launched in viewModelScope rather than applied inside the callback.
            scope.launch {
                updateAndPersist {
                    it.copy(
                        levelDb = level.rmsDb,
                        peakDb = level.peakDb,
                        clipped = level.clipped,
                        bands = smoothed
                    )
                }
            }
        }

        if (now - lastUpdateMs >= 500) {
            lastUpdateMs = now
            // Mid is the reference; if it is absent, no deviations are computed and a placeholder
            // report is produced.
            val mid = smoothed[SpectrumAnalyzer.Band.MID]
            // 各频段相对中频、再扣除参考曲线后的偏差；缺少中频时为空
            val deviations: Map<SpectrumAnalyzer.Band, Double> = if (mid != null) {
                // Deviation is the band level minus mid minus the target gain. For example, bass
                // -18, mid -28 and target 3 give 7, which triggers the excess-bass item.
                val result = LinkedHashMap<SpectrumAnalyzer.Band, Double>()
                SpectrumAnalyzer.Band.values().forEach { band ->
                    smoothed[band]?.let { result[band] = it - mid - (SpectrumAnalysis.targetGains[band] ?: 0.0) }
                }
                result
            } else {
                emptyMap()
            }
            val diagList = mutableListOf<DiagnosisItem>()
            val suggestions = mutableListOf<EqSuggestion>()
            // Without deviations, the report has no items and an SNR of 0.
            val curveDev = if (deviations.isEmpty()) {
                TuningReport(
                    "尚未采集到有效音频，请点击开始分析", emptyList(), emptyList(),
                    level.rmsDb, level.peakDb, level.clipped, level.crestDb, noise, 0.0, emptyMap()
                )
            } else {
                // A band with no deviation counts as 0 and triggers nothing.
                val d = { band: SpectrumAnalyzer.Band -> deviations[band] ?: 0.0 }
                // Boost items fire above +5 and shortage items below -6. Because of else-if, bass
                // yields at most one suggestion.
                if (d(SpectrumAnalyzer.Band.BASS) > 5.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.HIGH, "低频偏多", "低频比参考曲线高 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.BASS))} dB，声音容易发闷、浑浊、盖住人声。"))
                    suggestions.add(EqSuggestion("低频", 250, -3f, 1.0f, "衰减 250Hz 附近去除浑浊感"))
                } else if (d(SpectrumAnalyzer.Band.BASS) < -6.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "低频不足", "低频比参考曲线低 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.BASS))} dB，声音偏单薄、缺少厚度。"))
                    suggestions.add(EqSuggestion("低频", 100, +3f, 0.9f, "提升 100Hz 增加厚度与力量感"))
                }
                if (d(SpectrumAnalyzer.Band.LOW_MID) > 5.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.HIGH, "中低频堆积", "250–500Hz 偏高 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.LOW_MID))} dB，易产生轰鸣感、箱体感。"))
                    suggestions.add(EqSuggestion("中低频", 350, -3f, 1.2f, "衰减 350Hz 消除轰鸣与浑浊"))
                }
                if (d(SpectrumAnalyzer.Band.MID) < -6.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "中频欠缺", "中频偏低 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.MID))} dB，人声/主旋律会显得靠后、不突出。"))
                    suggestions.add(EqSuggestion("中频", 1200, +3f, 1.0f, "提升 1.2kHz 让主体更靠前"))
                }
                if (d(SpectrumAnalyzer.Band.UPPER_MID) > 5.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.HIGH, "中高频刺耳", "2–4kHz 偏高 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.UPPER_MID))} dB，长时间听容易疲劳、发尖。"))
                    suggestions.add(EqSuggestion("中高频", 3500, -2f, 1.4f, "衰减 3.5kHz 缓解扎耳感"))
                }
                if (d(SpectrumAnalyzer.Band.PRESENCE) > 5.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "齿音/毛刺偏重", "4–6kHz 偏高 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.PRESENCE))} dB，人声易出现刺耳齿音。"))
                    suggestions.add(EqSuggestion("临场感", 6000, -2f, 2.0f, "衰减 6kHz 压低齿音"))
                }
                if (d(SpectrumAnalyzer.Band.AIR) < -6.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.LOW, "高频不足", "6kHz 以上偏低 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.AIR))} dB，声音缺少空气感与通透度。"))
                    suggestions.add(EqSuggestion("空气感", 10000, +2.5f, 0.8f, "提升 10kHz 增加通透与空气感"))
                }
                // Sub-bass uses the looser threshold of +8.
                if (d(SpectrumAnalyzer.Band.SUB) > 8.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "超低频过量", "20–60Hz 偏高 ${AudioReportUtils.formatDb(d(SpectrumAnalyzer.Band.SUB))} dB，会消耗动态、在小音箱上表现为轰隆。"))
                    suggestions.add(EqSuggestion("超低频", 45, -4f, 0.7f, "高通/衰减 45Hz 减少无用超低频"))
                }
                // For example, RMS -30 with noise -45 gives 15, which is below 20 with RMS above
                // -60, so the noise item fires.
                val snr = level.rmsDb - noise
                // Only one level item is chosen, with clipping checked first, then low RMS, then a
                // high peak.
                if (level.clipped) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.HIGH, "输入过载削波", "检测到波形削平（接近满刻度），会产生失真。请降低麦克风增益或让手机远离声源。"))
                } else if (level.rmsDb < -35) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "输入电平过低", "RMS 仅 ${AudioReportUtils.formatDb(level.rmsDb)} dBFS，信号太弱会放大底噪。建议提高增益或靠近声源。"))
                } else if (level.peakDb > -3.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "峰值接近满刻度", "峰值 ${AudioReportUtils.formatDb(level.peakDb)} dBFS，余量不足，建议留出 3–6dB 动态余量。"))
                }
                // A low crest factor is only judged when the signal is above -35 dBFS.
                if (level.crestDb < 6.0 && level.rmsDb > -35.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.LOW, "动态范围偏小", "波峰因数仅 ${AudioReportUtils.formatDb(level.crestDb)} dB，可能存在过度压缩，声音会显得平、缺乏起伏。"))
                }
                if (snr < 20.0 && level.rmsDb > -60.0) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.MEDIUM, "背景噪声偏大", "信噪比约 ${AudioReportUtils.formatDb(snr)} dB（环境噪声 ${AudioReportUtils.formatDb(noise)} dB）。建议降低环境噪声或靠近声源拾音。"))
                }
                // The OK item appears only when no other item was added.
                if (diagList.isEmpty()) {
                    diagList.add(DiagnosisItem(TuningAdvisor.Severity.OK, "整体平衡良好", "各频段与参考曲线接近，电平与信噪比正常，无需大调整。"))
                }
                val highCount = diagList.count { it.severity == TuningAdvisor.Severity.HIGH }
                // Clipping outranks the HIGH count; after that, two or more HIGH items, one HIGH
                // item, any MEDIUM, and otherwise fine.
                val rec = when {
                    level.clipped -> "优先解决输入过载：先降增益，再谈均衡"
                    highCount >= 2 -> "存在多处频段失衡，建议按下方顺序逐项微调"
                    // Names the first HIGH item in the order the checks above ran.
                    highCount == 1 -> "有一处明显失衡，优先处理「${diagList.first { it.severity == TuningAdvisor.Severity.HIGH }.title}」"
                    diagList.any { it.severity == TuningAdvisor.Severity.MEDIUM } -> "整体可用，有几处可优化让声音更干净"
                    else -> "整体平衡良好，可直接使用或做轻微个性化调整"
                }
                TuningReport(rec, diagList, suggestions, level.rmsDb, level.peakDb, level.clipped, level.crestDb, noise, snr, deviations)
            }
            // report is assigned inside the launched coroutine, so requestDirectAdvice sees it
            // only after that coroutine runs.
            scope.launch {
                report = curveDev
                updateAndPersist { it.copy(report = curveDev) }
            }
        }
    }

    fun clearError() {
        updateAndPersist { it.copy(error = null) }
    }

    /**
     * A request still in flight will write its advice when it finishes.
     */
    fun clearAdvice() {
        updateAndPersist { it.copy(advising = false, advice = null) }
    }

    /**
     * The stage and the smoothed bands are kept; only the engine and the analyzing flag change.
     */
    fun stopAnalysis() {
        analysisEngine?.stop()
        analysisEngine = null
        updateAndPersist { it.copy(analyzing = false) }
    }

    init {
        // This call must stay last among the initialisers because restore reads gson and _state.
        restoreFromSavedState()
    }

    /**
     * Each key is optional. An exception such as malformed JSON is logged, and any keys after it
     * are skipped while earlier ones stay applied.
     */
    private fun restoreFromSavedState() {
        try {
            val savedStage = savedState.get<String>("tuner_stage")
            if (savedStage != null) {
                // An unknown saved name gives null and is ignored.
                val stage = Stage.entries.firstOrNull { it.name == savedStage }
                // 只恢复校准之后的阶段
                if (stage != null && stage.ordinal > Stage.CALIBRATE.ordinal) {
                    // A saved CALIBRATE is never applied.
                    _state.value = _state.value.copy(stage = stage)
                }
            }
            savedState.get<Double>("tuner_noise")?.let { ln ->
                _state.value = _state.value.copy(noiseFloorDb = ln)
            }
            val savedReport = savedState.get<String>("tuner_report")
            if (savedReport != null && savedReport.isNotBlank()) {
                // The report is restored into both the field and the UI state.
                report = gson.fromJson(savedReport, TuningReport::class.java)
                _state.value = _state.value.copy(report = report)
            }
            val savedRoom = savedState.get<String>("tuner_room")
            if (savedRoom != null && savedRoom.isNotBlank()) {
                // The room result goes only into the field, not into the state's roomReport.
                room = gson.fromJson(savedRoom, RoomReport::class.java)
            }
            val savedAdvice = savedState.get<String>("tuner_advice")
            if (savedAdvice != null && savedAdvice.isNotBlank()) {
                // A missing flag counts as false.
                val fromPhoto = savedState.get<Boolean>("tuner_advice_photo") ?: false
                _state.value = _state.value.copy(advice = savedAdvice, adviceFromPhoto = fromPhoto)
            }
        } catch (e: Exception) {
            Log.w("AudioTuner", "restoreFromSavedState failed: " + e.message)
        }
    }

    /**
     * Applies the transform, then saves stage, noise floor, advice and its source. If that fails,
     * it returns before the report and room JSON are written.
     */
    fun updateAndPersist(transform: (TunerUiState) -> TunerUiState) {
        _state.value = transform(_state.value)
        val value = _state.value
        try {
            savedState["tuner_stage"] = value.stage.name
            // Written only when non-null, so a null floor leaves the old saved value.
            value.noiseFloorDb?.let { savedState["tuner_noise"] = it }
            savedState["tuner_advice"] = value.advice
            savedState["tuner_advice_photo"] = value.adviceFromPhoto
        } catch (e: Exception) {
            Log.w("AudioTuner", "persistState failed: " + e.message)
            return
        }
        try {
            // Written only when non-null, so the last saved report JSON remains otherwise; room,
            // by contrast, is written as null when absent.
            report?.let { savedState["tuner_report"] = gson.toJson(it) }
            savedState["tuner_room"] = room?.let { gson.toJson(it) }
        } catch (e: Exception) {
            Log.w("AudioTuner", "persistState failed: " + e.message)
        }
    }

    /**
     * Only the analysis engine needs stopping here; the calibration and room engines stop in their
     * finally blocks when the scope is cancelled.
     */
    override fun onCleared() {
        analysisEngine?.stop()
        analysisEngine = null
    }

    /** 跳过校准：以 -60 dB 作为环境噪声基线进入分析阶段 */
    fun skipCalibration() {
        // Uses -60, the same default as a calibration that collected no samples.
        updateAndPersist { it.copy(stage = Stage.ANALYZE, noiseFloorDb = -60.0) }
    }
}
