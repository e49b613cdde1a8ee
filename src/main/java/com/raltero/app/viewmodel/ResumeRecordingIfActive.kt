/*
 * Restarts recording with the current report type only when the stored session is marked active.
 */
package com.raltero.app.viewmodel

import android.util.Log

import com.raltero.app.util.LogLines
/**
 * 若会话仍处于 active 状态，则自动恢复录音。
 */
internal suspend fun SessionViewModel.resumeRecordingIfActive(sid: String) {
  try {
    val dao = database.sessionDao()
    val session = dao.getSession(sid)
    // A missing session counts as not active and is only logged.
    if (session != null && session.status == "active") {
      startRecording(_uiState.value.reportType)
      Log.i("SessionViewModel", "Auto-resume recording for active session: $sid")
    } else {
      Log.i("SessionViewModel", "Skip auto-resume: session status=" + "${session?.status}" + ", not active")
    }
  } catch (e: Exception) {
    // Failures are logged and not rethrown.
    LogLines.warn("resumeRecordingIfActive failed: ", e.message, "SessionViewModel")
  }
}
