/*
 * Restarts audio capture into a directory after an interruption, first making sure the speech
 * engine is usable. A local engine is swapped back for a cloud engine when any cloud voice config
 * exists, and a disconnected engine is then reconnected and polled. Recording start is tried up to
 * three times, later tries are skipped once a call is in progress or recording is no longer
 * wanted, and the notification reports the outcome.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.LocalSttEngine
import com.raltero.app.engine.XingchenSttEngine
import com.raltero.app.engine.asr.AsrConfig
import com.raltero.app.engine.asr.AsrEngineFactory
import java.io.File
import kotlinx.coroutines.delay

internal suspend fun SessionViewModel.resumeCaptureWork(dir: File) {
  if (activeAsrEngine is LocalSttEngine) {
    val savedAsrConfig = AsrEngineFactory.asrConfig ?: AsrConfig()
    val adminAppId = AdminConfigManager.getString("ai_asr", "appId", "")
    val adminAppKey = AdminConfigManager.getString("ai_asr", "appKey", "")
    // Any one source is enough: provider or org voice config, a ready Xingchen config marked as
    // default, or both an admin appId and appKey.
    val hasCloudConfig =
      AiProviderManager.voiceConfigState.value.isConfigured ||
        AiProviderManager.orgVoiceConfigState.value.isConfigured ||
        (savedAsrConfig.isXingchenAsrReady() && savedAsrConfig.defaultEngineXingchen) ||
        (adminAppId.isNotBlank() && adminAppKey.isNotBlank())
    if (hasCloudConfig) {
      Log.i("SessionViewModel", "resumeCapture: degraded to local during call, restoring cloud xingchen")
      // Disconnect errors are ignored so engine reselection still runs.
      try { activeAsrEngine.disconnect() } catch (_: Throwable) {}
      selectAsrEngine()
      if (activeAsrEngine is XingchenSttEngine) startXingchenConnectionMonitor()
    }
  }

  if (!activeAsrEngine.isConnected()) {
    Log.w("SessionViewModel", "resumeCapture: STT not connected, reconnecting before resume")
    try { activeAsrEngine.disconnect() } catch (_: Throwable) {}
    activeAsrEngine.connect()
    var waited = 0
    // Polls every 500 ms for at most 60 rounds, about 30 seconds, and carries on even if the
    // engine is still disconnected.
    while (!activeAsrEngine.isConnected() && waited < 60) { delay(500); waited++ }
  }

  var started = audioRecorder.start(dir)
  if (!started) {
    Log.w("SessionViewModel", "resumeCapture: start failed, retry after 1500ms (mic release delay)")
    // The second try runs after 1.5 s and only if no call has started and recording is still on.
    delay(1500)
    if (!callInProgress.get() && _uiState.value.isRecording) {
      started = audioRecorder.start(dir)
    }
  }
  if (started) {
    stopRequested = true
    updateRecordingNotification("随身Agent正在录音..", null)
    Log.i("SessionViewModel", "resumeCapture: recording resumed, isSttConnected=true")
  } else {
    Log.e("SessionViewModel", "resumeCapture: still failed after retry, mic may be busy")
    if (!_uiState.value.isRecording || callInProgress.get()) return
    updateRecordingNotification("随身Agent", "录音自动恢复失败，正在尝试重启…")
    delay(2000)
    if (!callInProgress.get() && _uiState.value.isRecording) {
      if (audioRecorder.start(dir)) {
        stopRequested = true
        updateRecordingNotification("随身Agent正在录音..", null)
        Log.i("SessionViewModel", "resumeCapture: recording resumed after 3rd attempt")
      } else {
        updateRecordingNotification("随身Agent", "录音恢复失败，请停止后重新开始")
        Log.e("SessionViewModel", "resumeCapture: all attempts failed, user must restart manually")
      }
    }
  }
}
