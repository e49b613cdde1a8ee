/*
 * Routes debug broadcasts by their Intent action string, and actions it does not list do nothing.
 * Simple actions write straight into the shared state holders SharedEngineState and
 * ProcessingFlags. Heavier actions read their extras, log them and launch a coroutine that calls a
 * helper with the held MainActivity. Each coroutine runs in a new CoroutineScope, on
 * Dispatchers.IO for the two file-path jobs and on Dispatchers.Main for the rest, so onReceive
 * returns before that work finishes.
 */
package com.raltero.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.raltero.app.engine.SharedEngineState
import com.raltero.app.engine.Command
import com.raltero.app.ui.ProcessingFlags

import kotlinx.coroutines.launch

/**
 * 处理调试用 broadcast 命令的 BroadcastReceiver
 */
class DebugBroadcastReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The when has no else branch, so an unknown or null action falls through silently.
        when (intent.action) {
            "com.raltero.app.END_PRACTICE" -> {
                Log.i(activity.logTag, "Received END_PRACTICE broadcast")
                // Only sets the loading value to true; no extras are read and nothing is launched.
                SharedEngineState.mutableLoading.value = true
            }
            "com.raltero.app.SEND_TEXT" -> {
                val text = intent.getStringExtra("text") ?: ""
                // A missing text extra becomes "", so both a missing and an empty text are dropped
                // without logging or changing state.
                if (text.isNotEmpty()) {
                    Log.i(activity.logTag, "Received SEND_TEXT: $text")
                    SharedEngineState.mutableError.value = text
                }
            }
            "com.raltero.app.DEV_LOGIN" -> {
                val token = intent.getStringExtra("token") ?: ""
                val userId = intent.getStringExtra("userId") ?: ""
                val phone = intent.getStringExtra("phone") ?: ""
                val nickname = intent.getStringExtra("nickname") ?: "用户"
                val role = intent.getStringExtra("role") ?: "professional"
                // Only the first 20 characters of the token reach the log, e.g. a 32-character
                // token shows as its first 20 characters followed by "...". Phone may stay empty,
                // and nickname and role fall back to defaults.
                Log.i(activity.logTag, "Received DEV_LOGIN: userId=$userId, token=${token.take(20)}... role=$role")
                // Login is launched only when both token and userId are non-empty; the other
                // fields never block it.
                if (token.isNotEmpty() && userId.isNotEmpty()) {
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                        devLogin(activity, token, userId, nickname, phone, role)
                    }
                } else {
                    Log.w(activity.logTag, "DEV_LOGIN: token or userId empty")
                }
            }
            "com.raltero.app.START_PRACTICE" -> {
                // Every extra has a default, so an intent with no extras still publishes
                // Command("medical", "医疗问诊", "ai_customer").
                val sceneId = intent.getStringExtra("sceneId") ?: "medical"
                val sceneName = intent.getStringExtra("sceneName") ?: "医疗问诊"
                val mode = intent.getStringExtra("mode") ?: "ai_customer"
                Log.i(activity.logTag, "Received START_PRACTICE: sceneId=$sceneId, sceneName=$sceneName, mode=$mode")
                SharedEngineState.mutableResult.value = Command(sceneId, sceneName, mode)
            }
            "com.raltero.app.TEST_AUDIO_IMPORT" -> {
                val filePath = intent.getStringExtra("filePath") ?: ""
                val reportType = intent.getStringExtra("reportType") ?: "auto"
                Log.w(activity.logTag, "TEST_AUDIO_IMPORT: received broadcast, filePath='$filePath', reportType='$reportType'")
                // Both file-path actions need a non-empty filePath and run their job on
                // Dispatchers.IO rather than Main.
                if (filePath.isNotEmpty()) {
                    Log.w(activity.logTag, "TEST_AUDIO_IMPORT: launching coroutine for $filePath")
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                        TestAudioImportJob(activity, filePath, reportType).run()
                    }
                } else {
                    Log.e(activity.logTag, "TEST_AUDIO_IMPORT: filePath is empty")
                }
            }
            "com.raltero.app.SPEAKER_DIAGNOSTIC" -> {
                val filePath = intent.getStringExtra("filePath") ?: ""
                Log.i(activity.logTag, "Received SPEAKER_DIAGNOSTIC: filePath=$filePath")
                if (filePath.isNotEmpty()) {
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                        DebugReceiverOnReceive(activity, filePath)()
                    }
                } else {
                    Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC: filePath is empty")
                }
            }
            "com.raltero.app.TEST_TTS_CACHE" -> {
                // Without a text extra a fixed sample sentence is used, so this action always
                // launches the test.
                val text = intent.getStringExtra("text") ?: "我们刚上线了电子病历系统，但门诊预约模块经常卡顿。"
                Log.i(activity.logTag, "Received TEST_TTS_CACHE: $text")
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                    debugTtsCacheTest(activity, text)
                }
            }
            "com.raltero.app.SMOKE_TEST_TELEAI" -> {
                val text = intent.getStringExtra("text") ?: "你好，这是星辰云端语音合成测试。今天天气不错。"
                Log.i(activity.logTag, "Received SMOKE_TEST_TELEAI: text=${text.take(40)}")
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                    debugSmokeTest(activity, text)
                }
            }
            "com.raltero.app.UPGRADE_MEMBER" -> {
                Log.i(activity.logTag, "Received UPGRADE_MEMBER broadcast")
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                    upgradeMemberFromBroadcast(activity)
                }
            }
            "com.raltero.app.UPGRADE_LIFETIME" -> {
                Log.i(activity.logTag, "Received UPGRADE_LIFETIME broadcast")
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                    upgradeLifetimeFromBroadcast(activity)
                }
            }
            "com.raltero.app.PROBE_TTS" -> {
                // force is false when the extra is absent.
                val force = intent.getBooleanExtra("force", false)
                Log.i(activity.logTag, "Received PROBE_TTS broadcast, force=$force")
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
                    debugTtsProbe(activity, force)
                }
            }
            "com.raltero.app.SET_DARK_MODE" -> {
                // hasExtra keeps three states: an absent extra gives null, otherwise its boolean
                // value, so pendingFlag can receive null as well as true or false.
                val dark = if (intent.hasExtra("dark")) intent.getBooleanExtra("dark", false) else null
                Log.i(activity.logTag, "Received SET_DARK_MODE: dark=$dark")
                ProcessingFlags.pendingFlag.value = dark
            }
        }
    }
}
