/*
 * Keeps admin-set configuration as an in-memory two-level map (category, then key), loaded from a
 * JSON file in the app's files directory and replaced wholesale by a backend sync. initialize must
 * run first: it keeps the application context and loads the file once. syncFromCloud and the put
 * methods then rewrite the whole file from the map. Typed getters convert loosely typed values,
 * since numbers parsed by Gson arrive as Double, and return the given default when a value is
 * missing or cannot be converted. Named settings, available-engine token lists and priority lists
 * are built on top of this map.
 */
package com.raltero.app.admin

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type

/**
 * AdminConfigManager — 统一缓存 + 读取管理员动态配置。
 *
 * 参数从本地缓存读取；缓存中没有的参数返回内置默认值。
 */
@SuppressLint("StaticFieldLeak") // ApplicationContext only
object AdminConfigManager {

    private const val TAG = "AdminConfigManager"
    /**
     * Name of the JSON file under filesDir. loadFromCache reads it, and saveToCache overwrites it
     * with the entire map on each save.
     */
    private const val CACHE_FILE = "admin_config.json"

    /**
     * One Gson instance serves the sync round trip, the file load and every save.
     */
    private val gson = Gson()
    /**
     * Gson needs the full generic type to read a JSON object as Map<String, Any>. The anonymous
     * TypeToken subclass keeps that type past erasure.
     */
    private val mapStringAnyType: Type = object : TypeToken<Map<String, Any>>() {}.type
    /**
     * Null until initialize runs. putCategory and putCustomEngineConfig save to disk only when it
     * is set, so their writes before initialize stay in memory until some later save writes the
     * whole map.
     */
    private var appContext: Context? = null
    /**
     * Makes initialize run once, so a second call neither reloads the file nor swaps appContext.
     */
    private var initialized = false

    // ── Internal cache: key = category, value = Map<key, JSON-value> ──
    private val cache = mutableMapOf<String, Map<String, Any?>>()

    // ═══════════════════════════════════════════════════════════════
    //  Init — load cache from disk; server sync is done in a separate coroutine
    // ═══════════════════════════════════════════════════════════════

    /**
     * Initialize from local disk cache. Only the first call has an effect.
     * Cloud sync is handled separately via [syncFromCloud] in a coroutine.
     */
    fun initialize(context: Context) {
        // A repeat call stops here, so a map already refreshed by syncFromCloud is not overwritten
        // by the older file.
        if (initialized) return
        // Keeping the application context, not the caller's, avoids holding an Activity for the
        // life of this object. filesDir is the same for both, so loading with the caller's context
        // reads the same file.
        appContext = context.applicationContext
        loadFromCache(context)
        initialized = true
        // The logged count is 0 when the file is missing or failed to load.
        Log.i(TAG, "AdminConfigManager initialized, ${cache.size} categories loaded")
    }

