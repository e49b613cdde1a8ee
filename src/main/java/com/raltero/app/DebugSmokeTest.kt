/*
 * Runs a remote speech smoke test from the activity and reports each stage through log lines; any
 * exception is logged, not rethrown.
 */
package com.raltero.app

import android.util.Log
import com.raltero.app.engine.TtsEngine

/**
 * 用 qcloud 引擎朗读给定文本,等待 30 秒后记录测试结束。
 */
suspend fun debugSmokeTest(activity: MainActivity, text: String) {
    try {
        val app = activity.application as RalteRoApp
        val engine = TtsEngine(app)
        engine.setEnginePreference("qcloud")  // Debug: test remote TTS
        Log.i(activity.logTag, "SMOKE_TEST_TELEAI: speak starting...")
        engine.speak(text) {
            Log.i(activity.logTag, "SMOKE_TEST_TELEAI: speak completed (onComplete)")
        }
        // The finish line is logged after a fixed 30-second wait, whether or not the completion
        // line has appeared by then.
        kotlinx.coroutines.delay(30_000)
        Log.i(activity.logTag, "SMOKE_TEST_TELEAI: test finished")
    } catch (e: Exception) {
        com.raltero.app.util.LogLines.error("SMOKE_TEST_TELEAI failed: ", e.message, activity.logTag, e)
    }
}
