/*
 * Holds the state for a three-tab photo coaching screen and runs its work on viewModelScope. The
 * album tab turns the selected photos into shooting advice, the gear tab keeps gear profiles in a
 * JSON store and sends camera frames to a multimodal AI for exposure analysis, and the review tab
 * grades photos locally from their pixels and EXIF. Each value sits in a private MutableStateFlow
 * that is exposed read-only, and each async path raises a busy flag before its work and lowers it
 * when the work ends. Gear edits write the store on the IO dispatcher under the repository lock,
 * then reload the list on the main thread. Lens capabilities are probed once at creation, and
 * choosing a subject picks a reference lens from them.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.camera.CameraCapability
import com.raltero.app.camera.CameraCapabilityProbe
import com.raltero.app.camera.`ExposureAdvisor$ShootSubject` as ShootSubject
import com.raltero.app.camera.GearProfile
import com.raltero.app.camera.GearRepository
import com.raltero.app.camera.SceneExposure
import com.raltero.app.camera.ScoredItem as SceneReading
import com.raltero.app.engine.UnifiedMultimodalAi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 摄影教练 ViewModel。
 *
 * 三个 Tab 共用一个 VM。
 */
class PhotoCoachViewModel(application: Application) : AndroidViewModel(application) {

    // ── Tab 1 · 手机相册 ──
    private val _selectedPhotos = MutableStateFlow<List<Uri>>(emptyList())
    /**
     * The photos picked in the album tab; an empty list makes updatePlan clear the advice, the AI
     * text and the notice.
     */
    val selectedPhotos: StateFlow<List<Uri>> = _selectedPhotos

    private val _advice = MutableStateFlow<PhotoAdvice?>(null)
    /**
     * Null while no photos are selected; each pass first sets the local plan, then replaces it
     * with the AI plan.
     */
    val advice: StateFlow<PhotoAdvice?> = _advice

    private val _planning = MutableStateFlow(false)
    /**
     * True from the start of a plan pass until its finally block, so it also drops when either
     * pass throws.
     */
    val planning: StateFlow<Boolean> = _planning

    private val _aiContent = MutableStateFlow("")
    /**
     * updatePlan resets this to empty and aiNotice to null when the selection is empty.
     */
    val aiContent: StateFlow<String> = _aiContent

    private val _aiNotice = MutableStateFlow<String?>(null)
    val aiNotice: StateFlow<String?> = _aiNotice

    private val _highContrast = MutableStateFlow(true)
    /**
     * Starts on; setHighContrast returns early on an unchanged value, so no rebuild runs.
     */
    val highContrast: StateFlow<Boolean> = _highContrast

    // ── Tab 2 · 单反 ──
    private val _gears = MutableStateFlow<List<GearProfile>>(emptyList())
    /**
     * Mirrors the repository list and its current id; loadGears refreshes both after each save,
     * delete or select.
     */
    val gears: StateFlow<List<GearProfile>> = _gears

    private val _currentGearId = MutableStateFlow<String?>(null)
    val currentGearId: StateFlow<String?> = _currentGearId

    private val _analysis = MutableStateFlow<SceneAnalysisState>(SceneAnalysisState.Idle)
    /**
     * runAnalysis moves this from Loading to Done or Failed, so AI failures arrive here and not in
     * analysisError.
     */
    val analysis: StateFlow<SceneAnalysisState> = _analysis

    private val _analyzing = MutableStateFlow(false)
    /**
     * analyzeCurrentFrame raises this before launching, so the busy state already shows while the
     * shutter callback is pending.
     */
    val analyzing: StateFlow<Boolean> = _analyzing

    private val _analysisError = MutableStateFlow<String?>(null)
    /**
     * Holds capture and decode errors from analyzeCurrentFrame; runAnalysis clears it at the start
     * of each analysis.
     */
    val analysisError: StateFlow<String?> = _analysisError

    private val _recognizing = MutableStateFlow(false)
    val recognizing: StateFlow<Boolean> = _recognizing

