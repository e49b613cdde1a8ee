/*
 * Routes one of three streams into the practice view model, picked by kind, and is meant to be
 * wired once per stream. For microphone PCM, it sends audio to the active STT engine only while
 * STT is connected and the AI is not speaking, counting drops and throttling logs. For AI speaking
 * state, it mirrors the flag into the view model and its UI state. For STT results, it turns
 * interim text into one live "interim" chat message and submits finished sentences through
 * interruptAi and onUserSpeech. All state lives on the view model, so the speaking flag written by
 * kind 1 gates the other two kinds.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.util.LogLines
import com.raltero.app.data.Message
import com.raltero.app.engine.AsrTextNormalizer
import com.raltero.app.engine.SttEngineAdapter.EngineType
import com.raltero.app.engine.SttResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 练习页的流收集器：
 * kind 0 = 麦克风 PCM 数据，kind 1 = AI 播报状态，其余 = STT 识别结果。
 */
class PracticeFlowCollector(
    val viewModel: PracticeViewModel,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The value must match the kind (ByteArray, Boolean or SttResult), otherwise the cast throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val bytes = value as ByteArray
                // Playback still running counts as speaking, so mic audio stays blocked until the
                // player stops even after the flag clears.
                val aiStillSpeaking = viewModel.isAiSpeaking || viewModel.ttsPlayer.isPlaying.value
                if (viewModel.isSttConnected && !aiStillSpeaking) {
                    // An empty list from the processor means there is nothing to send, and that is
                    // counted as a drop.
                    val chunks = viewModel.vadProcessor.process(bytes)
                    if (chunks.isEmpty()) {
                        viewModel.droppedPcmCount.incrementAndGet()
                        val count = viewModel.droppedPcmCount.get()
                        // 日志节流：首次及每 60 次打印一次
                        if (count == 1L || count % 60L == 0L) {
                            Log.d(
                                viewModel.tag,
                                "pcmFlow dropped(vad) #$count: isSttConnected=${viewModel.isSttConnected} aiStillSpeaking=$aiStillSpeaking"
                            )
                        }
                    } else {
                        viewModel.sentPcmCount.incrementAndGet()
                        val count = viewModel.sentPcmCount.get()
                        // 日志节流：首次及每 30 次打印一次
                        if (count == 1L || count % 30L == 0L) {
                            // 16 位小端 PCM 的均方根音量
                            var rms = 0.0
                            if (bytes.size != 0) {
                                // An odd trailing byte is ignored, so 641 bytes give 320 samples.
                                val sampleCount = bytes.size / 2
                                if (sampleCount != 0) {
                                    var sumSquares = 0.0
                                    var offset = 0
                                    for (i in 0 until sampleCount) {
                                        // The low byte is masked to stop sign extension, and
                                        // toShort restores the sign: bytes 0x00, 0xFF give 0xFF00,
                                        // which is -256.
                                        val sample = ((bytes[offset].toInt() and 0xff) or (bytes[offset + 1].toInt() shl 8))
                                            .toShort().toDouble()
                                        sumSquares += sample * sample
                                        offset += 2
                                    }
                                    // For samples 3 and -4, sumSquares is 25, divided by 2 gives
                                    // 12.5, so rms is about 3.54.
                                    rms = sqrt(sumSquares / sampleCount)
                                }
                            }
                            Log.i(
                                viewModel.tag,
                                "pcmFlow: #$count rms=${"%.1f".format(rms)} chunk=${bytes.size}B aiSpeaking=${viewModel.isAiSpeaking}"
                            )
                        }
                        // Chunks go out in order, and a failed chunk does not stop the later ones.
                        for (chunk in chunks) {
                            try {
                                viewModel.activeSttEngine.sendAudio(chunk)
                            } catch (e: Exception) {
                                // 单块发送失败时忽略，继续发送后续数据
                            }
                        }
                    }
                } else {
                    // This shares one drop counter with the processor drops above, so the
                    // throttled count mixes both causes.
                    viewModel.droppedPcmCount.incrementAndGet()
                    val count = viewModel.droppedPcmCount.get()
                    if (count == 1L || count % 60L == 0L) {
                        Log.d(
                            viewModel.tag,
                            "pcmFlow dropped #$count: isSttConnected=${viewModel.isSttConnected} aiStillSpeaking=$aiStillSpeaking"
                        )
                    }
                }
            }
            1 -> {
                val speaking = value as Boolean
                // The plain flag is set first because PCM and STT emissions read it rather than
                // the UI state.
                viewModel.isAiSpeaking = speaking
                viewModel._uiState.update { it.copy(isAiSpeaking = speaking) }
                if (!speaking && viewModel._uiState.value.isPracticing &&
                    viewModel._uiState.value.practiceMode == "ai_customer"
                ) {
                }
            }
            else -> {
                val result = value as SttResult
                // Errors are only logged and leave the pending sentence state untouched.
                if (!result.isSuccess) {
                    LogLines.warn("STT result error: ", result.errorMessage, viewModel.tag)
                } else {
                    // While the AI speaks or is processing, every result is discarded, final ones
                    // included.
                    if (!viewModel.isAiSpeaking && !viewModel.isProcessingAi) {
                        if (result.isFinal) {
                            // Final text is always cleaned with the CLOUD_TENCENT rules, whichever
                            // engine is active.
                            val cleaned = AsrTextNormalizer.clean(result.text, EngineType.CLOUD_TENCENT, null)
                            Log.i(
                                viewModel.tag,
                                "STT final: '${result.text.take(60)}' cleaned '${cleaned.take(60)}' onUserSpeech"
                            )
                            if (!cleaned.isBlank()) {
                                // The AI is interrupted before the speech is handed on, so the
                                // user's turn is what follows.
                                viewModel.interruptAi()
                                viewModel.onUserSpeech(cleaned)
                            }
                            // Resetting to -1 makes the next interim count as a new sentence, and
                            // clearing the pending text keeps it from being submitted twice.
                            viewModel.lastSentenceIndex = -1
                            viewModel.pendingInterimText = ""
                            return
                        }
                        // 新句子开始时，先提交上一句未完成的中间结果
                        if (result.sentenceIndex != viewModel.lastSentenceIndex) {
                            if (!viewModel.pendingInterimText.isBlank()) {
                                viewModel.interruptAi()
                                viewModel.onUserSpeech(viewModel.pendingInterimText)
                            }
                            viewModel.lastSentenceIndex = result.sentenceIndex
                        }
                        val raw = result.text
                        viewModel.pendingInterimText =
                            if (!raw.isBlank()) AsrTextNormalizer.normalize(raw) else ""
                        val interimText = viewModel.pendingInterimText
                        val uiState = viewModel._uiState
                        val messages = uiState.value.messages
                        // Only one interim message is kept, and every message with that role is
                        // rewritten with the latest text.
                        val existing = messages.lastOrNull { it.role == "interim" }
                        if (existing != null) {
                            val updated = messages.map { message ->
                                if (message.role == "interim") message.copy(text = interimText) else message
                            }
                            uiState.update { it.copy(messages = updated) }
                            return
                        }
                        // The id and the timestamp come from two separate clock reads, so they can
                        // differ slightly.
                        val id = "interim_${System.currentTimeMillis()}"
                        val timestamp = System.currentTimeMillis()
                        // The shown time is the device's current time as hours and minutes.
                        val time = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date())
                        val message = Message(
                            id = id,
                            agentId = "practice",
                            role = "interim",
                            text = interimText,
                            timestamp = timestamp,
                            time = time
                        )
                        uiState.update { it.copy(messages = messages + message) }
                        return
                    }
                    // Only the first 40 characters of the dropped text are logged.
                    Log.d(
                        viewModel.tag,
                        "STT result dropped: aiSpeaking=${viewModel.isAiSpeaking} isProcessingAi=${viewModel.isProcessingAi} text=${result.text.take(40)}"
                    )
                }
            }
        }
    }
}
