package com.raltero.app.viewmodel

import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.c_2
import com.google.android.gms.internal.mlkit_vision_common.b0_2
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.data.AppDatabase
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.data.Message
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.engine.SpeakerEmbeddingEngine
import com.raltero.app.engine.SttEngineAdapter.EngineType
import com.raltero.app.engine.backend.CtyunBackendAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.recording.PhoneCallListener

@HiltViewModel
class SessionViewModel @Inject constructor(
    private val backend: CtyunBackendAdapter,
    private val database: AppDatabase,
    private val audioRecorder: AudioRecorder,
    private val speakerRegistry: SpeakerEmbeddingEngine
) : c_2() {

    // ── Call state / recording ──
    private val callInProgress = AtomicBoolean(false)
    @Volatile private var stopRequested = false
    private var audioFile: File? = null

    // ── Phone call listener ──
    private var listener: PhoneCallListener? = null

    @Suppress("DEPRECATION")
    private var telephonyCallback: TelephonyCallback? = null

    // ── UI state ──
    private val uiState = MutableStateFlow(SessionUiState())

    // ── Engine config ──
    @Volatile private var engineConfig: AsrEngineConfig = AsrEngineConfig.defaultConfig()

    // ── Short text buffer / voiceprint ──
    private val eventChannel = CoroutineErrorHandler()
    private var shortTextBuffer = StringBuilder()
    private var currentSpeakerId: Int? = null
    private var lastResult: String? = null
    private var engineType: EngineType? = null
    private var shortTextJob: Job? = null

    // ── Background extraction state ──
    private var wasRecordingBeforeStop = false
    private var audioRecordingJob: Job? = null

    /** 处理通话状态变化：来电/通话中暂停录音，挂断后恢复 */
    private fun handleCallState(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_RINGING,
            TelephonyManager.CALL_STATE_OFFHOOK -> pauseRecordingForCall()
            TelephonyManager.CALL_STATE_IDLE -> resumeRecordingAfterCall()
        }
    }

    private fun pauseRecordingForCall() {
        // Only the first idle-to-call transition pauses capture, so RINGING followed by OFFHOOK
        // does not stop the recorder twice. The flag is set even when not recording, so the later
        // IDLE still clears it.
        if (!callInProgress.compareAndSet(false, true)) return
        if (!uiState.value.recording) {
            Log.i(TAG, "pauseRecordingForCall: not recording, skip")
            return
        }
        Log.i(TAG, "pauseRecordingForCall: call active, releasing mic (AudioRecord.stop)")
        try {
            audioRecorder.stop()
        } catch (_: Throwable) {
        }
        // The recording flag in uiState stays true through the pause, which is what lets
        // resumeRecordingAfterCall restart capture.
        stopRequested = false
        updateRecordingNotification("随身Agent", "通话中，录音已暂停")
    }

    private fun resumeRecordingAfterCall() {
        // An IDLE with no call before it, such as the first state report, fails this check and
        // does nothing.
        if (!callInProgress.compareAndSet(true, false)) return
        if (!uiState.value.recording) {
            Log.i(TAG, "resumeRecordingAfterCall: session ended during call, nothing to resume")
            return
        }
        val outputDir = audioFile
        if (outputDir == null) {
            Log.w(TAG, "resumeRecordingAfterCall: outputDir missing, cannot resume")
            return
        }
        Log.i(TAG, "resumeRecordingAfterCall: call ended, re-acquiring mic")
        resumeCapture(outputDir)
    }

    private fun resumeCapture(outputDir: File) {
        b0_2.o(this).launch(Dispatchers.IO) {
            audioRecorder.startRecording(outputDir)
        }
    }

    /**
     * 合并消息：语气词类短句并入上一条，相邻的同角色、同说话人短消息合并为一条。
     * 被并入的消息从数据库删除。
     */
    private suspend fun mergeConsecutiveMessages(messages: ArrayList<Message>): List<Message> {
        // With zero or one message, the same list comes back and nothing is deleted.
        if (messages.size <= 1) return messages
        val fillers = setOf(
            "就是", "然后", "嗯", "啊", "哦", "对", "对的", "是啊", "是吧", "对吧", "这个", "那个",
            "好", "好的", "呃", "那", "就是说", "就是说就是", "就是就是", "然后呢", "是的", "嗯嗯",
            "哦哦", "啊嗯", "嗯对", "对对", "哦对", "嗯呢", "好嘞", "行", "行吧", "嗯好"
        )
        val working = messages.toMutableList()
        var i = 0
        while (i < working.size) {
            val msg = working[i]
            val text = msg.content.trim()
            // A filler is an exact match of up to 10 characters, or up to 6 characters containing
            // any filler. For example, "嗯嗯好" has 3 characters and contains "嗯", so it is a filler.
            val isFiller = text.length <= 10 &&
                (text in fillers || (text.length <= 6 && fillers.any { text.contains(it) }))
            // The first message never merges backwards, and suggestion messages neither absorb nor
            // get absorbed.
            if (isFiller && i > 0 && msg.role != "suggestion") {
                val prev = working[i - 1]
                if (prev.role != "suggestion") {
                    working[i - 1] = prev.copy(content = prev.content + msg.content)
                    try {
                        database.messageDao().deleteMessage(msg.id)
                    } catch (_: Exception) {
                    }
                    working.removeAt(i)
                    // There is no i++ here because the removal shifts the next message into slot
                    // i, so a run of fillers all joins the same earlier message.
                    continue
                }
            }
            i++
        }

        val merged = ArrayList<Message>()
        // Phase one never removes index 0, so working is not empty here.
        var current = working[0]
        for (index in 1 until working.size) {
            val next = working[index]
            if (current.role == next.role && current.role != "suggestion") {
                // If either time is zero or negative, the gap becomes Long.MAX_VALUE and the pair
                // never merges.
                val gap = if (next.time > 0L && current.time > 0L) next.time - current.time else Long.MAX_VALUE
                val nextShort = next.content.length < 10
                val currentShort = current.content.length < 10
                val sameSpeaker = !current.speakerId.isBlank() && !next.speakerId.isBlank() &&
                    current.speakerId == next.speakerId
                val bothUnknown = current.speakerId.isBlank() && next.speakerId.isBlank()
                // current keeps the time of the first message in the run, so the 5000 ms gap is
                // measured from where the run starts. For example, parts of 4 and 5 characters
                // 3000 ms apart give 9 characters. Once the text reaches 10, currentShort is false
                // and the chain stops.
                if (nextShort && currentShort && gap < 5000L && (sameSpeaker || bothUnknown)) {
                    val combined = current.content + next.content
                    // The earliest message's id survives; the row of each absorbed message is
                    // deleted.
                    current = current.copy(id = current.id, content = combined)
                    try {
                        database.messageDao().deleteMessage(next.id)
                    } catch (_: Exception) {
                    }
                    continue
                }
                merged.add(current)
            } else {
                merged.add(current)
            }
            current = next
        }
        merged.add(current)
        Log.i("SessionVM", "Merged messages: ${messages.size} -> ${merged.size}")
        return merged
    }

    /** STT 结果处理入口 */
    private fun onSttResult(text: String, speakerId: String, type: EngineType) {
        val clean = text.trim()
        if (clean.isEmpty()) return

        // 声纹识别：最近 5 秒窗口内的主要说话人
        val registry = speakerRegistry
        // This is null when no speaker dominates the last 5000 ms.
        val vpSpeakerId = registry.dominantSpeakerInWindow(5000L)
        val sttSpeakerId = speakerId

        // 短文本缓冲：低于阈值的短句合并成一条
        if (clean.length < AdminConfigManager.shortTextMinMergeLen) {
            // 缓冲区已有内容且说话人未知或已变化时先 flush
            val bufferedSpeaker = currentSpeakerId
            // A buffer started with a null voiceprint is not flushed here, because its speaker is
            // null.
            if (shortTextBuffer.isNotEmpty() && bufferedSpeaker != null) {
                val shouldFlush = vpSpeakerId == null || bufferedSpeaker != vpSpeakerId
                if (shouldFlush) {
            Log.d(TAG, "Short text buffer: ${if (vpSpeakerId == null) "voiceprint null (uncertain)" else "voiceprint changed ($bufferedSpeaker -> $vpSpeakerId)"}, flushing ${shortTextBuffer.length} chars first")
                    flushShortTextBuffer()
                }
            }
            if (shortTextBuffer.isNotEmpty()) {
                // flush 后再检查一次声纹冲突
                val currentVp = registry.dominantSpeakerInWindow(5000L)
                val bufferSpeaker = currentSpeakerId
                if (bufferSpeaker != null && currentVp != null && bufferSpeaker != currentVp) {
                    Log.d(TAG, "Short text buffer: after flush, vp still different (${currentSpeakerId} vs $currentVp), starting new buffer")
                    flushShortTextBuffer()
                }
                // 如果 buffer 仍非空（声纹一致），追加到当前 buffer
                if (shortTextBuffer.isNotEmpty()) {
                    shortTextBuffer.append(clean)
                }
            }
            // 如果 buffer 为空（flush 后或首次），开始新 buffer
            if (shortTextBuffer.isEmpty()) {
                shortTextBuffer = StringBuilder(clean)
                currentSpeakerId = vpSpeakerId
                lastResult = speakerId
                engineType = type
            }
            Log.d(TAG, "Short text buffered: '$clean', total=${shortTextBuffer.length} chars, vpSpeaker=$vpSpeakerId, sttSpeaker=$sttSpeakerId")
            // 取消上一次的延迟分发，重新启动定时器
            shortTextJob?.cancel()
            shortTextJob = b0_2.o(this).launch(eventChannel) {
                delay(AdminConfigManager.sttAggregationDelayMs)
                flushShortTextBuffer()
            }
            return
        }

        // 长文本到达 → 先 flush 短文本缓冲
        if (shortTextBuffer.isNotEmpty()) {
            Log.d(TAG, "Long text arrived (${clean.length} chars), flushing short buffer first (${shortTextBuffer.length} chars)")
            flushShortTextBuffer()
        }
        // 正常处理当前长文本
        processSttResult(clean, speakerId, type)
    }

    /** 将引擎配置 Map 解析为 AsrEngineConfig，解析失败时返回默认配置 */
    private fun parseAsrEngineConfig(cfg: Map<String, Any?>): AsrEngineConfig {
        val base = AsrEngineConfig.defaultConfig()
        return try {
            // An absent or non-map section is treated as an empty map.
            val local = cfg["local"] as? Map<*, *> ?: emptyMap<String, Any>()
            val xingchen = cfg["xingchen"] as? Map<*, *> ?: emptyMap<String, Any>()
            val importAudio = cfg["importAudio"] as? Map<*, *> ?: emptyMap<String, Any>()
            val id = cfg["_id"] as? String ?: "default"
            // With no usable updatedAt, the parse time is used.
            val updatedAt = (cfg["updatedAt"] as? Number)?.toLong() ?: System.currentTimeMillis()
            val updatedBy = cfg["updatedBy"] as? String ?: ""

            AsrEngineConfig(
                id = id,
                updatedAt = updatedAt,
                updatedBy = updatedBy,
                local = buildEngineParams(local, base.local),
                xingchen = buildEngineParams(xingchen, base.xingchen),
                importAudio = if (importAudio.isNotEmpty()) buildEngineParams(importAudio, base.importAudio) else base.importAudio
            )
        } catch (e: Exception) {
            Log.w(TAG, "parseAsrEngineConfig error: ${e.message}, using defaults")
            base
        }
    }

    companion object {
        private const val TAG = "SessionViewModel"
    }
}