    // ── Tab 3 · 严审 ──
    private val _reviews = MutableStateFlow<List<Pair<String, PhotoReview>>>(emptyList())
    /**
     * Pairs of photo Uri string and review, in the order the Uris were given, with photos that
     * failed to decode left out.
     */
    val reviews: StateFlow<List<Pair<String, PhotoReview>>> = _reviews

    private val _currentReview = MutableStateFlow<PhotoReview?>(null)
    /**
     * reviewPhotos sets this and currentReviewUri to the first entry of a non-empty result.
     */
    val currentReview: StateFlow<PhotoReview?> = _currentReview

    private val _currentReviewUri = MutableStateFlow<String?>(null)
    val currentReviewUri: StateFlow<String?> = _currentReviewUri

    private val _reviewing = MutableStateFlow(false)
    val reviewing: StateFlow<Boolean> = _reviewing

    private val _reviewError = MutableStateFlow<String?>(null)
    val reviewError: StateFlow<String?> = _reviewError

    // 当前 Tab
    private val _tab = MutableStateFlow(Tab.PHONE)
    val tab: StateFlow<Tab> = _tab

    fun selectTab(tab: Tab) {
        _tab.value = tab
    }

    // ── 内部 ──
    private val gearRepository = GearRepository(application)
    /**
     * True when more photos are selected than AdviceEngine.LARGE_SCREEN_THRESHOLD; it is
     * recomputed on each selection.
     */
    private val screenHintPendingState = MutableStateFlow(false)

    // The phone's lenses (CameraCapabilityProbe) and the one picked in the lens list
    val capabilityState = MutableStateFlow(CameraCapability(emptyList<Any>(), false, false, "", null, 0, emptyList<Any>()))
    /**
     * Index into capabilityState's getActiveLenses(); selectSubject moves it only when the picked
     * lens is in that list.
     */
    val selectedLensIndex = MutableStateFlow(0)
    val subjectState = MutableStateFlow(ShootSubject.PORTRAIT)
    val lensHintState = MutableStateFlow<String?>(null)

    // Live view: exposure offset (ExposureSliderChange/ExposureReset), light reading, tilt (OrientationListener)
    val exposureOffsetState = MutableStateFlow(0)
    val lightReadingState = MutableStateFlow<SceneReading?>(null)
    @JvmField val rollAngle = MutableStateFlow(0f)
    @JvmField val rotationMatrix = FloatArray(9)
    @JvmField val orientationAngles = FloatArray(3)
    /**
     * With no sensor service, both this and rotationSensor are null, and unregisterSensor then
     * does nothing.
     */
    val sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    val rotationSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    val orientationListener = OrientationListener(this)

    fun unregisterSensor() {
        // Removes orientationListener from every sensor it is registered on.
        sensorManager?.unregisterListener(orientationListener)
    }

    /** 清除 (PhoneTab6): the plan's AI text is put away; the per-photo lines stay. */
    fun clearAiText() {
        // copy keeps perPhotoParams and the rest of the plan; when there is no advice, this stays
        // null.
        _advice.value = _advice.value?.copy(aiText = "")
    }

    /** The subject's reference lens (CameraCapabilityProbe.pickReferenceLens) is picked in the lens list, with its hint. */
    fun selectSubject(subject: ShootSubject) {
        subjectState.value = subject
        // The result is a pair: the chosen lens first and its hint text second.
        val picked = CameraCapabilityProbe.pickReferenceLens(capabilityState.value, subject)
        // indexOf gives -1 when the lens is not among the active lenses, and the current selection
        // is then left as it is.
        val index = capabilityState.value.getActiveLenses().indexOf(picked.first)
        if (index >= 0) selectedLensIndex.value = index
        // The hint is set even when the lens was not found in the list.
        lensHintState.value = picked.second as String?
    }

