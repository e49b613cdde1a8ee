/*
 * Runs offline streaming speech recognition with sherpa-onnx. It copies model files from assets
 * into internal storage, builds a recognizer on a background thread, and turns 16-bit PCM chunks
 * into partial and final SttResult values on the results flow. Until connect has produced a
 * recognizer and stream and set ready, sendAudio, forceEndpoint and finish return without doing
 * anything. One lock guards stream access in every audio and teardown path, while the volatile
 * ready flag gates them. disconnect drops only the stream, keeping the model loaded, whereas
 * destroy releases both.
 */
package com.raltero.app.engine

import android.content.Context
import android.util.Log
import com.k2fsa.sherpa.onnx.FeatureConfig
import com.k2fsa.sherpa.onnx.OnlineModelConfig
import com.k2fsa.sherpa.onnx.OnlineRecognizer
import com.k2fsa.sherpa.onnx.OnlineRecognizerConfig
import com.k2fsa.sherpa.onnx.OnlineStream
import com.k2fsa.sherpa.onnx.OnlineTransducerModelConfig
import com.k2fsa.sherpa.onnx.OnlineZipformer2CtcModelConfig
import com.raltero.app.admin.AdminConfigManager
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 本地 Zipformer ASR（CTC 或 Transducer）— 基于 sherpa-onnx 的离线流式识别。
 *
 * 流程: PCM → LocalSttEngine
 *       ├── Zipformer — 逐帧识别
 *       └── 通过 Flow 输出识别结果（SttResult）
 */