    /**
     * Sync all configs from backend server into memory cache + disk.
     */
    suspend fun syncFromCloud(backend: com.raltero.app.engine.backend.BackendMarker, context: Context) {
        try {
            // getAdminAllConfigs is reached through a cast. A backend of another type throws
            // ClassCastException, which the catch at the end logs, and the map and file are left
            // as they were.
            val result = (backend as com.raltero.app.engine.backend.CtyunBackendAdapter).getAdminAllConfigs()
            // The success value is turned back into JSON and re-read, so every value becomes a
            // plain Gson type: objects become maps, arrays become lists, and numbers become Double
            // (a server 20 arrives as 20.0).
            result.onSuccess { map ->
                // Gson can parse Map<String, Any> from JSON structure
                val parsed = gson.fromJson<Map<String, Any?>>(gson.toJson(map), mapStringAnyType)
                // A null parse result skips both the clear and the save, keeping the previous
                // configuration.
                if (parsed != null) {
                    // Because of the clear, any category absent from this response is gone from
                    // memory, including ones added locally through putCategory or
                    // putCustomEngineConfig. After the save below it is also gone from disk.
                    synchronized(cache) {
                        cache.clear()
                        // Known category names for smart prefix splitting
                        val knownCategories = ConfigDefaults.configGroups.map { it.id }.toSet() +
                                listOf("baidu_ocr_api")
                        // Entries are handled in response order. A category object that comes
                        // after flat keys already split into the same category therefore replaces
                        // them.
                        parsed.forEach { (k, v) ->
                            when {
                                v is Map<*, *> -> {
                                    // mapValues builds a new mutable map, which lets later flat
                                    // keys of the same category be added to it below.
                                    @Suppress("UNCHECKED_CAST")
                                    cache[k] = (v as Map<String, Any?>).mapValues { it.value as Any }
                                }
                                else -> {
                                    // Smart prefix splitting for flat keys
                                    val knownCat = if ("_" in k) {
                                        // Takes the longest known category that is a prefix
                                        // followed by an underscore. If the known ids held both
                                        // "ai" and "ai_text", the key "ai_text_apiKey" would match
                                        // both and "ai_text" would win.
                                        knownCategories
                                            .filter { k.startsWith("${it}_") }
                                            .maxByOrNull { it.length }
                                    } else null
                                    // A key without an underscore, or with no matching category,
                                    // skips splitting and goes to the else branch.
                                    if (knownCat != null) {
                                        // Drops the category and its joining underscore. For
                                        // "ai_text" (7 characters) the child key starts at index
                                        // 8, giving "apiKey".
                                        val childKey = k.substring(knownCat.length + 1)
                                        // Creates the category the first time one of its flat keys
                                        // appears. LinkedHashMap keeps the keys in response order.
                                        if (cache[knownCat] == null) cache[knownCat] = LinkedHashMap()
                                        @Suppress("UNCHECKED_CAST")
                                        val catMap = cache[knownCat] as? MutableMap<String, Any?> ?: LinkedHashMap()
                                        // The value is stored as parsed, so a number is a Double
                                        // here too.
                                        catMap[childKey] = v
                                    } else {
                                        // Other flat values become one-entry categories: an array
                                        // goes under "list" and anything else under "value". For
                                        // example, "asr_fillers": ["嗯"] with no matching category
                                        // becomes cache["asr_fillers"]["list"], the slot the list
                                        // getters read.
                                        cache[k] = mapOf((if (v is List<*>) "list" else "value") to v)
                                    }
                                }
                            }
                        }
                    }
                    // Saved after the lock is released and with the caller's context, so a sync is
                    // persisted even before initialize. The file then holds exactly the rebuilt
                    // map.
                    saveToCache(context)
                    // The logged count includes categories created by prefix splitting and by
                    // wrapping flat values.
                    Log.i(TAG, "Synced ${cache.size} config categories from cloud")
                }
            }.onFailure { e ->
                Log.w(TAG, "Cloud sync failed: ${e.message}")
            }
        } catch (e: Exception) {
            // Any exception from the cast, the parse or the rebuild is logged and not rethrown, so
            // callers never see a sync failure.
            Log.w(TAG, "Cloud sync error: ${e.message}")
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  Generic accessors
    // ═══════════════════════════════════════════════════════════════

    fun getInt(category: String, key: String, default: Int): Int {
        // Numbers are truncated toward zero (a cached 12.9 gives 12), and strings must be whole
        // integers ("12" gives 12, "12.5" gives the default). Booleans, lists, maps and missing
        // keys give the default.
        return when (val v = getRaw(category, key)) {
            is Number -> v.toInt()
            is String -> v.toIntOrNull() ?: default
            else -> default
        }
    }

    /**
     * Any Number is converted (a cached 20.0 gives 20f). A string such as "0.75" is parsed, and an
     * unparsable one gives the default.
     */
    fun getFloat(category: String, key: String, default: Float): Float {
        return when (val v = getRaw(category, key)) {
            is Number -> v.toFloat()
            is String -> v.toFloatOrNull() ?: default
            else -> default
        }
    }

    /**
     * Accepts booleans and numbers (0.5 truncates to 0, so false; 2 is true). It also accepts the
     * strings "true", "1", "false" and "0", ignoring case. Any other string, such as "yes", gives
     * the default.
     */
    fun getBool(category: String, key: String, default: Boolean): Boolean {
        return when (val v = getRaw(category, key)) {
            is Boolean -> v
            is Number -> v.toInt() != 0
            is String -> when (v.lowercase()) { "true", "1" -> true; "false", "0" -> false; else -> default }
            else -> default
        }
    }

    /**
     * Any non-null value is stringified, so a cached number reads as "64.0" and a list or map as
     * its toString form. Only a missing or null value gives the default.
     */
    fun getString(category: String, key: String, default: String): String {
        return getRaw(category, key)?.toString() ?: default
    }

    fun getStringList(category: String, key: String, default: List<String>): List<String> {
        // Here the lock covers both the category and the key lookup. A null value counts as
        // missing and returns the default.
        val v = synchronized(cache) { cache[category]?.get(key) } ?: return default
        return when (v) {
            is List<*> -> v.filterIsInstance<String>()
            else -> default
        }
    }

    /**
     * Non-string keys and null values are dropped, and every other value is stringified, so {"a":
     * 1} read from JSON gives {"a": "1.0"}. A missing key or a non-map value gives the default.
     */
    @Suppress("UNCHECKED_CAST")
    fun getStringMap(category: String, key: String, default: Map<String, String>): Map<String, String> {
        val v = synchronized(cache) { cache[category]?.get(key) } ?: return default
        return when (v) {
            is Map<*, *> -> v.entries.filter { it.key is String && it.value != null }
                .associate { it.key as String to it.value.toString() }
            else -> default
        }
    }

    /** Raw value access for a whole category (null values are skipped) */
    @Suppress("UNCHECKED_CAST")
    fun getRawCategory(category: String): Map<String, Any> {
        // Returns a new map without null values, or an empty map when the category is missing.
        return synchronized(cache) { cache[category] }?.filterValues { it != null }
            ?.mapValues { it.value as Any } ?: emptyMap()
    }

    /**
     * The lock covers only finding the category map. The key lookup runs on that map after the
     * lock is released.
     */
    private fun getRaw(category: String, key: String): Any? {
        return synchronized(cache) { cache[category] }?.get(key)
    }

    /** Put a category into cache (for dynamic add/remove operations) */
    fun putCategory(category: String, data: Map<String, Any?>) {
        // Replaces the whole category with data as given. Unlike the sync and the file load, no
        // "list"/"value" wrapping or number conversion is applied.
        synchronized(cache) { cache[category] = data }
        // Persisted only after initialize has set appContext. Otherwise the category lives in
        // memory until the next save.
        appContext?.let { saveToCache(it) }
        Log.d(TAG, "putCategory: $category, ${data.size} fields (persisted)")
    }

    /** Get the number of categories in cache */
    val categoryCount: Int get() = synchronized(cache) { cache.size }

    // ── disk persistence ──

    private fun loadFromCache(context: Context) {
        // A missing file returns early, and any read or parse exception is only logged. On a fresh
        // install every getter therefore serves its default.
        try {
            val f = File(context.filesDir, CACHE_FILE)
            if (!f.exists()) return
            val json = f.readText()
            // Gson reads JSON numbers into Object slots as Double. Values saved as integers come
            // back as 20.0 and go through the getters' Number branches.
            val parsed: Map<String, Any?>? = gson.fromJson(json, mapStringAnyType)
            if (parsed != null) {
                // Replaces the whole map. This is reached only from initialize, which runs once.
                synchronized(cache) {
                    cache.clear()
                    parsed.forEach { (k, v) ->
                        if (v is Map<*, *>) {
                            @Suppress("UNCHECKED_CAST")
                            cache[k] = (v as Map<String, Any?>).mapValues { it.value as Any }
                        } else {
                            // The file is written from this map, whose top-level values are all
                            // maps, so this wrapping matters only for a file of another shape.
                            // Unlike the sync, there is no prefix splitting.
                            cache[k] = mapOf((if (v is List<*>) "list" else "value") to v)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load cache: ${e.message}")
        }
    }

    private fun saveToCache(context: Context) {
        try {
            // The map is turned into JSON under the lock, so a concurrent sync or put cannot
            // change it mid-serialization. The file write happens after the lock is released.
            val json = synchronized(cache) { gson.toJson(cache) }
            val f = File(context.filesDir, CACHE_FILE)
            // writeText replaces the file's content with the full snapshot.
            f.writeText(json)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to save cache: ${e.message}")
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  Asr Common
    // ═══════════════════════════════════════════════════════════════

    val maxHistorySize: Int get() = getInt("asr_common", "maxHistorySize", 200)
    /**
     * Read as Float, so a string "3" or a number 3 both give 3.0f.
     */
    val speakerAccumulateSeconds: Float get() = getFloat("asr_common", "speakerAccumulateSeconds", 3.0f)
    val ahcClusterThreshold: Float get() = getFloat("asr_common", "ahcClusterThreshold", 0.5f)
    /**
     * Read from the "login_security" category and raised to at least 1, so a stored 0 or a
     * negative count gives 1.
     */
    val maxDeviceCount: Int get() = getInt("login_security", "maxDeviceCount", 3).coerceAtLeast(1)
    val allowFingerprintLogin: Boolean get() = getBool("login_security", "allowFingerprintLogin", false)
    /**
     * Also clamped to at least 1 day: a stored 0 reads as 1.
     */
    val freeLoginDays: Int get() = getInt("login_security", "freeLoginDays", 7).coerceAtLeast(1)
    val fillerCleanMaxIterations: Int get() = getInt("asr_common", "fillerCleanMaxIterations", 8)
    val maxCommasPerSentence: Int get() = getInt("asr_common", "maxCommasPerSentence", 3)

    // ═══════════════════════════════════════════════════════════════
    //  Asr Local (VAD + Speaker)
    // ═══════════════════════════════════════════════════════════════

    val voiceprintSimilarityThreshold: Float get() = getFloat("asr_local", "voiceprintSimilarityThreshold", 0.55f)
    val voiceprintMergeSimThreshold: Float get() = getFloat("asr_local", "voiceprintMergeSimThreshold", 0.55f)
    /**
     * Stored and read as an Int, then widened to Long for millisecond arithmetic.
     */
    val voiceprintLookbackMs: Long get() = getInt("asr_local", "voiceprintLookbackMs", 12000).toLong()
    val voiceprintMinEmbeddingsBeforeNewSpeaker: Int get() = getInt("asr_local", "voiceprintMinEmbeddingsBeforeNewSpeaker", 3)
    val voiceprintCandidateConfirmThreshold: Float get() = getFloat("asr_local", "voiceprintCandidateConfirmThreshold", 0.55f)
    val voiceprintIsolatedMaxEmb: Int get() = getInt("asr_local", "voiceprintIsolatedMaxEmb", 2)
    val voiceprintMaxSpeakerDiffScore: Float get() = getFloat("asr_local", "voiceprintMaxSpeakerDiffScore", 0.4f)
    val voiceprintWeakThreshold: Int get() = getInt("asr_local", "voiceprintWeakThreshold", 3)
    /**
     * Same key name as ahcClusterThreshold but in the "asr_import" category, so the two thresholds
     * are set independently.
     */
    val importAhcClusterThreshold: Float get() = getFloat("asr_import", "ahcClusterThreshold", 0.5f)
    val importAhcMinClusterSize: Int get() = getInt("asr_import", "ahcMinClusterSize", 2)

    // ═══════════════════════════════════════════════════════════════
    //  Baidu OCR API
    // ═══════════════════════════════════════════════════════════════

    val baiduOcrApiKey: String get() = getString("baidu_ocr_api", "baiduOcrApiKey", "")
    val baiduOcrSecretKey: String get() = getString("baidu_ocr_api", "baiduOcrSecretKey", "")

    /**
     * Both keys must be non-empty; either one unset makes this false.
     */
    val isBaiduOcrReady: Boolean
        get() = baiduOcrApiKey.isNotEmpty() && baiduOcrSecretKey.isNotEmpty()

    // ═══════════════════════════════════════════════════════════════
    //  Xingchen Audio API
    // ═══════════════════════════════════════════════════════════════

    val xingchenAsrAppId: String get() = getString("xingchen_api", "xingchenAsrAppId", "")
    val xingchenAsrAppKey: String get() = getString("xingchen_api", "xingchenAsrAppKey", "")
    val xingchenAsrEnabled: Boolean get() = getBool("xingchen_api", "xingchenAsrEnabled", false)
    /**
     * An empty TTS app id falls back to the ASR app id, and the key below falls back the same way.
     * Setting only the ASR pair therefore makes the TTS pair configured too.
     */
    val xingchenTtsAppId: String get() {
        val v = getString("xingchen_api", "xingchenTtsAppId", "")
        return v.ifEmpty { xingchenAsrAppId }
    }
    val xingchenTtsAppKey: String get() {
        val v = getString("xingchen_api", "xingchenTtsAppKey", "")
        return v.ifEmpty { xingchenAsrAppKey }
    }
    val xingchenTtsEnabled: Boolean get() = getBool("xingchen_api", "xingchenTtsEnabled", false)
    val xingchenDefaultVoice: String get() = getString("xingchen_api", "xingchenDefaultVoice", "cixingnan")
    /**
     * The file-transcription id and key fall back to the ASR ones in the same way when empty.
     */
    val xingchenFileTransAppId: String get() {
        val v = getString("xingchen_api", "xingchenFileTransAppId", "")
        return v.ifEmpty { xingchenAsrAppId }
    }
    val xingchenFileTransAppKey: String get() {
        val v = getString("xingchen_api", "xingchenFileTransAppKey", "")
        return v.ifEmpty { xingchenAsrAppKey }
    }
    val xingchenFileTransEnabled: Boolean get() = getBool("xingchen_api", "xingchenFileTransEnabled", false)
    /**
     * Defaults to enabled, yet isXingchenOcrReady also needs the ASR id and key.
     */
    val xingchenOcrEnabled: Boolean get() = getBool("xingchen_api", "xingchenOcrEnabled", true)

    val isXingchenAsrConfigured: Boolean
        get() = xingchenAsrAppId.isNotEmpty() && xingchenAsrAppKey.isNotEmpty()
    /**
     * Uses the fallback-aware getters, so a configured ASR pair alone makes this true.
     */
    val isXingchenTtsConfigured: Boolean
        get() = xingchenTtsAppId.isNotEmpty() && xingchenTtsAppKey.isNotEmpty()
    val isXingchenFileTransConfigured: Boolean
        get() = xingchenFileTransAppId.isNotEmpty() && xingchenFileTransAppKey.isNotEmpty()
    val isXingchenOcrReady: Boolean
        get() = xingchenOcrEnabled && isXingchenAsrConfigured

    // ═══════════════════════════════════════════════════════════════
    //  CTYun AI Text
    // ═══════════════════════════════════════════════════════════════

    val isCtyunAiConfigured: Boolean
        get() = getString("ai_text", "apiKey", "").isNotEmpty()
    val isTencentAiConfigured: Boolean
        get() = getString("ai_text", "tencentApiKey", "").isNotEmpty()

    /** Available AI model tokens based on which keys are configured */
    val availableAiTokens: List<String>
        get() {
            // Built-in tokens come first, in fixed order. With no keys and no custom engines the
            // list is empty.
            val tokens = mutableListOf<String>()
            if (isCtyunAiConfigured) tokens.add("ctyun")
            if (isTencentAiConfigured) tokens.add("tencent")
            // Custom "ai" engine names follow, sorted by name. A custom engine named like a
            // built-in token makes that token appear twice.
            tokens.addAll(getCustomEngineNames("ai"))
            return tokens
        }

    val ttsTextMaxLength: Int get() = getInt("system", "ttsTextMaxLength", 500)

    // ═══════════════════════════════════════════════════════════════
    //  CTYun AI Vision
    // ═══════════════════════════════════════════════════════════════

    val isVolcesVisionConfigured: Boolean
        get() = getString("ai_vision", "volcesVisionApiKey", "").isNotEmpty()
    /**
     * Unconditionally true, so availableVisionTokens always starts with "ctyun" and visionPriority
     * never falls back to its default.
     */
    val isCtyunVisionConfigured: Boolean
        get() = true // always available
    val isAliyunVisionConfigured: Boolean
        get() = getString("ai_vision", "aliyunVisionApiKey", "").isNotEmpty()

    /** Complete list of available vision model tokens based on configured keys */
    val availableVisionTokens: List<String>
        get() {
            val tokens = mutableListOf<String>()
            if (isCtyunVisionConfigured) tokens.add("ctyun")
            if (isAliyunVisionConfigured) tokens.add("aliyun")
            if (isVolcesVisionConfigured) tokens.add("volces")
            // Same layout as the AI list: built-in tokens in fixed order, then sorted custom
            // "vision" names.
            tokens.addAll(getCustomEngineNames("vision"))
            return tokens
        }

    // ═══════════════════════════════════════════════════════════════
    //  AI Params
    // ═══════════════════════════════════════════════════════════════

    val suggestionTemperature: Float get() = getFloat("ai_params", "suggestionTemperature", 0.5f)
    /**
     * Read as a Float and then truncated. A string such as "120.5", which getInt would reject,
     * still gives 120.
     */
    val suggestionMaxTokens: Int get() = getFloat("ai_params", "suggestionMaxTokens", 120f).toInt()
    val extractInfoTemperature: Float get() = getFloat("ai_params", "extractInfoTemperature", 0.1f)
    val classifyTemperature: Float get() = getFloat("ai_params", "classifyTemperature", 0.2f)
    val openingTemperature: Float get() = getFloat("ai_params", "openingTemperature", 0.8f)
    val parseDialogTemperature: Float get() = getFloat("ai_params", "parseDialogTemperature", 0.3f)
    val orgAnalysisTemperature: Float get() = getFloat("ai_params", "orgAnalysisTemperature", 0.7f)
    val researchTemperature: Float get() = getFloat("ai_params", "researchTemperature", 0.7f)
    val reportTemperature: Float get() = getFloat("ai_params", "reportTemperature", 0.4f)
    val correctStatementTemperature: Float get() = getFloat("ai_params", "correctStatementTemperature", 0.5f)
    val realtimeReviewTemperature: Float get() = getFloat("ai_params", "realtimeReviewTemperature", 0.6f)
    val visitReviewTemperature: Float get() = getFloat("ai_params", "visitReviewTemperature", 0.6f)
    val correctionTemperature: Float get() = getFloat("ai_params", "correctionTemperature", 0.2f)
    val reportMaxTokens: Int get() = getInt("ai_params", "reportMaxTokens", 2500)
    val followUpReviewMaxTokens: Int get() = getInt("ai_params", "followUpReviewMaxTokens", 2500)
    val reviewMaxTokens: Int get() = getInt("ai_params", "reviewMaxTokens", 100)
    val correctStatementMaxTokens: Int get() = getInt("ai_params", "correctStatementMaxTokens", 120)
    val communicationSummaryMaxTokens: Int get() = getInt("ai_params", "communicationSummaryMaxTokens", 800)
    val helpGuideTemperature: Float get() = getFloat("ai_params", "helpGuideTemperature", 0.6f)
    val rolePlayMaxTokens: Int get() = getInt("ai_params", "rolePlayMaxTokens", 200)
    val sceneDetectTemperature: Float get() = getFloat("ai_params", "sceneDetectTemperature", 0.3f)
    val kbQueryMaxLen: Int get() = getInt("ai_params", "kbQueryMaxLen", 400)
    val kbPersonalTopK: Int get() = getInt("ai_params", "kbPersonalTopK", 3)
    val kbOrgTopK: Int get() = getInt("ai_params", "kbOrgTopK", 5)
    val kbInjectEnabled: Boolean get() = getBool("ai_params", "kbInjectEnabled", true)
    val kbSummaryBriefDefault: Boolean get() = getBool("ai_params", "kbSummaryBriefDefault", true)
    val portraitOptimizeTemperature: Float get() = getFloat("ai_params", "portraitOptimizeTemperature", 0.5f)
    val topK: Int get() = getInt("ai_params", "topK", 5)
    val aiContextWindowSize: Int get() = getInt("ai_params", "aiContextWindowSize", 16)

    val knowledgeBaseUploadTimeout: Int get() = getInt("system", "knowledgeBaseUploadTimeout", 120)

    // ═══════════════════════════════════════════════════════════════
    //  AI Behavior
    // ═══════════════════════════════════════════════════════════════

    val strongHitThreshold: Int get() = getInt("ai_behavior", "strongHitThreshold", 2)
    /**
     * Stored as an Int of milliseconds and widened to Long, like the other Ms settings read
     * through getInt.
     */
    val shortTextFlushDelayMs: Long get() = getInt("ai_behavior", "shortTextFlushDelayMs", 1500).toLong()
    val shortTextMinMergeLen: Int get() = getInt("ai_behavior", "shortTextMinMergeLen", 15)
    val contextDetectMinLen: Int get() = getInt("ai_behavior", "contextDetectMinLen", 30)
    val liveCorrectionEnabled: Boolean get() = getBool("ai_behavior", "liveCorrectionEnabled", false)
    val liveCorrectionBatchSize: Int get() = getInt("ai_behavior", "liveCorrectionBatchSize", 3)
    val practiceCoachIntervalRounds: Int get() = getInt("ai_behavior", "practiceCoachIntervalRounds", 10)
    val customerServiceContextLen: Int get() = getInt("ai_behavior", "customerServiceContextLen", 22)
    val analysisVisitsLimit: Int get() = getInt("ai_behavior", "analysisVisitsLimit", 20)
    val aiSuggestionIntervalMs: Long get() = getInt("ai_behavior", "aiSuggestionIntervalMs", 180_000).toLong()
    val reviewMinIntervalMs: Long get() = getInt("ai_behavior", "reviewMinIntervalMs", 60_000).toLong()
    val reviewTurnInterval: Int get() = getInt("ai_behavior", "reviewTurnInterval", 6)
    val summarySessionsPerGroup: Int get() = getInt("ai_behavior", "summarySessionsPerGroup", 5)

    /** Scene detection intervals in ms; entries that are not numbers are skipped */
    val sceneDetectIntervalsMs: List<Long>
        get() = getStringList("ai_behavior", "sceneDetectIntervalsMs",
            listOf("30000","60000","300000","900000","3000000")).mapNotNull { it.toLongOrNull() }

    // ═══════════════════════════════════════════════════════════════
    //  System
    // ═══════════════════════════════════════════════════════════════

    val aiApiConnectTimeout: Int get() = getInt("system", "aiApiConnectTimeout", 15)
    val aiApiReadTimeout: Int get() = getInt("system", "aiApiReadTimeout", 60)
    val backendConnectTimeout: Int get() = getInt("system", "backendConnectTimeout", 15)
    val backendReadTimeout: Int get() = getInt("system", "backendReadTimeout", 30)
    val todoPageSize: Int get() = getInt("system", "todoPageSize", 10)
    val locationCacheMs: Long get() = getInt("system", "locationCacheMs", 60_000).toLong()
    /** How long a location request waits before it takes the last known fix (no admin default: 5 s). */
    val locationFallbackMs: Long get() = getInt("system", "locationFallbackMs", 5_000).toLong()
    val locationGpsTimeout: Long get() = getInt("system", "locationGpsTimeout", 15_000).toLong()

    /**
     * Read from "asr_common" although it sits among the system settings.
     */
    val candidateTimeoutMs: Long get() = getInt("asr_common", "candidateTimeoutMs", 15_000).toLong()

    /**
     * Parse a comma-separated priority string. Tokens from fixedPool are kept only when
     * they are available; all other tokens are kept. Available tokens missing from the
     * saved list are put in front. Falls back to the default string when the result is empty.
     */
    private fun parsePriorityDynamic(
        category: String, key: String,
        fixedPool: Set<String>, available: List<String>,
        default: String
    ): List<String> {
        // Worked example: saved "local,tencent,myasr" with available [xingchen, local, zipformer2,
        // myasr]. "tencent" is in the fixed pool but unavailable, so it is dropped; "myasr" is not
        // fixed, so it is kept even if later unavailable. Result: [xingchen, zipformer2, local,
        // myasr]. Saved tokens are lowercased, then take the spelling of an available token that
        // matches regardless of case.
        val saved = getString(category, key, default)
            .split(",").map { it.trim().lowercase() }.filter { it.isNotEmpty() }
            .map { t -> available.firstOrNull { it.lowercase() == t } ?: t }
        // Drops fixed-pool tokens that are not currently available. Tokens outside the fixed pool,
        // such as custom engine names, are always kept, and duplicates in the saved string stay
        // duplicated.
        val filtered = saved.filter { token ->
            if (token in fixedPool) token in available else true
        }
        // Available tokens absent from the saved list go first, in available order, followed by
        // the saved tokens in saved order.
        val result = (available.filter { it !in filtered } + filtered)
        // Reached only when nothing is available and nothing survived filtering. The default is
        // then returned as written, neither lowercased nor checked against availability.
        if (result.isEmpty()) return default.split(",").map { it.trim() }
        return result
    }

    /**
     * Tokens that count only when currently available; other saved tokens pass the filter
     * regardless.
     */
    private val ASR_PRIORITY_FIXED = setOf("xingchen", "local", "zipformer2", "tencent")
    private val ASR_PRIORITY_DEFAULT = "xingchen"
    /**
     * availableAsrTokens always contains "local" and "zipformer2", so this list is never empty and
     * never comes from the default.
     */
    fun asrEnginePriority(): List<String> =
        parsePriorityDynamic("model_priority", "asr_priority", ASR_PRIORITY_FIXED, availableAsrTokens, ASR_PRIORITY_DEFAULT)

    /** Available ASR engine tokens based on configured keys and local models */
    val availableAsrTokens: List<String>
        get() {
            val tokens = mutableListOf<String>()
            // "xingchen" joins only when the ASR app id and key are both non-empty.
            if (isXingchenAsrConfigured) tokens.add("xingchen")
            tokens.add("local")
            tokens.add("zipformer2")
            // Custom ASR engines are appended after the built-ins, sorted by name.
            tokens.addAll(getCustomEngineNames("asr"))
            return tokens
        }

    private val TTS_PRIORITY_FIXED = setOf("xingchen", "local", "tencent")
    private val TTS_PRIORITY_DEFAULT = "xingchen"
    /**
     * As with ASR, "local" is always available, so the TTS order is never empty.
     */
    fun ttsEnginePriority(): List<String> =
        parsePriorityDynamic("model_priority", "tts_priority", TTS_PRIORITY_FIXED, availableTtsTokens, TTS_PRIORITY_DEFAULT)

    /** Complete list of available TTS tokens based on configured keys and local models */
    val availableTtsTokens: List<String>
        get() {
            val tokens = mutableListOf<String>()
            // Uses the TTS getters, which fall back to the ASR id and key.
            if (isXingchenTtsConfigured) tokens.add("xingchen")
            tokens.add("local") // always available
            if (isTencentTtsConfigured) tokens.add("tencent")
            tokens.addAll(getCustomEngineNames("tts"))
            return tokens
        }

    private val AI_PRIORITY_FIXED = setOf("ctyun", "tencent")
    private val AI_PRIORITY_DEFAULT = "ctyun"
    /**
     * The AI list can be empty when no key and no custom engine exist. The result is then just
     * ["ctyun"] from the default, even though that engine is not configured.
     */
    fun aiModelPriority(): List<String> =
        parsePriorityDynamic("model_priority", "ai_priority", AI_PRIORITY_FIXED, availableAiTokens, AI_PRIORITY_DEFAULT)

    private val VISION_PRIORITY_FIXED = setOf("ctyun", "aliyun", "volces")
    private val VISION_PRIORITY_DEFAULT = "ctyun"
    fun visionPriority(): List<String> =
        parsePriorityDynamic("model_priority", "vision_priority", VISION_PRIORITY_FIXED, availableVisionTokens, VISION_PRIORITY_DEFAULT)

    /**
     * Both secretId and secretKey in "ai_tts_tencent" must be non-empty for the "tencent" TTS
     * token to be offered.
     */
    val isTencentTtsConfigured: Boolean
        get() = getString("ai_tts_tencent", "secretId", "").isNotEmpty() &&
                getString("ai_tts_tencent", "secretKey", "").isNotEmpty()

    // ═══════════════════════════════════════════════════════════════
    //  Member
    // ═══════════════════════════════════════════════════════════════

    val deductEnabled: Boolean get() = getBool("member", "deductEnabled", true)
    val newSessionQuota: Int get() = getInt("member", "newSessionQuota", 3)
    val paywallEnabled: Boolean get() = getBool("member", "paywallEnabled", true)
    val newOnboardingEnabled: Boolean get() = getBool("member", "newOnboardingEnabled", false)
    val onlinePaymentEnabled: Boolean get() = getBool("member", "onlinePaymentEnabled", false)
    /** AI配额免检角色 */
    val aiQuotaExemptRoles: List<String>
        get() = getStringList("member", "aiQuotaExemptRoles", listOf("admin"))

    // ═══════════════════════════════════════════════════════════════
    //  Audio Enhance — Pre-processing pipeline controls
    // ═══════════════════════════════════════════════════════════════

    /** 默认降噪场景 */
    val denoiseDefaultScene: String get() = getString("audio_enhance", "denoise_default_scene", "general")

    /** RNNoise 降噪融合 */
    val rnnoiseEnabled: Boolean get() = getBool("audio_enhance", "rnnoise_enabled", true)
    /**
     * Clamped to 0..1, so a stored 1.3 reads as 1.0 and -0.2 as 0.0. The two blends below are
     * clamped the same way.
     */
    val rnnoiseBlend: Float get() = getFloat("audio_enhance", "rnnoise_blend", 0.85f).coerceIn(0f, 1f)
    val rnnoiseEnvBlend: Float get() = getFloat("audio_enhance", "rnnoise_env_blend", 0.9f).coerceIn(0f, 1f)
    val rnnoiseKeepBlend: Float get() = getFloat("audio_enhance", "rnnoise_keep_blend", 0.78f).coerceIn(0f, 1f)

    /** Spectral Subtraction */
    val spectralEnable: Boolean get() = getBool("audio_enhance", "spectral_enable", true)
    /**
     * Unlike the rnnoise blends, the spectral and gate values are returned unclamped.
     */
    val spectralFloor: Float get() = getFloat("audio_enhance", "spectral_floor", 0.1f)
    val spectralFftFrameMs: Float get() = getFloat("audio_enhance", "spectral_fft_frame_ms", 64f)
    val spectralFftHopRatio: Float get() = getFloat("audio_enhance", "spectral_fft_hop_ratio", 0.25f)
    val spectralOversub: Float get() = getFloat("audio_enhance", "spectral_oversub", 2.5f)
    val spectralNoiseRatio: Float get() = getFloat("audio_enhance", "spectral_noise_ratio", 0.05f)
    val spectralTempSmooth: Float get() = getFloat("audio_enhance", "spectral_temp_smooth", 0.75f)

    /** Digital general gate */
    val noiseFloorRatio: Float get() = getFloat("audio_enhance", "noise_floor_ratio", 0.10f)
    val noiseVoiceCenterHz: Float get() = getFloat("audio_enhance", "noise_voice_center_hz", 2500f)
    val noiseVoiceQ: Float get() = getFloat("audio_enhance", "noise_voice_q", 1.2f)
    val noiseVoiceGainDb: Float get() = getFloat("audio_enhance", "noise_voice_gain_db", 2.5f)
    val noiseHpCutoffHz: Float get() = getFloat("audio_enhance", "noise_hp_cutoff_hz", 150f)

    /** Digital speech gate */
    val noiseTargetRms: Float get() = getFloat("audio_enhance", "noise_target_rms", 0.15f)
    val noiseRmsGainMax: Float get() = getFloat("audio_enhance", "noise_rms_gain_max", 4f)
    val noiseGateMultiplier: Float get() = getFloat("audio_enhance", "noise_gate_multiplier", 3f)
    val noiseGateFloorRatio: Float get() = getFloat("audio_enhance", "noise_gate_floor_ratio", 0.05f)
    /**
     * Read as Int milliseconds. A string such as "5.5" is rejected by getInt and gives the default
     * 5.
     */
    val noiseGateAttackMs: Int get() = getInt("audio_enhance", "noise_gate_attack_ms", 5)
    val noiseGateReleaseMs: Int get() = getInt("audio_enhance", "noise_gate_release_ms", 100)

    /** 降噪场景算法选择 */
    val sceneGeneralAlgo: String get() = getString("audio_enhance", "scene_general_algo", "spectral")
    val sceneKeepSpeakerAlgo: String get() = getString("audio_enhance", "scene_keep_speaker_algo", "rnnoise")
    val sceneEnvRemoveAlgo: String get() = getString("audio_enhance", "scene_env_remove_algo", "rnnoise")

    // ═══════════════════════════════════════════════════════════════
    //  Audio Transcode & Config
    // ═══════════════════════════════════════════════════════════════

    /** 音频上传预处理总开关 */
    val audioTranscodeEnabled: Boolean get() = getBool("audio_enhance", "transcode_enabled", true)

    /** 目标采样率（默认 16kHz，限制在 8000–96000） */
    val audioTranscodeTargetRate: Int get() = getInt("audio_enhance", "transcode_target_rate", 16000).coerceIn(8000, 96000)

    /** 无声音频裁剪阈值（秒，≥1） */
    val audioSilenceTrimSeconds: Int get() = getInt("audio_enhance", "audio_silence_trim_seconds", 30).coerceAtLeast(1)

    /** 音频增强是否启用后端云端增强（false=本地处理，true=后端处理） */
    val audioEnhanceCloud: Boolean get() = getBool("audio_enhance", "audio_enhance_cloud", false)

    // ═══════════════════════════════════════════════════════════════
    //  Custom Engines — read token config from cache
    // ═══════════════════════════════════════════════════════════════

    /** Get config JSON for a custom engine. Returns "" if not found. */
    fun getCustomEngineConfig(engineType: String, engineName: String): String {
        // Keys follow "engine_<type>_<name>": type "asr" and name "myasr" look up
        // "engine_asr_myasr". A stored non-string value would be returned in its toString form.
        return getString("custom_engines", "engine_${engineType}_${engineName}", "")
    }

    /** Get all custom engine names for a type (asr/tts/ai/vision/import) */
    fun getCustomEngineNames(engineType: String): List<String> {
        // Names come back sorted: keys "engine_asr_b", "engine_asr_a" and "engine_tts_c" give
        // ["a", "b"] for "asr". Names may themselves contain underscores.
        val data = synchronized(cache) { cache["custom_engines"] } ?: return emptyList()
        val prefix = "engine_${engineType}_"
        return data.keys.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }.sorted()
    }

    /** Write custom engine config into the custom_engines category */
    fun putCustomEngineConfig(engineType: String, engineName: String, jsonConfig: String) {
        // Same key format that getCustomEngineConfig and getCustomEngineNames read.
        val key = "engine_${engineType}_${engineName}"
        synchronized(cache) {
            // Starts a new map when the category does not exist yet.
            val catMap = (cache["custom_engines"] ?: mutableMapOf<String, Any?>()) as MutableMap<String, Any?>
            // An empty config removes the entry, which is how deleteCustomEngine works; anything
            // else replaces it.
            if (jsonConfig.isEmpty()) catMap.remove(key) else catMap[key] = jsonConfig
            // Stores the map back, which matters only when it was just created above.
            cache["custom_engines"] = catMap
        }
        // Persisted only after initialize has set appContext.
        appContext?.let { saveToCache(it) }
    }

    /** Saves a custom engine's address, key and model under its type and name (the editor's save). */
    fun saveCustomEngine(engineType: String, engineName: String, baseUrl: String, apiKey: String, model: String) =
        putCustomEngineConfig(engineType, engineName,
            org.json.JSONObject().put("baseUrl", baseUrl).put("apiKey", apiKey).put("model", model).toString())

    /** Removes a custom engine (an empty config removes it). */
    fun deleteCustomEngine(engineType: String, engineName: String) = putCustomEngineConfig(engineType, engineName, "")

    /** Asks the engine's model list (OpenAI-style GET {baseUrl}/models) with its key; the answer and its latency. */
    fun testCustomEngineConnection(baseUrl: String, apiKey: String, model: String): TestResult {
        // Latency is measured from here. It includes building the request and client as well as
        // connecting and receiving the response headers.
        val start = System.currentTimeMillis()
        return try {
            // Trailing slashes on baseUrl are trimmed before "/models" is added. A base ending in
            // "/v1/" and one ending in "/v1" therefore give the same URL.
            val req = okhttp3.Request.Builder().url(baseUrl.trimEnd('/') + "/models")
                .header("Authorization", "Bearer $apiKey").build()
            // execute is synchronous and blocks the calling thread. On Android's main thread it
            // throws, and the catch below turns that into a failed result; use closes the response
            // either way.
            okhttp3.OkHttpClient().newCall(req).execute().use { res ->
                val ms = System.currentTimeMillis() - start
                // Any 2xx status counts as success, with the elapsed milliseconds in the message.
                // Other statuses report only their code.
                if (res.isSuccessful) TestResult("连接成功 ${ms}ms", ms, true)
                else TestResult("HTTP ${res.code}", ms, false)
            }
        } catch (e: Exception) {
            // Connection and URL errors become a result carrying the exception message, or the
            // exception's class name when there is none.
            TestResult(e.message ?: e.javaClass.simpleName)
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  Import Engine Priority
    // ═══════════════════════════════════════════════════════════════

    /** 导入/转写可用的引擎 token */
    val availableImportTokens: List<String>
        get() {
            val tokens = mutableListOf<String>()
            // "xingchen" joins only when the file-transcription pair, or its ASR fallback, is set.
            if (isXingchenFileTransConfigured) tokens.add("xingchen")
            tokens.add("local")
            tokens.add("paraformer")
            tokens.add("zipformer2")
            tokens.addAll(getCustomEngineNames("import"))
            return tokens
        }
    private val IMPORT_PRIORITY_FIXED = setOf("xingchen", "local", "paraformer", "zipformer2")
    private val IMPORT_PRIORITY_DEFAULT = "xingchen"
    /**
     * "local", "paraformer" and "zipformer2" are always available, so the import order is never
     * empty.
     */
    fun importEnginePriority(): List<String> =
        parsePriorityDynamic("model_priority", "import_priority", IMPORT_PRIORITY_FIXED, availableImportTokens, IMPORT_PRIORITY_DEFAULT)

    // ═══════════════════════════════════════════════════════════════
    //  ASR Text Dictionaries — from cache
    // ═══════════════════════════════════════════════════════════════

    /** 可配置错别字修正 Map（错误→正确），从运行时缓存读取。 */
    val corrections: Map<String, String>
        get() = getStringMap("asr_corrections", "map", defaultCorrections)

    /**
     * Used when "asr_corrections" lacks a "map" entry or that entry is not a JSON object. A
     * category sent as a flat object of corrections has no "map" key, so it also falls back here.
     */
    private val defaultCorrections = mapOf(
        "高写压" to "高血压",
        "电逆病" to "糖尿病",
        "高写" to "高血压",
        "缸写压" to "高血压",
        "赶写压" to "高血压",
        "堂料病" to "糖尿病",
        "肾骨酥松" to "骨质疏松",
        "骨子酥松" to "骨质疏松",
        "关心病" to "冠心病",
        "脑楚中" to "脑卒中",
        "新角痛" to "心绞痛",
        "心率市场" to "心律失常",
        "甲康" to "甲亢",
        "白内章" to "白内障",
        "亲广眼" to "青光眼",
        "支妻管炎" to "支气管炎",
        "叫圆体炎" to "扁桃体炎",
        "寻麻诊" to "荨麻疹",
        "银削病" to "银屑病",
        "代状疱疹" to "带状疱疹",
        "比窦炎" to "鼻窦炎",
        "中儿炎" to "中耳炎",
        "原稿" to "原告",
        "背稿" to "被告",
        "宿松" to "诉讼",
        "众财" to "仲裁",
        "和通" to "合同",
        "胃月" to "违约",
        "赔尝" to "赔偿",
        "轻犬" to "侵权",
        "济城" to "继承",
        "力嘱" to "遗嘱",
        "公政" to "公证",
        "暴额" to "保额",
        "明陪额" to "免赔额",
        "灯代期" to "等待期",
        "重极险" to "重疾险",
        "意外显" to "意外险",
        "加财险" to "家财险",
        "阿司匹零" to "阿司匹林",
        "他订" to "他汀",
        "布洛分" to "布洛芬",
    )

    // ═══════════════════════════════════════════════════════════════
    //  ASR Text Dictionaries — from cache
    // ═══════════════════════════════════════════════════════════════

    /** 可配置语气词（从运行时缓存读取） */
    val fillers: List<String>
        get() = getStringList("asr_fillers", "list", defaultFillers)

    /**
     * Used unless "asr_fillers" holds a "list" that is a JSON array. The sync stores such an array
     * under "list" when it is sent at top level.
     */
    private val defaultFillers = listOf(
        "嗯","啊","呃","哦","噢","唔","哎","唉","咦","嗨",
        "那个","这个","就是","然后","对","对吧","好的","行","是吧","就是说",
        "怎么说呢","对对对","是是是","好好好","行行行",
        "你看","我想想","怎么说","你说","那个什么","等一下","稍等"
    )

    /** 可配置停顿词（从运行时缓存读取） */
    val pauseWords: List<String>
        get() = getStringList("asr_pause_words", "list", defaultPauseWords)

    /**
     * Default for pauseWords, with the same fallback rule as the fillers.
     */
    private val defaultPauseWords = listOf(
        "但是","不过","然而","可是","虽然","尽管","而且","并且","或者",
        "因此","所以","因为","由于","如果","假如","即使","无论","同时",
        "另外","此外","相反","总之","总的来说","也就是说"
    )

    /** 可配置称谓词（从运行时缓存读取） */
    val titles: List<String>
        get() = getStringList("asr_titles", "list", defaultTitles)

    private val defaultTitles = listOf(
        "大夫","医生","护士","护士长","主任","教授","老师","律师","经理","总",
        "总监","主管","先生","女士","师傅","老板"
    )

    /** 可配置热词（从运行时缓存读取） */
    val hotwords: List<String>
        get() = getStringList("asr_hotwords", "list", defaultHotwords)

    /**
     * Default hotwords. Any cached "asr_hotwords" list, even an empty one, replaces the whole set
     * rather than adding to it.
     */
    private val defaultHotwords = listOf(
        "高血压","糖尿病","冠心病","心绞痛","心肌梗死","心律失常",
        "房颤","脑卒中","肺炎","支气管炎","哮喘","肺结核","肝炎",
        "肝硬化","胃溃疡","肠炎","肾炎","肾功能","甲亢","甲减",
        "骨质疏松","骨折","腰椎间盘","颈椎病","白内障","青光眼",
        "结膜炎","中耳炎","鼻窦炎","咽炎","扁桃体","湿疹","荨麻疹",
        "银屑病","带状疱疹","抗生素","降压药","降糖药","胰岛素",
        "阿司匹林","他汀","氯吡格雷","利巴韦林","奥司他韦","头孢",
        "阿莫西林","布洛芬","对乙酰氨基酚",
        "原告","被告","诉讼","仲裁","合同","违约","赔偿","侵权","继承","遗嘱",
        "公证","法人","股权","知识产权","商标","专利","著作权",
        "行政复议","行政诉讼","民事诉讼","刑事辩护","法律援助","调解",
        "保费","理赔","保额","免赔额","等待期","受益人","被保险人","投保人",
        "重疾险","医疗险","意外险","寿险","年金险","车险","家财险"
    )

    // ═══════════════════════════════════════════════════════════════
    //  AI 场景模板配置 — 动态配置报告类型、角色标签等
    // ═══════════════════════════════════════════════════════════════

    /**
     * 场景模板配置列表。每项含 id, name, proLabel, cliLabel, reportType, enabled。
     * 如果缓存为空，返回内置默认值。
     */
    val sceneTemplates: List<Map<String, Any?>>
        get() = synchronized(cache) {
            // The read happens under the lock. The return inside the block leaves the getter
            // directly with the defaults.
            val catMap = cache["scene_templates"]
            if (catMap == null) return defaultSceneTemplates()
            @Suppress("UNCHECKED_CAST")
            val list = catMap["list"] as? List<Map<String, Any?>>
            // A "list" that is missing or not a list gives the defaults. The as? check covers only
            // the outer list, not the type of its elements.
            list ?: defaultSceneTemplates()
        }

    /**
     * Built fresh on every call. Each entry has the six fields id, name, proLabel, cliLabel,
     * reportType and enabled, and every entry is enabled.
     */
    private fun defaultSceneTemplates(): List<Map<String, Any?>> = listOf(
        mapOf("id" to "medical", "name" to "医疗沟通", "proLabel" to "医生", "cliLabel" to "患者", "reportType" to "电子病历", "enabled" to true),
        mapOf("id" to "legal", "name" to "法律咨询", "proLabel" to "律师", "cliLabel" to "咨询人", "reportType" to "法律咨询记录", "enabled" to true),
        mapOf("id" to "publichealth", "name" to "公共卫生", "proLabel" to "公卫人员", "cliLabel" to "居民", "reportType" to "公卫随访记录", "enabled" to true),
        mapOf("id" to "psychology", "name" to "心理咨询", "proLabel" to "咨询师", "cliLabel" to "来访者", "reportType" to "心理咨询记录", "enabled" to true),
        mapOf("id" to "social", "name" to "社会工作", "proLabel" to "社工", "cliLabel" to "服务对象", "reportType" to "社工服务记录", "enabled" to true),
        mapOf("id" to "insurance", "name" to "保险沟通", "proLabel" to "保险顾问", "cliLabel" to "客户", "reportType" to "保险咨询记录", "enabled" to true),
        mapOf("id" to "education", "name" to "教育咨询", "proLabel" to "教师/顾问", "cliLabel" to "学生/家长", "reportType" to "教育咨询记录", "enabled" to true),
        mapOf("id" to "hr", "name" to "人力资源", "proLabel" to "HR", "cliLabel" to "候选人", "reportType" to "面试记录", "enabled" to true),
        mapOf("id" to "realestate", "name" to "房产沟通", "proLabel" to "经纪人", "cliLabel" to "客户", "reportType" to "房产咨询记录", "enabled" to true),
        mapOf("id" to "finance", "name" to "金融沟通", "proLabel" to "理财顾问", "cliLabel" to "客户", "reportType" to "金融咨询记录", "enabled" to true),
        mapOf("id" to "sales", "name" to "销售沟通", "proLabel" to "销售", "cliLabel" to "客户", "reportType" to "销售记录", "enabled" to true),
        mapOf("id" to "interview", "name" to "面试沟通", "proLabel" to "面试官", "cliLabel" to "候选人", "reportType" to "面试评估", "enabled" to true),
        mapOf("id" to "other", "name" to "通用沟通", "proLabel" to "服务者", "cliLabel" to "服务对象", "reportType" to "沟通记录", "enabled" to true),
    )
}
