/*
 * Finishes a recording in a fixed order: wait up to 500ms for the engine's next partial result,
 * commit leftover interim text, flush the speaker registry on the IO dispatcher, then delete the
 * crash breadcrumb file. Errors from commit and flush are caught as Throwable and logged so later
 * steps still run.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.CrashGuard
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * stopRecording 的协程体
 */
internal suspend fun SessionViewModel.stopRecording1() {
        // 1. 等待 STT 结束信号，最多 500ms
        val result = kotlinx.coroutines.withTimeoutOrNull(500) {
            // first() returns on the next emission; returning Unit makes a non-null result mean it
            // arrived, while null means the 500ms ran out.
            activeAsrEngine.partialResults.first()
            Unit
        }
        if (result != null) {
            appendDiagLog("stopRecording: STT finish signal received, waiting completed")
        } else {
            appendDiagLog("stopRecording: STT finish signal timeout (500ms), proceeding anyway")
        }

        // 2. 将剩余的临时文本提交为句段
        try {
            commitRemainingInterim()
        } catch (e: Throwable) {
            Log.e("SessionViewModel", "commitRemainingInterimText() error (caught Throwable): ${e.message}", e)
            appendDiagLog("commitRemainingInterimText() Throwable: ${e.message}")
        }
        CrashGuard.leaveBreadcrumb("stopRecording:committed")
        // 3. speakerEngine.flush() — on IO thread
        withContext(Dispatchers.IO) {
            CrashGuard.leaveBreadcrumb("stopRecording:flushEnter")
            try {
                speakerRegistry.flush()
            } catch (e: Throwable) {
                Log.e("SessionViewModel", "speakerEngine.flush() error (caught Throwable): ${e.message}", e)
                appendDiagLog("speakerEngine.flush() Throwable: ${e.message}")
            }
            // Speaker count and info are logged even when flush threw.
            appendDiagLog("stopRecording: speakerCount=${speakerRegistry.getSpeakerCount()}, speakersInfo=${speakerRegistry.getSpeakersInfo()}")
        }

        CrashGuard.leaveBreadcrumb("stopRecording:flushDone")

        // 正常结束，清除硬崩溃标记
        synchronized(CrashGuard) {
            // Deleting crash_breadcrumb.txt marks a normal stop; with a null appContext nothing is
            // deleted.
            CrashGuard.appContext?.filesDir?.let {
                try { File(it, "crash_breadcrumb.txt").delete() } catch (_: Throwable) {}
            }
        }
    }
