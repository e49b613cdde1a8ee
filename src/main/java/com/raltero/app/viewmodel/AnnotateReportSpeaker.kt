/*
 * Launches a coroutine that renames a stored speaker profile and, when audio is given, attaches a
 * clip of it as that profile's sample; failures are logged, never surfaced to the caller.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.raltero.app.engine.SpeakerProfileManager
import kotlinx.coroutines.launch

/** 历史会话回放：给一段真实录音标注访谈对象身份 */
fun ReportViewModel.annotateReportSpeaker(
    app: Application, archiveId: String, name: String,
    audioPath: String, startMs: Long, endMs: Long
) {
    viewModelScope.launch {
        try {
            SpeakerProfileManager.renameSpeaker(app, archiveId, name)
            // A blank path means label only, and no sample update is made; if the rename throws,
            // this step is skipped too.
            if (audioPath.isNotBlank()) {
                SpeakerProfileManager.updateSampleAudio(
                    app,
                    archiveId,
                    audioPath,
                    startMs,
                    endMs,
                    sessionName = "历史会话"
                )
            }
        } catch (e: Exception) {
            Log.e("ReportVM", "annotateReportSpeaker updateLabel failed: ${e.message}", e)
        }
    }
}
