/*
 * Starts a probe on a freshly built engine and logs what its probe cache holds afterward;
 * exceptions are logged, not rethrown.
 */
package com.raltero.app

import android.util.Log
import com.raltero.app.engine.TtsEngine

/**
 * 启动 TtsEngine 探测,等待 5 秒后读取并记录探测缓存结果。
 */
suspend fun debugTtsProbe(activity: MainActivity, force: Boolean) {
    try {
        val app = activity.application as RalteRoApp
        val engine = TtsEngine(app)
        engine.startProbe(force)
        // A probe still running after this fixed wait may leave the cache stale or empty when it
        // is read.
        kotlinx.coroutines.delay(5_000)
        val cached = engine.loadProbeCache()
        Log.i(activity.logTag, "PROBE_TTS result: cached=$cached")
    } catch (e: Exception) {
        com.raltero.app.util.LogLines.error("PROBE_TTS failed: ", e.message, activity.logTag, e)
    }
}