    init {
        // Two independent coroutines: the gear load runs on the main thread, and the camera probe
        // runs on IO, where a failure is only logged.
        viewModelScope.launch { loadGears() }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { CameraCapabilityProbe.probeCapabilities(getApplication()) }
                .onSuccess { capabilityState.value = it }
                .onFailure { Log.w("PhotoCoach", "camera probe failed", it) }
        }
    }

    private fun loadGears() {
        // Reads the repository on the calling thread; the IO paths below hop to Main before
        // calling this.
        _gears.value = gearRepository.list()
        _currentGearId.value = gearRepository.currentId()
    }

    // ════════════════════════════════════════════════════════════
    // Tab 1 入口
    // ════════════════════════════════════════════════════════════

    /** 选择照片后调用，触发建议重建。 */
    fun onPhotosSelected(uris: List<Uri>) {
        _selectedPhotos.value = uris
        screenHintPendingState.value = uris.size > AdviceEngine.LARGE_SCREEN_THRESHOLD
        // The selection is stored before rebuildPlan, so the delayed pass reads these Uris.
        rebuildPlan()
    }

    /** 切换高对比度开关时重新生成。 */
    fun setHighContrast(enable: Boolean) {
        if (enable == _highContrast.value) return
        _highContrast.value = enable
        rebuildPlan()
    }

    /** 延迟 260ms 后重建计划。 */
    fun rebuildPlan() {
        // Each call launches its own coroutine; updatePlan reads the selection and contrast flag
        // only after the 260 ms wait, so it sees the values current at that time.
        viewModelScope.launch {
            delay(260L)
            updatePlan()
        }
    }

    private fun updatePlan() {
        val list = _selectedPhotos.value
        if (list.isEmpty()) {
            _advice.value = null
            _aiContent.value = ""
            _aiNotice.value = null
            return
        }
        // Raised outside the inner launch, so the busy state is visible before the local pass
        // starts.
        _planning.value = true
        viewModelScope.launch {
            try {
                AiLog.d("[PhotoCoach] rebuildPlan photos=${list.size} highContrast=${_highContrast.value}")
                // Publishing the local plan first gives the UI advice while the AI pass is still
                // running.
                val localResult = AdviceEngine.buildPlan(list, _highContrast.value)
                _advice.value = localResult
                AiLog.d("[PhotoCoach] after local pass · advice.empty=${localResult.perPhotoParams.isEmpty()}")

                // The AI pass takes the local plan as its input and its result replaces it; if it
                // throws, the local plan stays in advice.
                val aiResult = AdviceEngine.buildPlanAi(
                    localResult = localResult,
                    photoCount = list.size,
                    highContrast = _highContrast.value,
                )
                _advice.value = aiResult
                AiLog.d("[PhotoCoach] after AI pass · advice.empty=${aiResult.perPhotoParams.isEmpty()}")
            } finally {
                _planning.value = false
            }
        }
    }

    // ════════════════════════════════════════════════════════════
    // Tab 2 入口 · GearSheet CRUD
    // ════════════════════════════════════════════════════════════

    fun saveGear(profile: GearProfile) {
        viewModelScope.launch(Dispatchers.IO) {
            synchronized(gearRepository.lock) {
                // A null root with no store file starts a fresh version-1 root with an empty
                // profile list; a null root while the file exists abandons the whole save, with no
                // current-id change and no reload.
                val root = gearRepository.readRoot() ?: if (gearRepository.storeFile().exists()) return@launch else JSONObject().apply {
                    put("version", 1)
                    put("profiles", JSONArray())
                }
                val profiles = root.optJSONArray("profiles") ?: JSONArray()
                // 同 id 的器材原位覆盖，否则追加到末尾
                val count = profiles.length()
                var replaced = false
                // Replaces the first profile with the same id in place, keeping its position; a
                // new id is appended.
                for (i in 0 until count) {
                    if (profiles.getJSONObject(i).optString("id") == profile.id) {
                        profiles.put(i, GearRepository.toJson(profile))
                        replaced = true
                        break
                    }
                }
                if (!replaced) {
                    profiles.put(GearRepository.toJson(profile))
                }
                root.put("version", 1)
                root.put("profiles", profiles)
                // A store whose currentId is blank takes the saved gear as current.
                if (root.optString("currentId").isBlank()) {
                    root.put("currentId", profile.id)
                }
                gearRepository.writeRoot(root)
            }
            // Runs outside the lock and after the write, so the saved profile becomes current even
            // when another was current before.
            gearRepository.setCurrentId(profile.id)
            // A child coroutine on Main, since loadGears updates UI state.
            launch(Dispatchers.Main) { loadGears() }
        }
    }

    fun deleteGear(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing root or profile array leaves the file untouched, but the list is still
            // reloaded below.
            synchronized(gearRepository.lock) {
                val root = gearRepository.readRoot()
                if (root != null) {
                    val profiles = root.optJSONArray("profiles")
                    if (profiles != null) {
                        // Copies every entry whose id differs, so all entries with the deleted id
                        // are removed, duplicates included.
                        val kept = JSONArray()
                        val count = profiles.length()
                        for (i in 0 until count) {
                            val item = profiles.getJSONObject(i)
                            if (item.optString("id") != id) {
                                kept.put(item)
                            }
                        }
                        root.put("profiles", kept)
                        // Deleting the current gear clears currentId rather than picking another.
                        if (root.optString("currentId") == id) {
                            root.put("currentId", "")
                        }
                        gearRepository.writeRoot(root)
                    }
                }
            }
            launch(Dispatchers.Main) { loadGears() }
        }
    }

    fun selectGear(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            gearRepository.setCurrentId(id)
            launch(Dispatchers.Main) { loadGears() }
        }
    }

    // ════════════════════════════════════════════════════════════
    // AI 调用封装
    // ════════════════════════════════════════════════════════════

    /**
     * 单反实时分析。
     */
    fun analyzeScene(base64Jpeg: String) {
        viewModelScope.launch {
            // Runs on viewModelScope's main dispatcher; runAnalysis suspends in the AI call.
            runAnalysis(base64Jpeg)
        }
    }

    private suspend fun runAnalysis(base64Jpeg: String) {
        _analyzing.value = true
        _analysisError.value = null
        _analysis.value = SceneAnalysisState.Loading
        // runCatching turns an exception from the call or from parsing into a Failed state, so
        // _analyzing is always cleared below.
        val result = runCatching {
            AiLog.d("[PhotoCoach] analyzeScene länge=${base64Jpeg.length}")
            val resp = UnifiedMultimodalAi.photoCoach(
                images = listOf(base64Jpeg),
                text = SCENE_ANALYSIS_PROMPT,
                prefixText = sceneSystemPrompt(),
                temperature = 0.1,
                maxTokens = 400,
            )
            // An unsuccessful response becomes Failed with its own error text, or with a fixed
            // message when it has none.
            if (!resp.success) {
                SceneAnalysisState.Failed(resp.error ?: "分析失败")
            } else {
                // extractJsonObject pulls the JSON object out of the reply text before
                // parseSceneExposure reads its fields.
                val raw = extractJsonObject(resp.content)
                val exp = parseSceneExposure(raw)
                // An UNKNOWN scene type together with an empty reason counts as a reply with
                // unusable fields, not as a result.
                if (exp.type == SceneType.UNKNOWN && exp.reason == "") {
                    SceneAnalysisState.Failed("AI 返回字段异常")
                } else {
                    AiLog.d("[PhotoCoach] analyzeScene type=${exp.type} " +
                        "iso=${exp.recommendedIso} aperture=${exp.recommendedAperture}")
                    SceneAnalysisState.Done(exp)
                }
            }
        }.getOrElse { e ->
            SceneAnalysisState.Failed(e.message ?: "AI 调用异常")
        }
        // The state is published before the busy flag drops.
        _analysis.value = result
        _analyzing.value = false
    }

    /**
     * 相机页拍一帧后，缩放编码并走场景分析。
     */
    fun analyzeCurrentFrame(imageCapture: ImageCapture) {
        _analyzing.value = true
        _analysisError.value = null
        viewModelScope.launch {
            try {
                // The same cache file is overwritten on each capture.
                val out = File(getApplication<Application>().cacheDir, "coach_frame.jpg")
                // Turns CameraX's callback into a suspension: a saved image resumes the coroutine,
                // and a capture error is thrown here and caught below.
                suspendCancellableCoroutine<Unit> { cont ->
                    val options = ImageCapture.OutputFileOptions.Builder(out).build()
                    imageCapture.takePicture(
                        options,
                        ContextCompat.getMainExecutor(getApplication<Application>()),
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                                cont.resume(Unit)
                            }

                            override fun onError(exception: ImageCaptureException) {
                                cont.resumeWithException(exception)
                            }
                        }
                    )
                }
                val frame = withContext(Dispatchers.IO) {
                    // inSampleSize 2 halves each side while decoding; a decode that throws gives
                    // null, which ends as the frame failure message.
                    val opts = BitmapFactory.Options().apply { inSampleSize = 2 }
                    val bmp = try { BitmapFactory.decodeFile(out.absolutePath, opts) } catch (e: Throwable) { null }
                    if (bmp != null) {
                        val w = bmp.width; val h = bmp.height
                        val maxDim = maxOf(w, h)
                        // Caps the longer side at 2048: 6000x4000 decodes to 3000x2000, scale is
                        // 2048/3000 ≈ 0.683, and the result is 2048x1365; a 4000x3000 shot decodes
                        // to 2000x1500 and is not scaled.
                        val scale = if (maxDim > 2048) 2048f / maxDim else 1f
                        val final = if (scale < 1f) {
                            val s = Bitmap.createScaledBitmap(bmp, (w * scale).toInt(), (h * scale).toInt(), true)
                            // createScaledBitmap can return the same bitmap, so the source is
                            // recycled only when a new one was made.
                            if (s != bmp) bmp.recycle()
                            s
                        } else bmp
                        if (final != null) {
                            // The bitmap is encoded before it is recycled.
                            val b = encodeBitmap(final)
                            final.recycle()
                            b
                        } else null
                    } else null
                }
                if (frame != null) {
                    // On success runAnalysis clears analysisError again and lowers the busy flag
                    // itself.
                    runAnalysis(frame)
                } else {
                    _analyzing.value = false
                    _analysisError.value = "取帧失败"
                }
            } catch (e: Exception) {
                // Catches capture errors thrown by the suspension as well as file and encode
                // errors, and lowers the busy flag.
                Log.e("PhotoCoachVM", "capture frame failed: ${e.message}", e)
                _analyzing.value = false
                _analysisError.value = e.message
            }
        }
    }

    internal fun encodeBitmap(bmp: android.graphics.Bitmap): String {
        val buf = java.io.ByteArrayOutputStream()
        bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, buf)
        // JPEG quality 80; NO_WRAP gives one line of Base64 with no line breaks, as the AI call
        // takes the image as a single string.
        return android.util.Base64.encodeToString(buf.toByteArray(), android.util.Base64.NO_WRAP)
    }

    fun recognizeGear(base64Jpeg: String, onResult: (GearRecognition?, String?) -> Unit) {
        // Raised before launching; it is lowered after onResult has run on every path.
        _recognizing.value = true
        viewModelScope.launch {
            // Exceptions from the AI call land in onFailure below; onResult runs on
            // viewModelScope's main dispatcher.
            val call = runCatching {
                UnifiedMultimodalAi.photoCoach(
                    images = listOf(base64Jpeg),
                    text = "识别这张照片中的相机/微单/单反器材。识别机身品牌、机身型号、镜头型号（含焦段光圈，如\"RF 24-70mm f/2.8\"）。如果照片里没有器材，回答：未识别到。只输出一行JSON：" +
                        "{\"brand\":\"\",\"model\":\"\",\"lens\":\"\",\"confidence\":0.0}",
                    prefixText = "你是相机器材识别专家。只输出合法 JSON，不要输出其他内容。confidence 是 0~1 的置信度；无法识别时 brand/model/lens 为空字符串，confidence 为 0。",
                    temperature = 0.1,
                    maxTokens = 200,
                )
            }
            call.onSuccess { raw ->
                if (raw.success) {
                    val parsed = parseGearRecognition(raw.content)
                    // A parse with confidence under 0.4 counts as not recognized: 0.35 gets the
                    // retake hint, and 0.4 is passed on.
                    if (parsed != null && parsed.confidence >= 0.4f) {
                        onResult(parsed, null)
                    } else {
                        onResult(null, "未识别到清晰的器材信息，请对准机身正面铭牌或镜头型号重拍")
                    }
                } else {
                    onResult(null, raw.error ?: "识别失败")
                }
            }
            call.onFailure { e ->
                Log.e("PhotoCoachVM", "gear recognize failed: ${e.message}", e)
                onResult(null, e.message ?: "识别失败")
            }
            _recognizing.value = false
        }
    }

    /** 从 AI 回复中截取第一个 `{` 到最后一个 `}` 之间的 JSON 并解析。 */
    private fun parseGearRecognition(text: String): GearRecognition? {
        // The return null inside runCatching leaves the whole function; malformed JSON throws and
        // getOrNull turns that into null.
        return runCatching {
            val start = text.indexOf('{')
            val end = text.lastIndexOf('}')
            if (start < 0 || end <= start) return null
            // For text with words around {"brand":"X"}, the substring runs from the first { to the
            // last } inclusive.
            val gear = JSONObject(text.substring(start, end + 1))
            GearRecognition(
                gear.optString("brand", ""),
                gear.optString("model", ""),
                gear.optString("lens", ""),
                gear.optDouble("confidence", 0.0).toFloat(),
            )
        }.getOrNull()
    }

    /**
     * 严审：逐张本地分析画质并读取 EXIF。
     */
    fun reviewPhotos(uris: List<Uri>, context: Context) {
        // Flags are set on the caller's thread; the work and the result handling run on IO and
        // Main below.
        _reviewing.value = true
        _reviewError.value = null
        viewModelScope.launch(Dispatchers.IO) {
            var failed = 0
            // Photos are handled one by one; those that fail to decode only bump failed and drop
            // out of the result.
            val reviewed = uris.mapNotNull { uri ->
                val bitmap = runCatching { decodeSampled(context, uri) }.getOrNull()
                if (bitmap == null) {
                    failed++
                    return@mapNotNull null
                }

                // 缩到 480 宽后统计亮度、色偏
                val targetWidth = 480
                // Any width is scaled to 480 with the aspect ratio kept: 1200x900 gives scale 0.4
                // and 480x360, and the height is at least 1.
                val scale = targetWidth.toFloat() / bitmap.width
                val targetHeight = (bitmap.height * scale).toInt().coerceAtLeast(1)
                val small = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                val count = small.width * small.height
                val pixels = IntArray(count)
                small.getPixels(pixels, 0, small.width, 0, 0, small.width, small.height)
                val luma = IntArray(count)
                var lumaSum = 0
                var darkCount = 0
                var brightCount = 0
                var redSum = 0L
                var blueSum = 0L
                for (i in 0 until count) {
                    val p = pixels[i]
                    val r = (p shr 16) and 0xff
                    val g = (p shr 8) and 0xff
                    val b = p and 0xff
                    // Integer luma with weights 299/587/114 per mille: r=200, g=100, b=50 gives
                    // 124200/1000 = 124.
                    val y = (r * 299 + g * 587 + b * 114) / 1000
                    luma[i] = y
                    lumaSum += y
                    redSum += r.toLong()
                    blueSum += b.toLong()
                    // Pixels at 250 or more count as clipped highlights, and those at 8 or less as
                    // crushed shadows.
                    if (y >= 250) brightCount++
                    if (y <= 8) darkCount++
                }
                val total = count.toFloat()
                val brightness = lumaSum / total
                // Red-blue balance as a percentage: redSum 1000 and blueSum 600 give 400/1600×100
                // = 25; coerceAtLeast avoids dividing by zero on an all-black image.
                val warmth = (redSum - blueSum).toFloat() / (redSum + blueSum).coerceAtLeast(1L) * 100f

                // 隔点取拉普拉斯响应，方差作为清晰度
                var lapCount = 0
                var lapSum = 0.0
                var lapSqSum = 0.0
                // Starting at 1 and stopping before the last row and column keeps all four
                // neighbours inside the image; step 2 samples every other pixel.
                for (y in 1 until small.height - 1 step 2) {
                    for (x in 1 until small.width - 1 step 2) {
                        val idx = small.width * y + x
                        // Four times the centre minus its left, right, upper and lower neighbours:
                        // a centre of 100 with neighbours 90, 110, 95 and 105 gives 0, and edges
                        // give large values.
                        val lap = (luma[idx] * 4 - luma[idx - 1] - luma[idx + 1] - luma[idx - small.width] -
                            luma[small.width + idx]).toDouble()
                        lapSum += lap
                        lapSqSum = lap * lap + lapSqSum
                        lapCount++
                    }
                }

                // 暗部相邻像素差的均值作为噪点估计
                var noiseCount = 0
                var noiseSum = 0.0
                // Every other row and column; x stops before the last column so idx + 1 stays in
                // the same row.
                for (y in 0 until small.height step 2) {
                    val row = small.width * y
                    for (x in 0 until small.width - 1 step 2) {
                        val idx = row + x
                        val v = luma[idx]
                        // Only pixels with luma under 80 are counted, so the estimate reflects
                        // noise in the dark areas.
                        if (v < 80) {
                            noiseSum += abs(v - luma[idx + 1]).toDouble()
                            noiseCount++
                        }
                    }
                }
                // An image with no dark samples gets noise 0 and never triggers the noise issue.
                val noise = if (noiseCount > 0) (noiseSum / noiseCount).toFloat() else 0f
                small.recycle()

                // Variance as mean of squares minus square of mean; an image too small for any
                // interior sample gets 0.
                val variance = if (lapCount > 0) {
                    val n = lapCount.toDouble()
                    val mean = lapSum / n
                    lapSqSum / n - mean * mean
                } else {
                    0.0
                }
                // The thresholds 40, 150 and 600 on the Laplacian variance match the blur issue
                // below, which also uses under 40.
                val sharpnessLabel = when {
                    variance < 40.0 -> "偏模糊（可能是手抖或对焦没锁住）"
                    variance < 150.0 -> "清晰度一般"
                    variance < 600.0 -> "清晰"
                    else -> "非常锐利"
                }

                val issues = ArrayList<String>()
                // Share of clipped pixels: 20000 of 480x360 = 172800 is about 0.116, above 0.08,
                // and is reported as 12%.
                val highlightRatio = brightCount / total
                if (highlightRatio > 0.08f) {
                    issues.add("高光溢出 " + (100 * highlightRatio).roundToInt() + "%，亮部细节已丢失")
                }
                val shadowRatio = darkCount / total
                if (shadowRatio > 0.25f) {
                    issues.add("暗部占比 " + (100 * shadowRatio).roundToInt() + "%，画面偏暗")
                }
                if (variance < 40.0) {
                    issues.add("清晰度偏低：拍摄时手要稳，点击主体锁定对焦")
                }
                if (brightness < 70f) {
                    issues.add("整体偏暗，可提曝光补偿或补光")
                }
                if (brightness > 200f) {
                    issues.add("整体偏亮，可降曝光补偿")
                }
                if (warmth > 5f) {
                    issues.add("色温偏暖（红偏 " + warmth.roundToInt() + "%），可校正白平衡")
                }
                if (warmth < -5f) {
                    issues.add("色温偏冷（蓝偏 " + (-warmth).roundToInt() + "%），可校正白平衡")
                }
                if (noise > 30f) {
                    issues.add("暗部噪点明显，可降 ISO 或补光")
                }
                // A photo passing all checks still gets one line, so issues is never empty.
                if (issues.isEmpty()) {
                    issues.add("未发现明显问题，曝光与清晰度都正常")
                }
                val sharpness = variance.toFloat()
                // The full-size bitmap is kept until here, when all statistics are done.
                bitmap.recycle()

                // 读取 EXIF 拍摄参数并换算实际曝光
                val (exifText, exposureSummary) = runCatching {
                    val resolver = context.contentResolver
                    // A stream that cannot be opened, or any EXIF error through getOrElse, leaves
                    // both EXIF text and summary empty.
                    val stream = resolver.openInputStream(uri) ?: return@runCatching "" to ""
                    val exif = stream.use { ExifInterface(it) }
                    // Tags are read as text and parsed; one that is missing or not a plain number
                    // becomes null and is left out of the line.
                    val fNumber = exif.getAttribute("FNumber")?.toDoubleOrNull()
                    val exposureTime = exif.getAttribute("ExposureTime")?.toDoubleOrNull()
                    val iso = exif.getAttribute("PhotographicSensitivity")?.toIntOrNull()
                    val focalLength = exif.getAttributeDouble("FocalLength", Double.NaN).takeIf { !it.isNaN() }
                    val model = exif.getAttribute("Model")
                    val text = StringBuilder()
                    if (model != null && !model.isBlank()) {
                        text.append(model)
                    }
                    if (focalLength != null) {
                        // Each part after the first is preceded by " · ", so a missing model does
                        // not leave a leading separator.
                        text.append(if (text.length > 0) " · " else "")
                        text.append(focalLength.roundToInt().toString() + "mm")
                    }
                    if (fNumber != null) {
                        text.append(if (text.length > 0) " · " else "")
                        val aperture = String.format("%.1f", fNumber)
                        text.append("f/$aperture")
                    }
                    if (exposureTime != null) {
                        text.append(if (text.length > 0) " · " else "")
                        text.append(
                            formatShutter(exposureTime.toFloat())
                        )
                    }
                    if (iso != null) {
                        text.append(if (text.length > 0) " · " else "")
                        text.append("ISO $iso")
                    }
                    // The EV needs all three values; with only some of them the summary says the
                    // parameters are incomplete, and with none it stays empty.
                    val summary = if (fNumber != null && exposureTime != null && iso != null) {
                        // ExposureTime is in seconds and is passed as nanoseconds: 1/125 s = 0.008
                        // s becomes 8,000,000.
                        val ev = SceneExposure.exposureValue((exposureTime * 1E9).toLong(), iso, fNumber.toFloat())
                        if (ev != null) {
                            val evText = String.format("%.1f", ev)
                            "实际曝光 EV " + evText + "（" + SceneExposure.lightLevelLabel(ev) + "）"
                        } else {
                            ""
                        }
                    } else if (text.length != 0) {
                        "未读到完整拍摄参数（可能是截图或第三方处理过）"
                    } else {
                        ""
                    }
                    text.toString() to summary
                }.getOrElse { "" to "" }

                val review = PhotoReview(
                    sharpness, sharpnessLabel, brightness, highlightRatio, shadowRatio,
                    issues, warmth, noise, exifText, exposureSummary,
                )
                review to uri
            }
            // Reorders each pair to Uri string first, the shape the reviews flow holds.
            val list = reviewed.map { (review, uri) -> uri.toString() to review }
            // State is published on Main; an all-failed run keeps the previous reviews and only
            // reports the failure count.
            launch(Dispatchers.Main) {
                if (list.isNotEmpty()) {
                    _reviews.value = list
                    val first = list.first()
                    _currentReview.value = first.second
                    _currentReviewUri.value = first.first
                }
                if (failed > 0) {
                    _reviewError.value = "${failed} 张照片读取失败（可能已删除或格式不支持）"
                }
                _reviewing.value = false
            }
        }
    }

    internal fun decodeSampled(context: Context, uri: Uri): Bitmap? {
        val resolver: ContentResolver = context.contentResolver
        val opts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // The first pass decodes only the bounds; it consumes the stream, so the second decode
        // opens a new one.
        resolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, opts)
        }
        var sampleSize = 1
        // The factor is the integer ratio of the longer side to Aesthetics.DEFAULT_MAX. BitmapFactory rounds
        // inSampleSize down to a power of two.
        if (opts.outWidth > Aesthetics.DEFAULT_MAX || opts.outHeight > Aesthetics.DEFAULT_MAX) {
            // Integer division of the longer side by Aesthetics.DEFAULT_MAX: a side 3.5 times the
            // limit gives 3.
            sampleSize = (maxOf(opts.outWidth, opts.outHeight) / Aesthetics.DEFAULT_MAX).coerceAtLeast(1)
        }
        val bounds = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        }
        return resolver.openInputStream(uri).use {
            BitmapFactory.decodeStream(it, null, bounds)
        }
    }

    /**
     * One value per tab, in the order of the three sections above; PHONE is the starting tab.
     */
    enum class Tab { PHONE, DSLR, REVIEW }
}
