/*
 * Runs a one-off speaker diagnostic on one audio file. It resolves the path, starts a fresh
 * OfflineTranscriptionEngine with the currently selected offline model, decodes the file to a PCM
 * file, then runs diagnoseSpeakers and logs the text it returns. Progress goes to Logcat under the
 * activity's tag and is also appended, with timestamps, to raltero_debug.log in filesDir. After
 * the engine initializes, every exit path releases it, and the PCM file is deleted once diagnosis
 * returns or throws. Exceptions from any step are caught at the outer level and logged rather than
 * passed to the caller.
 */
package com.raltero.app

import android.util.Log
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine

class DebugReceiverOnReceive(private val activity: MainActivity, private val rawPath: String) {
    operator fun invoke() {
                try {
                    val zApp = activity.application as com.raltero.app.RalteRoApp
                    // An absolute path is used as given, and a relative one is resolved under
                    // filesDir: "rec/a.m4a" becomes filesDir/rec/a.m4a.
                    var f = if (rawPath.startsWith("/")) java.io.File(rawPath) else java.io.File(zApp.filesDir, rawPath)
                    Log.w(activity.logTag, "SPEAKER_DIAGNOSTIC: resolved path=${f.absolutePath}, exists=${f.exists()}, size=${if (f.exists()) f.length() else 0L}")
                    if (!f.exists()) {
                        // If the file is missing, the raw string is tried once more under a fixed
                        // external app directory. If that also misses, the run ends after logging
                        // an error.
                        val altPath = "/sdcard/Android/data/com.raltero.app/files/${rawPath}"
                        val altFile = java.io.File(altPath)
                        if (altFile.exists()) {
                            Log.w(activity.logTag, "SPEAKER_DIAGNOSTIC: found at external app dir: ${altFile.absolutePath}")
                            f = altFile
                        } else {
                            Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC: file not found: $rawPath")
                            return
                        }
                    }
                    val debugLogFile = java.io.File(zApp.filesDir, "raltero_debug.log")
                    // Each call opens the log file in append mode. Any Throwable is swallowed, so
                    // a failing log file never stops the diagnostic.
                    fun writeLog(msg: String) {
                        try {
                            val ts = java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.US).format(java.util.Date())
                            java.io.FileWriter(debugLogFile, true).use { it.write("[$ts] [MainActivity] $msg\n") }
                        } catch (_: Throwable) {}
                    }
                    writeLog("SPEAKER_DIAGNOSTIC: starting for ${f.absolutePath}")
                    val selType = OfflineModelManager.getSelectedModelType(zApp)
                    val modelDir = OfflineModelManager.getModelDirPath(zApp)
                    val engine = OfflineTranscriptionEngine(zApp)
                    // A false result ends the run here, and nothing has been allocated that needs
                    // releasing yet.
                    if (!engine.initialize(modelDir, selType)) {
                        Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC: engine init failed")
                        writeLog("SPEAKER_DIAGNOSTIC: engine init failed")
                        return
                    }
                    writeLog("SPEAKER_DIAGNOSTIC: engine initialized")
                    val r = try {
                        // The extension check ignores case, so "A.WAV" goes to decodeWavFile with
                        // cacheDir. Any other extension is decoded from a file Uri.
                        if (f.name.lowercase().endsWith(".wav"))
                            com.raltero.app.engine.AudioDecoder.decodeWavFile(f, zApp.cacheDir, null, null)
                        else
                            com.raltero.app.engine.AudioDecoder.decodeUri(zApp, android.net.Uri.fromFile(f), null, null)
                    } catch (e: Exception) {
                        // The engine is released before rethrowing, so the outer catch only has to
                        // log.
                        engine.release()
                        throw e
                    }
                    val pcmF = r.pcmFile
                    // A decoder failure is reported through the success flag and errorMsg rather
                    // than by throwing.
                    if (!r.success) {
                        Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC: decode failed: ${r.errorMsg}")
                        writeLog("SPEAKER_DIAGNOSTIC: decode failed: ${r.errorMsg}")
                        engine.release()
                        return
                    }
                    writeLog("SPEAKER_DIAGNOSTIC: decoded OK, duration=${r.durationMs}ms, pcmFile=${pcmF?.absolutePath}")
                    // Even after a successful decode, the PCM file must exist on disk, because
                    // diagnoseSpeakers is given that file.
                    if (pcmF == null || !pcmF.exists()) {
                        Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC: no PCM file produced!")
                        writeLog("SPEAKER_DIAGNOSTIC: no PCM file produced")
                        engine.release()
                        return
                    }
                    writeLog("SPEAKER_DIAGNOSTIC: running diagnoseSpeakers on ${pcmF.absolutePath} (${pcmF.length()} bytes)...")
                    val result = try {
                        engine.diagnoseSpeakers(pcmF)
                    } catch (e: Exception) {
                        engine.release()
                        // A failed delete is ignored so that the original exception is still the
                        // one rethrown.
                        try { pcmF.delete() } catch (_: Exception) {}
                        throw e
                    }
                    // The full result goes only to Logcat; the debug file records just DONE.
                    Log.i(activity.logTag, "SPEAKER_DIAGNOSTIC result:\n$result")
                    writeLog("SPEAKER_DIAGNOSTIC: DONE")
                    engine.release()
                    try { pcmF.delete() } catch (_: Exception) {}
                } catch (e: Exception) {
                    Log.e(activity.logTag, "SPEAKER_DIAGNOSTIC failed: ${e.message}", e)
                }
    }
}
