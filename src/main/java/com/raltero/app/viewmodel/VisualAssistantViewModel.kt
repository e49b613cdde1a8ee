package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.raltero.app.engine.SpeechStreamSession
import com.raltero.app.engine.asr.VisualModelManager
import com.raltero.app.engine.visual.VisualModelId

class VisualAssistantViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Loading is cleared whether the download succeeds or fails, and only the hint shows which.
     * Progress restarts at 0 so an earlier run's value isn't shown.
     */
    private suspend fun runModelDownload(id: VisualModelId) {
        loadingState.value = true
        progressState.value = 0f
        hintMessageState.value = "正在下载「${id.displayName}」…"
        // The progress callback writes straight into progressState.
        val ok = VisualModelManager.downloadModel(getApplication(), id) { progressState.value = it }
        loadingState.value = false
        hintMessageState.value = if (ok) "「${id.displayName}」已就绪" else "「${id.displayName}」下载失败，请确认天翼云已上传该模型"
    }

    // Starts the speech stream and handles its events until the session is cancelled.
    private suspend fun runVoiceSession(engine: SpeechStreamSession): Nothing {
        engine.start()
        engine.events.collect(VoiceSessionCollector(this, 0))
    }

    private suspend fun speakVoiceUnavailable() {
        ttsEngine.speak("语音识别不可用，建议使用拍照按钮操作")
    }

}