class LocalSttEngine(internal val context: Context) :
    SttEngineAdapter {

    /**
     * Holds the loaded model; it survives disconnect and is released by destroy or when doConnect
     * replaces it.
     */
    internal var recognizer: OnlineRecognizer? = null
    /**
     * Per-session decoding state; it is null after disconnect or destroy, which makes every audio
     * path return early.
     */
    internal var stream: OnlineStream? = null
    /**
     * Volatile so that the unlocked check in sendAudio sees changes made under the lock or on the
     * connect thread.
     */
    @Volatile
    internal var ready = false
    /**
     * Incremented just before each final is emitted, so finals are numbered from 1 upward; nothing
     * in this class resets it.
     */
    internal var segmentCount = 0
    /**
     * Counts only chunks that pass the silence check and is never reset, so the decode cadence
     * carries over between segments.
     */
    internal var frameCounter = 0  // 帧计数器，用于降频 decode

    /**
     * Suppresses repeated partials; it is cleared whenever the stream is reset, so the next
     * segment's first partial is always emitted.
     */
    internal var lastPartial = ""

    /**
     * With no replay and 128 extra slots, tryEmit never suspends: results vanish when nobody
     * collects, and are dropped when a slow collector lets the buffer fill.
     */
    private val mutableResults = MutableSharedFlow<SttResult>(extraBufferCapacity = 128)
    /**
     * One slot is enough because finish emits at most once per call.
     */
    private val mutableFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    override val results: SharedFlow<SttResult> = mutableResults.asSharedFlow()
    override val finished: SharedFlow<Unit> = mutableFinished.asSharedFlow()
    override val isReady: Boolean
        get() = ready

    /**
     * Closes the current segment on demand instead of waiting for the recognizer's own endpoint.
     * It uses the text decoded so far without calling decode, emits it as a punctuated final,
     * resets the stream, and returns true only when something was emitted.
     */
    override fun forceEndpoint(): Boolean {
        synchronized(lock) {
            if (!ready) return false
            val rec = recognizer ?: return false
            val stm = stream ?: return false
            val currentText = rec.getResult(stm).text.trim()
            // No text means there is no segment to close, so the stream is left as it is and false
            // is returned.
            if (currentText.isEmpty()) return false
            // 有识别中的文字 → 强制 endpoint
            segmentCount++
            val punctuated = addPunctuation(currentText)
            mutableResults.tryEmit(SttResult(
                text = punctuated, isFinal = true, sentenceId = segmentCount,
                engineType = SttEngineAdapter.EngineType.LOCAL_ZIPFORMER, latencyMs = 120
            ))
            Log.i("LocalSttEngine", "ForceEndpoint (voiceprint speaker change): #$segmentCount: $punctuated")
            // Resetting after the emit starts a fresh segment, so later partials do not repeat the
            // text just finalized.
            rec.reset(stm)
            lastPartial = ""
            return true
        }
    }

    internal val mutableState = MutableStateFlow(SttEngineAdapter.ConnectionState.DISCONNECTED)
    override val state: StateFlow<SttEngineAdapter.ConnectionState> = mutableState.asStateFlow()

    /**
     * Shared by sendAudio, forceEndpoint, finish, disconnect and destroy so that they never touch
     * the stream at the same time.
     */
    private val lock = Any()

    /** 从 Assets 拷贝本地 ASR 模型（CTC 或 Transducer）到内部存储 */
    fun copyModelsFromAssets() {
        val modelDir = File(context.filesDir, "local-asr-model")

        // 检测 assets 中的模型类型：优先 CTC，回退 Transducer
        val assetFiles = context.assets.list("sherpa-model") ?: emptyArray()
        // The type follows what the assets ship, not what is already on disk: an entry named
        // model.int8.onnx selects CTC.
        val isCtc = assetFiles.contains("model.int8.onnx")

        // 检查模型完整性：验证关键文件存在且大小合理（>=100MB）
        val modelFilename = if (isCtc) "model.int8.onnx" else "encoder.int8.onnx"
        val encoderFile = File(modelDir, modelFilename)
        // Completeness is judged only by the main model file existing and being at least
        // 100,000,000 bytes; a 60 MB file, for example, triggers a full recopy.
        val isComplete = encoderFile.exists() && encoderFile.length() >= 100_000_000

        if (isComplete) {
            // Reports the type found on disk, which is checked independently of isCtc.
            val modelType = if (File(modelDir, "model.int8.onnx").exists()) "CTC" else "Transducer"
            Log.d("LocalSttEngine", "Models exist ($modelType), skip copy")
            return
        }

        // 删除旧的模型文件后重新拷贝
        if (modelDir.exists()) {
            val oldFiles = modelDir.listFiles()
            // Only direct children are deleted and failed deletes are ignored; same-named files
            // are overwritten by the copy below anyway.
            oldFiles?.forEach { it.delete() }
            Log.i("LocalSttEngine", "Deleted old model files, will copy ${if (isCtc) "Zipformer2-CTC" else "Zipformer2-Transducer"}")
        }

        modelDir.mkdirs()
        // Each entry is copied flat into modelDir and streamed through copyTo, so a model file is
        // never held whole in memory.
        val files = context.assets.list("sherpa-model") ?: emptyArray()
        for (f in files) {
            val dest = File(modelDir, f)
            context.assets.open("sherpa-model/$f").use { input ->
                FileOutputStream(dest).use { output -> input.copyTo(output) }
            }
            // Integer division rounds down, e.g. 150,000,000 bytes is logged as 143MB.
            Log.d("LocalSttEngine", "Copied: $f (${dest.length() / 1024 / 1024}MB)")
        }
        Log.i("LocalSttEngine", "Models copied to ${modelDir.absolutePath} (${if (isCtc) "Zipformer2-CTC" else "Zipformer2-Transducer"})")

        // 清理 tokens.txt 中可能残留的零宽字符
        sanitizeTokensFile(File(modelDir, "tokens.txt"))
    }

    /**
     * Already ready: it only re-announces CONNECTED. A call made while state is CONNECTING returns
     * without starting another thread.
     */
    override fun connect() {
        if (ready) {
            mutableState.value = SttEngineAdapter.ConnectionState.CONNECTED
            return
        }
        if (mutableState.value == SttEngineAdapter.ConnectionState.CONNECTING) return
        Log.i("LocalSttEngine", "connect() — initializing local Zipformer ASR (background)...")
        mutableState.value = SttEngineAdapter.ConnectionState.CONNECTING
        // Initialization runs on a new plain thread, so connect returns at once with state left at
        // CONNECTING.
        Thread(ConnectTask(this)).start()
    }

    /**
     * Builds the recognizer from the files on disk. It detects CTC or transducer by whether
     * model.int8.onnx exists, writes the hotwords file, and reads thread count, active paths and
     * hotword score from AdminConfigManager with defaults 4, 8 and 2.0.
     */
    private fun doConnect() {
        try {
            val modelDir = File(context.filesDir, "local-asr-model").absolutePath
            // 自动检测模型类型：CTC 优先，回退 Transducer
            val isCtc = File(modelDir, "model.int8.onnx").exists()
            val numThreads = AdminConfigManager.getInt("asr_local", "numThreads", 4)

            // Hotwords are regenerated on every call and the same path is passed to both
            // configurations.
            val hotwordsFile = writeHotwordsFile(modelDir)
            // Both branches share 16 kHz 80-dimension features, endpointing and
            // modified_beam_search; only the model files differ.
            val config = if (isCtc) {
                OnlineRecognizerConfig(
                    featConfig = FeatureConfig(sampleRate = 16000, featureDim = 80),
                    modelConfig = OnlineModelConfig(
                        zipformer2Ctc = OnlineZipformer2CtcModelConfig(model = "$modelDir/model.int8.onnx"),
                        tokens = "$modelDir/tokens.txt", numThreads = numThreads, debug = false, provider = "cpu",
                    ),
                    enableEndpoint = true, decodingMethod = "modified_beam_search",
                    maxActivePaths = AdminConfigManager.getInt("asr_local", "maxActivePaths", 8),
                    hotwordsFile = hotwordsFile, hotwordsScore = AdminConfigManager.getFloat("asr_local", "hotwordsScore", 2.0f) ,
                )
            } else {
                OnlineRecognizerConfig(
                    featConfig = FeatureConfig(sampleRate = 16000, featureDim = 80),
                    modelConfig = OnlineModelConfig(
                        transducer = OnlineTransducerModelConfig(
                            encoder = "$modelDir/encoder.int8.onnx", decoder = "$modelDir/decoder.int8.onnx", joiner = "$modelDir/joiner.int8.onnx",
                        ),
                        tokens = "$modelDir/tokens.txt", numThreads = numThreads, debug = false, provider = "cpu",
                    ),
                    enableEndpoint = true, decodingMethod = "modified_beam_search",
                    maxActivePaths = AdminConfigManager.getInt("asr_local", "maxActivePaths", 8),
                    hotwordsFile = hotwordsFile, hotwordsScore = AdminConfigManager.getFloat("asr_local", "hotwordsScore", 2.0f) ,
                )
            }

            // If anything above throws, the catch leaves recognizer, stream and ready untouched
            // and sets state back to DISCONNECTED.
            val rec = OnlineRecognizer(config = config)
            // The previous recognizer is released only after the new one has loaded, and errors
            // from releasing it are swallowed.
            try { recognizer?.release() } catch (_: Throwable) {}
            recognizer = rec
            // The stream is assigned before ready is set, so any caller that sees ready true also
            // finds a stream.
            stream = rec.createStream()
            ready = true
            mutableState.value = SttEngineAdapter.ConnectionState.CONNECTED
            val modelType = if (isCtc) "Zipformer2-CTC" else "Zipformer2-Transducer"
            Log.i("LocalSttEngine", "Connected [$modelType] (EP=cpu, threads=$numThreads, beam=8)")
        } catch (e: Throwable) {
            mutableState.value = SttEngineAdapter.ConnectionState.DISCONNECTED
            Log.e("LocalSttEngine", "Connect failed: ${e.message}", e)
        }
    }

    /**
     * Expects 16-bit little-endian PCM at 16 kHz, and an odd trailing byte is ignored. Silent
     * chunks are dropped; every other chunk is fed to the stream, but decoding runs only on every
     * decodeIntervalFrames-th fed chunk.
     */
    override fun sendAudio(pcmBytes: ByteArray) {
        // The unlocked check avoids taking the lock for audio that arrives before connect; the
        // second check under the lock covers a concurrent finish or disconnect.
        if (!ready) return
        synchronized(lock) {
            if (!ready) return
            val rec = recognizer ?: return
            val stm = stream ?: return

            // 静音跳帧：RMS < 阈值时不喂 Zipformer（省算力）
            val sampleCount = pcmBytes.size / 2
            var rms = 0.0
            if (sampleCount != 0) {
                var sum = 0.0
                for (i in 0 until sampleCount) {
                    val lo = pcmBytes[i * 2].toInt() and 0xFF
                    val hi = pcmBytes[i * 2 + 1].toInt() and 0xFF
                    // Joins the byte pair and sign-extends it: lo 0x00 with hi 0x80 gives 32768,
                    // which becomes -32768.
                    val sample = (lo or (hi shl 8)).let { if (it >= 32768) it - 65536 else it }
                    sum += sample.toDouble() * sample
                }
                // For example, samples 20 and -20 give an RMS of 20, below the default threshold
                // of 30, so the chunk is skipped; an empty chunk has an RMS of 0 and is skipped
                // too.
                rms = kotlin.math.sqrt(sum / sampleCount)
            }
            // The threshold is looked up on every chunk rather than cached here.
            val silenceThreshold = AdminConfigManager.getFloat("asr_local", "silenceRmsThreshold", 30.0f).toDouble()
            if (rms < silenceThreshold) return

            val numSamples = pcmBytes.size / 2
            val samples = FloatArray(numSamples) { i ->
                val lo = pcmBytes[i * 2].toInt() and 0xFF
                val hi = pcmBytes[i * 2 + 1].toInt() and 0xFF
                val sample16 = (lo or (hi shl 8)).let { if (it >= 32768) it - 65536 else it }
                // Scales into [-1, 1): -32768 maps to -1.0 and 32767 to about 0.99997.
                sample16 / 32768.0f
            }

            // The rate matches the featConfig sample rate set in doConnect.
            stm.acceptWaveform(samples = samples, sampleRate = 16000)

            frameCounter++
            val decodeInterval = AdminConfigManager.getInt("asr_local", "decodeIntervalFrames", 5)
            // With the default of 5, decoding happens on fed chunks 5, 10, 15 and so on; the
            // chunks in between stay buffered in the stream and are decoded together on the next
            // pass.
            if (frameCounter % decodeInterval != 0) return

            // decode while ready
            while (rec.isReady(stm)) rec.decode(stm)

            val text = rec.getResult(stm).text.trim()
            // Partials carry the current segmentCount, which is the id of the last final, while
            // this segment's own final will carry segmentCount plus one.
            if (text.isNotEmpty() && text != lastPartial) {
                lastPartial = text
                mutableResults.tryEmit(SttResult(text, false, segmentCount, engineType = SttEngineAdapter.EngineType.LOCAL_ZIPFORMER, latencyMs = 120))

            }

            // endpoint
            if (rec.isEndpoint(stm)) {
                // An endpoint with no text still resets the stream, discarding that segment
                // without emitting anything.
                if (text.isNotEmpty()) {
                    segmentCount++
                    val punctuated = addPunctuation(text)
                    mutableResults.tryEmit(SttResult(punctuated, true, segmentCount, engineType = SttEngineAdapter.EngineType.LOCAL_ZIPFORMER, latencyMs = 120))
                    Log.i("LocalSttEngine", "Endpoint: #$segmentCount: $punctuated")
                }
                rec.reset(stm)
                lastPartial = ""
            }
        }
    }

    /**
     * Sets ready to false first so that new audio is refused, then flushes the stream with
     * inputFinished, decodes the rest and emits any remaining text as a final. State is not
     * changed and the stream is not released; a later connect sees ready false and starts a new
     * initialization thread.
     */
    override fun finish() {
        synchronized(lock) {
            if (!ready) return
            val rec = recognizer ?: return
            val stm = stream ?: return
            ready = false
            try {
                stm.inputFinished()
                while (rec.isReady(stm)) rec.decode(stm)
                val text = rec.getResult(stm).text.trim()
                if (text.isNotEmpty()) {
                    segmentCount++
                    mutableResults.tryEmit(SttResult(text, true, segmentCount, engineType = SttEngineAdapter.EngineType.LOCAL_ZIPFORMER, latencyMs = 120))

                    Log.i("LocalSttEngine", "Final: #$segmentCount: $text")
                }
                // Reached only when decoding succeeds; if an exception is thrown, the catch only
                // logs it and finished is not signalled.
                mutableFinished.tryEmit(Unit)
            } catch (e: Throwable) {
                Log.e("LocalSttEngine", "finish() error: ${e.message}", e)
            }
        }
    }

    /**
     * Can be called in any state; afterwards ready is false and stream is null, so audio calls
     * return early until a new connect completes.
     */
    override fun disconnect() {
        // 只释放 stream，保留 recognizer（模型常驻内存）
        synchronized(lock) {
            try { stream?.release() } catch (_: Throwable) {}
            stream = null
            ready = false
            mutableState.value = SttEngineAdapter.ConnectionState.DISCONNECTED
        }
    }

    /**
     * Release errors are swallowed, so the fields are always cleared and state always ends at
     * DISCONNECTED.
     */
    override fun destroy() {
        synchronized(lock) {
            try { stream?.release() } catch (_: Throwable) {}
            try { recognizer?.release() } catch (_: Throwable) {}
            stream = null; recognizer = null; ready = false
            mutableState.value = SttEngineAdapter.ConnectionState.DISCONNECTED
        }
    }

    // 标点补全（含疑问词补问号，否则补句号）
    companion object {
        /**
         * Leaves text that already ends in an ASCII or full-width . ? ! unchanged. Otherwise it
         * appends a full-width question mark if any listed word occurs in the text, else a
         * full-width full stop; for example, 你好吗 becomes 你好吗？ and 好的 becomes 好的。
         */
        fun addPunctuation(text: String): String {
            if (text.isEmpty()) return text
            val last = text.last()
            if (last in "。？！.?!") return text

            // 含疑问词补问号
            val questionWords = listOf(
                "吗", "呢", "什么", "怎么", "为什么", "哪里", "哪儿", "哪", 
                "谁", "几", "多少", "是不是", "能不能", "可不可以", 
                "有没有", "知不知道", "要不要", "需不需要", "对不对", 
                "行不行", "好不好", "什么时候", "怎么样", "怎么办"
            )
            // This is a plain substring search, so a listed word anywhere in the sentence, not
            // only at its end, brings the question mark.
            for (qw in questionWords) {
                if (text.contains(qw)) return "$text？"
            }
            return "$text。"
        }

        /**
         * 拷贝后清理 tokens.txt 中可能残留的零宽字符，
         * 文件以 <blk 开头时视为干净，不做处理。
         */
        fun sanitizeTokensFile(file: File) {
            // A missing or empty file is left alone, and any read or write error is only logged,
            // so copyModelsFromAssets still completes.
            if (!file.exists()) return
            try {
                val bytes = file.readBytes()
                if (bytes.isEmpty()) return
                // A file whose first four bytes match the prefix named in the doc comment is
                // treated as clean without the rest being scanned.
                if (bytes.size >= 4 && bytes[0] == 60.toByte() && bytes[1] == 98.toByte() &&
                    bytes[2] == 108.toByte() && bytes[3] == 107.toByte()
                ) {
                    Log.d("LocalSttEngine", "tokens.txt is clean (${bytes.size} bytes), starts with <blk>")
                    return
                }
                // 文件被污染，清理
                val text = String(bytes, Charset.forName("UTF-8"))
                val clean = text
                    .replace("\u200B", "")  // ZWSP U+200B
                    .replace("\u200D", "")  // ZWJ  U+200D
                    .replace("\uFEFF", "")  // BOM  U+FEFF
                    .replace("\u200C", "")  // ZWNJ U+200C
                    .replace("\u2060", "")  // WJ   U+2060
                file.writeText(clean)
                // Each removed character takes 3 bytes in UTF-8, so the logged size shrinks by 3
                // for every character removed.
                Log.w("LocalSttEngine", "tokens.txt sanitized: ${bytes.size} -> ${file.length()} bytes (removed zero-width chars)")
            } catch (e: Exception) {
                Log.e("LocalSttEngine", "Failed to sanitize tokens.txt: ${e.message}")
            }
        }

        /**
         * 为 ASR 引擎生成热词文件。
         *
         * 每行一个热词（无分数）。
         * 覆盖客户可能提到的专业词汇：业务、医疗、法律、金融、教育等。
         */
        fun writeHotwordsFile(modelDir: String): String {
            // Each call deletes and rewrites the file, whatever it contained before.
            val file = File(modelDir, "hotwords.txt")

            // 删除旧热词文件后重新生成
            if (file.exists()) {
                file.delete()
                Log.i("LocalSttEngine", "Deleted old hotwords file for format upgrade (model change)")
            }

            // Written in list order, one word per line, and repeated entries are kept as they are.
            val words = listOf(
                // ──────── 医疗类 ────────
                "血红蛋白", "甘油三酯", "肝肾功能", "核磁共振", "阿司匹林",
                "降压药", "血常规", "血糖",
                "胆固醇", "心电图",
                "白细胞", "红细胞", "血小板",
                "血压", "糖尿病",
                "胰岛素", "青霉素",
                "头孢", "输液", "处方", "甲功三项", "尿常规",
                "B超", "CT", "胃镜",

                // ──────── 法律类 ────────
                "原告", "被告", "上诉", "管辖权", "违约金",
                "代理费", "诉讼", "仲裁", "调解", "执行",
                "合同纠纷", "侵权", "赔偿", "法定代表人",

                // ──────── 保险类 ────────
                "理赔", "保单", "免赔额", "保费", "投保人",
                "被保险人", "受益人", "意外险", "医疗险", "重疾险",

                // ──────── 教育类 ────────
                "学分", "课时", "教案", "课程", "期末考试",
                "期中考试", "绩点", "选修", "必修", "实习",

                // ──────── 心理学类 ────────
                "认知行为", "情绪管理", "心理疏导", "焦虑", "抑郁",
                "强迫症", "心理咨询", "放松训练",

                // ──────── 房贷 ────────
                "首付", "贷款", "过户", "产权", "契税",
                "公积金贷款", "商业贷款", "二手房", "新房", "毛坯房",
                
                // ──────── 金融产品类 ────────
                "理财", "基金", "股票", "债券", "定期存款",
                "活期存款", "收益率", "风险评估", "净值", "赎回",

                // ──────── 人力资源类 ────────
                "社保", "公积金", "劳动合同", "离职", "入职",
                "绩效考核", "考勤", "加班费", "经济补偿",

                // ──────── 社区服务类 ────────
                "社区", "低保", "残疾", "志愿者", "民政", "救助",
                "居家养老", "日间照料",

                // ──────── 疫情防控类 ────────
                "流调", "隔离", "密接", "次密接", "核酸", "疫苗接种",
                "传染病", "疑似病例", "确诊病例",

                // ──────── 商务与新闻类 ────────
                "客户", "订单", "合同", "回款", "售后服务",
                "满意度", "投诉", "退换货", "保修", "采访",
                "报道", "编辑", "新闻", "独家", "深度调查",
                "受访者",

                // ──────── 职场与生活类 ────────
                "清华大学", "北京大学", "北大光华", "管理咨询",
                "麦肯锡", "贝恩", "波士顿咨询", "风险投资机构",
                "产业投资", "年薪百万", "升职加薪", "职业发展",
                "工作强度", "一线城市", "杭州", "北京", "上海",
                "深圳", "广州",
                "房贷", "月供", "首付", "公积金",
                "商业贷款", "学区", "毛坯房", "精装房",
                "租房", "买房", "家庭开支", "生活成本",
                "存款", "理财",

                // ──────── 升学与日常用语类 ────────
                "自主招生", "高考", "保送",
                "推荐名额", "考试", "录取", "报名",
                "备考", "复习", "麻烦", "请问",
                "不好意思", "没关系", "身份证",
                "户口本", "结婚证", "营业执照",

                // ──────── 其他 ────────
                "软件", "升值", "买的", "一线城市",
            )

            try {
                // The trailing newline makes the last word a complete line like the others.
                file.writeText(words.joinToString("\n") + "\n")
                Log.i("LocalSttEngine", "Hotwords file generated: ${words.size} words -> ${file.absolutePath}")
            } catch (e: Exception) {
                Log.e("LocalSttEngine", "Failed to generate hotwords file: ${e.message}", e)
            }
            // The path is returned even if writing failed, and by then the old file has already
            // been deleted.
            return file.absolutePath
        }
    }
}
