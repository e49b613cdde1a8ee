package com.raltero.app.engine.tts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TtsConfigLoader {

    /**
     * Volatile, so a value written from the IO thread is seen by other threads without locking.
     */
    @Volatile
    var config: TtsConfig? = null

    /* Runs the config loading on the IO dispatcher. */
    suspend fun loadConfig(context: Context): TtsConfig = withContext(Dispatchers.IO) { loadTtsConfigAsync(context) }
}

/**
 * The TTS settings of the admin config (category -> key -> value): xingchen_api's TTS switch,
 * credentials (the ASR ones when empty) and voice, and model_priority's tts_priority, whose first
 * entry is the preferred engine.
 */
internal fun Map<String, Any>.toTtsConfig(): TtsConfig {
    val api = this["xingchen_api"] as? Map<*, *> ?: emptyMap<String, Any>()
    val chain = when (val p = (this["model_priority"] as? Map<*, *>)?.get("tts_priority")) {
        is List<*> -> p.joinToString(",")
        null -> "xingchen"
        else -> p.toString()
    }
    fun str(key: String) = api[key]?.toString() ?: ""
    return TtsConfig(
        api["xingchenTtsEnabled"] == true,
        str("xingchenTtsAppId").ifEmpty { str("xingchenAsrAppId") },
        str("xingchenTtsAppKey").ifEmpty { str("xingchenAsrAppKey") },
        chain.substringBefore(","),
        str("xingchenDefaultVoice").ifEmpty { "cixingnan" },
        chain
    )
}
