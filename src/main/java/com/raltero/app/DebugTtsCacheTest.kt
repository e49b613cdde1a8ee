/*
 * Sends one speech request through a freshly built engine; this function logs only the call and
 * its completion, and any exception is logged, not rethrown.
 */
package com.raltero.app

import android.util.Log
import com.raltero.app.engine.TtsEngine

/**
 * 用 qcloud 引擎朗读给定文本,缓存命中情况见 TtsEngine 日志。
 */
suspend fun debugTtsCacheTest(activity: MainActivity, text: String) {
    try {
        val app = activity.application as RalteRoApp
        val engine = TtsEngine(app)
        engine.setEnginePreference("qcloud")
        engine.speak(text) {
            Log.i(activity.logTag, "TEST_TTS_CACHE speak completed (cache HIT/MISS详情见TtsEngine日志)")
        }
        // Logged as soon as speak returns, so it may appear before the completion callback's line.
        Log.i(activity.logTag, "TEST_TTS_CACHE speak invoked (cache HIT/MISS详情见TtsEngine日志)")
    } catch (e: Exception) {
        com.raltero.app.util.LogLines.error("TEST_TTS_CACHE failed: ", e.message, activity.logTag, e)
    }
}
