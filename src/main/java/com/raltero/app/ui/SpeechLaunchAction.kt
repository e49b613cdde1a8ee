/*
 * Starts the platform speech recognizer through a result launcher, asking for free-form input in
 * Chinese (zh-CN) with a sample prompt. If launching throws, it falls back to a short toast and
 * navigates to quick recording.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Lambda

internal class SpeechLaunchAction(
    private val speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val onNavigateToQuickRecording: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
            putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
            putExtra("android.speech.extra.LANGUAGE", "zh-CN")
            putExtra("android.speech.extra.PROMPT", "请说出指令，例如：提醒我明天联系王总")
        }
        // Any exception from launch, such as no activity handling the intent, shows the toast and
        // then calls onNavigateToQuickRecording. Recognized text arrives only through the
        // launcher's own callback.
        try {
            speechLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "系统语音识别不可用，已切换到录音转写", Toast.LENGTH_SHORT).show()
            onNavigateToQuickRecording()
        }
    }
}
