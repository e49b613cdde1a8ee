package com.raltero.app

import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.raltero.app.cloud.CloudService
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.Message
import com.raltero.app.data.Report
import com.raltero.app.data.RespondentInfo
import com.raltero.app.data.Session
import com.raltero.app.data.Todo
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.AudioDecoder
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine
import com.raltero.app.engine.ReportType
import com.raltero.app.engine.backend.BackendFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 调试广播触发的测试音频导入：离线转写、AI 场景与角色识别、按报告类型生成并保存会话、消息、报告和待办。
 */
class TestAudioImportJob(
    private val activity: MainActivity,
    private val rawPath: String,
    private val reportTypeKey: String,
) {
    /**
     * Steps run in a fixed order: resolve the file, transcribe, release the engine, detect roles,
     * then loop over report types. An early failure logs and returns before anything is written to
     * the database.
     */
    suspend fun run() {
        val TAG = activity.logTag
        try {
            Log.w(TAG, "TEST_AUDIO_IMPORT: coroutine started")
            val app = activity.application as RalteRoApp

            // A relative rawPath is resolved under the app's internal filesDir, and a path
            // starting with "/" is used as given. For example, "test-audio/audio.wav" becomes
            // filesDir/test-audio/audio.wav.
            var audioFile = if (!rawPath.startsWith("/")) {
                File(app.filesDir, rawPath)
            } else {
                File(rawPath)
            }
            Log.w(
                TAG,
                "TEST_AUDIO_IMPORT: resolved path=${audioFile.absolutePath}, exists=${audioFile.exists()}, size=${if (audioFile.exists()) audioFile.length() else 0}"
            )

            if (!audioFile.exists()) {
                Log.w(
                    TAG,
                    "TEST_AUDIO_IMPORT: file not found at resolved path, trying alternative locations..."
                )
                // The fallback appends rawPath unchanged to the app's external files directory on
                // /sdcard. It is checked only when the first resolution finds no file.
                val altFile = File("/sdcard/Android/data/com.raltero.app/files/$rawPath")
                if (altFile.exists()) {
                    Log.w(TAG, "TEST_AUDIO_IMPORT: found at external app dir: ${altFile.absolutePath}")
                    audioFile = altFile
                } else {
                    Log.e(
                        TAG,
                        "TEST_AUDIO_IMPORT: file not found at any location. " +
                            "Try: adb push audio.wav /data/local/tmp/audio.wav && " +
                            "adb shell \"run-as com.raltero.app sh -c 'mkdir -p files/test-audio && " +
                            "cat /data/local/tmp/audio.wav > files/test-audio/audio.wav'\" && " +
                            "adb shell am broadcast -a com.raltero.app.TEST_AUDIO_IMPORT --es filePath test-audio/audio.wav"
                    )
                    return
                }
            }

            // Initialize offline engine
            val modelTypeHint = OfflineModelManager.getSelectedModelType(app)
            val modelDir = OfflineModelManager.getModelDirPath(app)
            val engine = OfflineTranscriptionEngine(app)
            // If the engine cannot load the selected model, the job ends here and no pipeline is
            // created.
            if (!engine.initialize(modelDir, modelTypeHint)) {
                Log.e(TAG, "TEST_AUDIO_IMPORT: engine init failed")
                return
            }
            Log.i(TAG, "TEST_AUDIO_IMPORT: engine initialized, creating pipeline...")

            // 流水线转写
            val pipeline = engine.transcribePipeline { }
            val t0Pipe = System.currentTimeMillis()
            Log.w(TAG, "TEST_AUDIO_IMPORT: file name='${audioFile.name}', size=${audioFile.length()}")
            // The check ignores case, so "a.WAV" counts as WAV and goes through decodeFile with
            // the cache dir. Any other extension, such as ".m4a", goes through decodeUri.
            val needsDecode = !audioFile.name.lowercase().endsWith(".wav")

            // Both decoders push each decoded chunk straight into the pipeline, so transcription
            // can proceed while decoding is still running. Any exception releases the engine and
            // closes the pipeline before it is rethrown to the outer catch.
            val decodeResult = try { if (needsDecode) {
                Log.w(TAG, "TEST_AUDIO_IMPORT: decoding non-WAV with pipeline...")
                AudioDecoder.decodeUri(
                    context = app,
                    uri = Uri.fromFile(audioFile),
                    onChunk = { samples, offset -> pipeline.feed(samples) },
                    onProgress = { cur, total ->
                        Log.i(TAG, "TEST_AUDIO_IMPORT decode progress: ${cur/1000}s / ${total/1000}s")
                    }
                )
            } else {
                Log.w(TAG, "TEST_AUDIO_IMPORT: decoding WAV with pipeline...")
                AudioDecoder.decodeFile(
                    file = audioFile,
                    cacheDir = app.cacheDir,
                    onChunk = { samples, offset -> pipeline.feed(samples) },
                    onProgress = { cur, total ->
                        Log.i(TAG, "TEST_AUDIO_IMPORT decode progress: ${cur/1000}s / ${total/1000}s")
                    }
                )
            } } catch (e: Exception) {
                engine.release()
                pipeline.finish()
                throw e
            }

            // A failed decode only closes the pipeline and returns, so no segments, sessions or
            // reports are produced.
            if (!decodeResult.success) {
                Log.e(TAG, "TEST_AUDIO_IMPORT: decode failed: ${decodeResult.errorMsg}")
                engine.release()
                pipeline.finish()
                return
            }
            Log.i(TAG, "TEST_AUDIO_IMPORT: decoded OK, duration=${decodeResult.durationMs}ms")

            // finish() returns the collected segments. It must come after decoding has fed every
            // chunk, or trailing audio would be missing from the result.
            val segments = try {
                pipeline.finish()
            } catch (e: Exception) {
                engine.release()
                throw e
            }
            // A non-null pcmFile is an intermediate file left by the decoder. It is deleted below
            // once transcription no longer needs it, and any delete error is swallowed.
            val hasWavFile = decodeResult.pcmFile != null

            val elapsed = (System.currentTimeMillis() - t0Pipe) / 1000.0
            Log.i(TAG, "TEST_AUDIO_IMPORT: pipeline done in ${elapsed}s, ${segments.size} segments")

            segments.forEachIndexed { i, seg ->
                Log.i(
                    TAG,
                    "TEST_AUDIO_IMPORT result[$i]: speaker=${seg.speakerId} [${seg.startMs / 1000}s-${seg.endMs / 1000}s] ${seg.text.take(60)}"
                )
            }
            // This counts distinct speaker ids. Segments from speakers 0, 1, 0 give a count of 2.
            val speakerCount = segments.map { it.speakerId }.toSet().size
            Log.i(
                TAG,
                "TEST_AUDIO_IMPORT SUMMARY: $speakerCount speakers, ${segments.size} segments, ${elapsed}s"
            )
            // The engine is released before the AI calls, which use only the text segments.
            engine.release()

            if (hasWavFile) {
                try {
                    decodeResult.pcmFile?.delete()
                } catch (_: Exception) {
                }
            }

            // === AI 场景识别 + 角色识别 ===
            Log.i(TAG, "TEST_AUDIO_IMPORT: starting AI scene+role detection...")
            // These defaults survive when detection throws, so later steps always have a scene id
            // and name.
            var sceneResult = Pair("general", "通用沟通")
            val speakerRoles = mutableMapOf<Int, String>()
            run {
                try {
                    // 构建 speakerSamples: Map<Int, String> —— 每个说话人的代表文本
                    val speakerSegments = segments.groupBy { it.speakerId }
                    // Each speaker's texts are joined with spaces and cut to 200 characters, which
                    // keeps the per-speaker sample short.
                    val speakerSamples = speakerSegments.mapValues { (_, segs) ->
                        segs.joinToString(" ") { it.text }.take(200)
                    }
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: speakerSamples keys=${speakerSamples.keys.joinToString()}"
                    )
                    // The full transcript, in segment order, is condensed by the activity into one
                    // sample for scene detection.
                    val sampleText = activity.summarizeLines(segments.map { it.text })
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: sampleText length=${sampleText.length}, preview=${sampleText.take(100)}"
                    )
                    val aiClient = TokenHubAiClient(SecureApiKeyHolder.getCachedKey())
                    val aiEngine = AiEngine(aiClient)
                    // detectScene 一次调用同时返回 sceneId/sceneName/speakerRoles
                    val detectResult = aiEngine.detectScene(
                        speakerSamples,
                        sampleText,
                        speakerCount,
                    )
                    // A successful detection replaces the default scene and fills the role map
                    // keyed by speaker id.
                    sceneResult = Pair(detectResult.sceneId, detectResult.sceneName)
                    speakerRoles.putAll(detectResult.speakerRoles)
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT AI RESULT: sceneId=${sceneResult.first}, sceneName=${sceneResult.second}, speakerRoles=${speakerRoles}"
                    )
                    speakerRoles.forEach { (spkIdx, role) ->
                        Log.i(TAG, "TEST_AUDIO_IMPORT ROLE: speaker${spkIdx} → $role")
                    }
                } catch (e: Exception) {
                    // On failure the scene stays "general" and speakerRoles stays empty, so the
                    // fallbacks below decide every role.
                    Log.e(TAG, "TEST_AUDIO_IMPORT AI scene detection failed: ${e.message}", e)
                }
            }

            // 用 AI 识别的角色构建 (角色, 文本) 列表
            val userRole = speakerRoles.entries.firstOrNull { e ->
                val v = e.value
                // userRole is the first role value that is not "对方", or "专业人士" when none exists.
                // With roles {0:"A", 1:"对方"}, userRole is "A".
                v != "对方"
            }?.value ?: "专业人士"
            val contactRole = speakerRoles.entries.firstOrNull { e ->
                val v = e.value
                // Because a match can only ever be "对方", and the default is also "对方", contactRole
                // is always "对方".
                v == "对方"
            }?.value ?: "对方"
            val roles = segments.map { seg ->
                val role = speakerRoles[seg.speakerId]
                    ?: if (seg.speakerId == 0) userRole else contactRole
                Pair(role, seg.text)
            }

            // === 逐类型生成报告（支持单个或 all 全量） ===
            val typesToGenerate: List<ReportType> =
                if (reportTypeKey == "all") {
                    // The literal "all" expands to every selectable type. Any other value is
                    // looked up as a single key.
                    ReportType.getSelectableTypes()
                } else {
                    listOf(ReportType.findByKey(reportTypeKey))
                }

            // Each iteration has its own try/catch, so a failure for one report type is logged and
            // the loop moves on to the next type.
            for ((idx, rt) in typesToGenerate.withIndex()) {
                Log.i(
                    TAG,
                    "TEST_AUDIO_IMPORT: generating report [${idx + 1}/${typesToGenerate.size}] with reportType=${rt.key} (${rt.label})..."
                )

                // 创建 session (每个报告类型独立 session)
                try {
                    // A fresh AI client is built for each type, using the currently cached key.
                    val aiEngine2 = AiEngine(
                        TokenHubAiClient(SecureApiKeyHolder.getCachedKey())
                    )
                    val sessionId = "aud_${System.currentTimeMillis()}_${rt.key}"
                    val importTs = System.currentTimeMillis()
                    val backend = BackendFactory.backend
                    val authToken = backend?.let {
                        val client = it.apiClient
                        client.token
                    } ?: CloudService.authToken
                    val rolesJson = run {
                        val map = mutableMapOf<String, Any>()
                        // Speaker ids become "speaker_N" keys. For example, {0:"A", 1:"对方"}
                        // serializes to {"speaker_0":"A","speaker_1":"对方"}, and an empty map gives
                        // {}.
                        speakerRoles.forEach { (spkIdx, role) -> map["speaker_$spkIdx"] = role }
                        Gson().toJson(map)
                    }
                    val importFileUri = Uri
                        .fromFile(audioFile)
                        .toString()
                    val session = Session(
                        id = sessionId,
                        sceneId = sceneResult.first,
                        sceneName = sceneResult.second,
                        learningMode = "",
                        status = "completed",
                        messageCount = segments.size,
                        durationSeconds = (decodeResult.durationMs / 1000).toInt(),
                        proLabel = userRole,
                        cliLabel = contactRole,
                        confirmedRolesJson = rolesJson,
                        audioUri = importFileUri,
                        selectedRole = "pro",
                        selectedRoleLabel = userRole,
                        sessionType = "normal",
                        latitude = 0.0,
                        longitude = 0.0,
                        createdAt = importTs,
                        updatedAt = importTs,
                        creatorId = authToken,
                    )
                    // The session is inserted before its messages and report, which reference
                    // sessionId.
                    app.database.sessionDao().insertSession(session)
                    Log.i(TAG, "TEST_AUDIO_IMPORT: session saved, id=$sessionId")

                    // 保存消息 —— 说话人角色等于 contactRole 的记为 client，其余为 pro
                    val messages = segments.mapIndexed { i, seg ->
                        val customRole = speakerRoles[seg.speakerId]
                        // A speaker absent from speakerRoles yields a null customRole, which never
                        // equals contactRole, so that speaker is stored as "pro".
                        val role = if (customRole == contactRole) "client" else "pro"
                        Message(
                            id = "msg_${sessionId}_$i",
                            sessionId = sessionId,
                            role = role,
                            content = seg.text,
                            time = importTs + i * 1000L,
                            timeText = activity.formatDuration(seg.startMs),
                            startMs = seg.startMs,
                            endMs = seg.endMs,
                        )
                    }
                    app.database.messageDao().insertMessages(messages)
                    Log.i(TAG, "TEST_AUDIO_IMPORT: ${messages.size} messages saved")

                    // 用当前 reportType 调 AI 生成报告
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: calling generateRealVisitReview (reportType=${rt.key})..."
                    )
                    val visitGoal = "从导入的音频文件转写分析"
                    // The segments are passed as (role, text) pairs built with the fallback rules
                    // above. reviewJson may be null, and later steps handle that case.
                    val reviewJson = aiEngine2.generateReview(
                        sceneId = sceneResult.first,
                        sceneName = sceneResult.second,
                        userRole = userRole,
                        contactRole = contactRole,
                        segments = roles,
                        visitGoal = visitGoal,
                        relationHint = "pro",
                        perspective = userRole,
                        durationSec = (decodeResult.durationMs / 1000).toInt(),
                        segmentSummary = "测试导入",
                        reportType = rt,
                    )
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: report generated, json length=${reviewJson?.length ?: 0}"
                    )

                    // 保存报告 —— 每个类型独立 ID
                    val reportId = "rpt_${System.currentTimeMillis()}_${rt.key}"
                    val report = Report(
                        id = reportId,
                        sessionId = sessionId,
                        sceneId = sceneResult.first,
                        sceneName = sceneResult.second,
                        reportType = rt.key,
                        content = mapOf("review" to reviewJson),
                        respondentInfo = RespondentInfo("", "", "", "", "", "", ""),
                        createdAtStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(
                            Date(),
                        ),
                        createdAt = importTs,
                        updatedAt = importTs,
                    )
                    app.database.reportDao().insertReport(report)
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: report saved, id=$reportId, type=${rt.label}"
                    )

                    // 也把报告内容写到文件（通过 DownloadSaver）
                    try {
                        // The file name depends only on the type key, so "all" mode writes one
                        // file per type. A null review is written as empty text.
                        val msg = DownloadSaver.saveText(
                            "report_${rt.key}.json",
                            "application/json",
                            reviewJson ?: "",
                            activity.applicationContext
                        )
                        if (msg.success) {
                            Log.i(TAG, "TEST_AUDIO_IMPORT: report JSON written to ${msg.displayPath}")
                        } else {
                            Log.w(TAG, "TEST_AUDIO_IMPORT: cannot write report file: ${msg.error}")
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "TEST_AUDIO_IMPORT: cannot write report file: ${e.message}")
                    }

                    // 自动生成待办（仅在有 token 时）
                    try {
                        if (authToken.isNotEmpty()) {
                            val nextSteps = mutableListOf<String>()
                            reviewJson?.let { json ->
                                val map = Gson().fromJson(
                                    json,
                                    Map::class.java
                                ) as? Map<*, *>
                                val plan = map?.get("plan") as? Map<*, *>
                                val steps = plan?.get("next_steps") as? List<*>
                                steps?.forEach { step ->
                                    step?.toString()?.trim()
                                        ?.takeIf { it.isNotBlank() }
                                        ?.let { nextSteps.add(it) }
                                }
                            }
                            nextSteps.forEachIndexed { i, step ->
                                val priority = if (i == 0) "high" else "medium"
                                val todo = Todo(
                                    id = "todo_${sessionId}_$i",
                                    userId = authToken,
                                    title = step.take(30),
                                    description = "由「${sceneResult.second}」${rt.label}测试导入自动生成",
                                    status = "pending",
                                    priority = priority,
                                    source = "session",
                                    sessionId = sessionId,
                                    sessionSceneName = sceneResult.second,
                                    selectedRole = "pro",
                                    selectedRoleLabel = userRole,
                                )
                                app.database.todoDao().insertTodo(todo)
                            }
                            Log.i(
                                TAG,
                                "TEST_AUDIO_IMPORT: auto-created ${nextSteps.size} todos"
                            )
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "TEST_AUDIO_IMPORT: auto-create todos failed: ${e.message}")
                    }

                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: DONE [${idx + 1}/${typesToGenerate.size}]! sessionId=$sessionId, reportType=${rt.label}"
                    )
                    Log.i(
                        TAG,
                        "TEST_AUDIO_IMPORT: View report in APP → 历史记录 → ${sceneResult.second} (${rt.label})"
                    )
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "TEST_AUDIO_IMPORT: report [${idx + 1}] generation failed: ${e.message}",
                        e
                    )
                }
            }

            // The count is the number of types attempted, including any whose iteration failed.
            Log.i(TAG, "TEST_AUDIO_IMPORT: ALL ${typesToGenerate.size} REPORTS COMPLETE!")
        } catch (e: Exception) {
            // This catches the exceptions rethrown after engine cleanup, as well as any other
            // failure before or between the report iterations.
            Log.e(TAG, "TEST_AUDIO_IMPORT failed: ${e.message}", e)
        }
    }
}
