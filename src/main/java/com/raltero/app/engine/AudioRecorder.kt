/*
 * Captures 16 kHz mono 16-bit microphone audio on an IO coroutine and publishes it two ways. Raw
 * PCM slices go out on chunks. Speech segments split at pauses are saved as WAV files in an
 * optional directory, announced on events and counted on counter. start builds the AudioRecord
 * under lock and launches recordLoop; stop only clears isRecording, and the loop then releases the
 * recorder in its finally block and flushes its last segment. awaitStopped waits up to 3 s for
 * that loop, and mergeWavFiles later joins the chunk files into one WAV.
 */
package com.raltero.app.engine

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class AudioRecorder {

    companion object {
        /**
         * All byte counts below follow from these: 16000 samples/s times 2 bytes is 32000 bytes
         * per second, the divisor in the event messages.
         */
        const val SAMPLE_RATE = 16000
        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

        /**
         * Returns outputFile, or null when chunkDir can't be listed, has no .wav files or no PCM,
         * the result is header-only, or anything throws.
         */
        fun mergeWavFiles(chunkDir: File, outputFile: File): File? {
            return try {
                // Name order is chunk order because saveWavFile pads the index to four digits,
                // e.g. chunk_0009 sorts before chunk_0010.
                val wavFiles = chunkDir.listFiles { file -> file.name.endsWith(".wav") }
                    ?.sortedBy { it.name } ?: return null
                if (wavFiles.isEmpty()) {
                    Log.w("AudioRecorder", "mergeWavFiles: no chunk files found in ${chunkDir.absolutePath}")
                    return null
                }

                Log.i("AudioRecorder", "mergeWavFiles: merging ${wavFiles.size} chunks")

                val mergedPcm = java.io.ByteArrayOutputStream()
                wavFiles.forEach { wav ->
                    val bytes = wav.readBytes()
                    // Skips the 44-byte header that writeWavFile writes; files of 44 bytes or
                    // fewer add nothing.
                    if (bytes.size > 44) {
                        mergedPcm.write(bytes, 44, bytes.size - 44)
                    }
                }

                val pcmData = mergedPcm.toByteArray()
                if (pcmData.isEmpty()) {
                    Log.w("AudioRecorder", "mergeWavFiles: merged PCM data is empty")
                    return null
                }

                outputFile.parentFile?.mkdirs()
                writeWavFile(outputFile, pcmData)

                Log.i("AudioRecorder", "mergeWavFiles: done, size=${outputFile.length() / 1024}KB, output=${outputFile.absolutePath}")
                if (outputFile.exists() && outputFile.length() > 44) outputFile else null
            } catch (e: Exception) {
                Log.w("AudioRecorder", "mergeWavFiles error: ${e.message}")
                null
            }
        }

        /**
         * Writes a 44-byte PCM WAV header, always mono 16-bit at SAMPLE_RATE, then the data; e.g.
         * 6400 data bytes give a RIFF size of 6436 and a byte rate of 32000.
         */
        private fun writeWavFile(file: File, pcmData: ByteArray) {
            val channels = 1
            val bitsPerSample = 16
            val byteRate = SAMPLE_RATE * channels * bitsPerSample / 8
            val blockAlign = channels * bitsPerSample / 8
            val dataSize = pcmData.size

            FileOutputStream(file).use { fos ->
                fos.write("RIFF".toByteArray())
                fos.write((dataSize + 36).toLittleEndianBytes(4))
                fos.write("WAVE".toByteArray())
                fos.write("fmt ".toByteArray())
                fos.write(16.toLittleEndianBytes(4))
                fos.write(1.toLittleEndianBytes(2))
                fos.write(channels.toLittleEndianBytes(2))
                fos.write(SAMPLE_RATE.toLittleEndianBytes(4))
                fos.write(byteRate.toLittleEndianBytes(4))
                fos.write(blockAlign.toLittleEndianBytes(2))
                fos.write(bitsPerSample.toLittleEndianBytes(2))
                fos.write("data".toByteArray())
                fos.write(dataSize.toLittleEndianBytes(4))
                fos.write(pcmData)
            }
        }

        /**
         * Takes the low size bytes, least significant first; e.g. 32000 (0x7D00) with size 4 gives
         * 00 7D 00 00.
         */
        private fun Int.toLittleEndianBytes(size: Int): ByteArray {
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                bytes[i] = ((this shr (i * 8)) and 0xFF).toByte()
            }
            return bytes
        }
    }

    enum class RecorderState { IDLE, RECORDING, STOPPED, ERROR }

    private val _state = MutableStateFlow(RecorderState.IDLE)
    val state: StateFlow<RecorderState> = _state.asStateFlow()

    /**
     * tryEmit never waits: when 128 slices are already queued for a slow collector, a new slice is
     * dropped.
     */
    private val _chunks = MutableSharedFlow<ByteArray>(extraBufferCapacity = 128)
    val chunks: SharedFlow<ByteArray> = _chunks.asSharedFlow()

    /**
     * recordLoop uses the suspending emit, so reading pauses when 64 messages are waiting on a
     * slow collector.
     */
    private val _events = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val events: SharedFlow<String> = _events.asSharedFlow()

    private val _counter = MutableStateFlow(0)
    val counter: StateFlow<Int> = _counter.asStateFlow()

    private var audioRecord: AudioRecord? = null
    private var recordingJob: Job? = null
    /**
     * Stop signal that start and stop write and recordLoop polls, always under lock.
     */
    private var isRecording = false
    private val lock = Any()

    /**
     * Waits up to 3 s for the job, then releases any recorder still in the field; returns at once
     * if there is no job or it has finished.
     */
    suspend fun awaitStopped() {
        val job = recordingJob ?: return
        if (!job.isActive) return
        try {
            withTimeoutOrNull(3000L) {
                job.join()
            }
        } catch (_: Throwable) {}
        // job.join() 完成后 recordLoop 退出, audioRecord 应已停止
        // 但保留以下防御性代码, 防止超时场景下 AudioRecord 未释放
        val ar = audioRecord
        if (ar != null) {
            try { ar.stop() } catch (_: Throwable) {}
            try { ar.release() } catch (_: Throwable) {}
            synchronized(lock) { if (audioRecord === ar) audioRecord = null }
        }
        recordingJob = null
    }

    /**
     * Returns true if already recording, or if a new recorder initialized and the loop launched;
     * otherwise returns false with state ERROR. A null chunkDir means no WAV files are written.
     */
    fun start(chunkDir: File? = null): Boolean {
        // A negative error code from getMinBufferSize stays non-positive when doubled and is
        // rejected below; this size also sets the length of recordLoop's reads.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT) * 2
        // 在 synchronized 内完成 AudioRecord 构造+状态检查+引用赋值
        var ar: AudioRecord? = null
        synchronized(lock) {
            if (isRecording) return true

            // A stopped session's recorder, still held while its loop exits, is released here;
            // that loop then sees the field has changed and ends.
            val oldAr = audioRecord
            if (oldAr != null) {
                try { oldAr.stop() } catch (_: Throwable) {}
                try { oldAr.release() } catch (_: Throwable) {}
            }
            audioRecord = null

            // 验证 bufferSize 有效性
            if (bufferSize <= 0) {
                Log.e("AudioRecorder", "start: invalid bufferSize=$bufferSize")
                _state.value = RecorderState.ERROR
                return false
            }

            // AudioRecord 构造可能抛出 IllegalArgumentException / SecurityException（如录音权限被撤销）
            try {
                ar = AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize
                )
            } catch (e: Exception) {
                Log.e("AudioRecorder", "start: AudioRecord construct failed: ${e.message}")
                _state.value = RecorderState.ERROR
                return false
            }

            // 状态检查与赋值在同一个 synchronized 块内完成
            val created = ar!!
            if (created.state != AudioRecord.STATE_INITIALIZED) {
                Log.e("AudioRecorder", "start: AudioRecord not initialized (state=${created.state}), mic may be busy")
                try { created.release() } catch (_: Throwable) {}
                _state.value = RecorderState.ERROR
                return false
            }

            audioRecord = created
            isRecording = true
            _state.value = RecorderState.RECORDING
        }

        chunkDir?.mkdirs()
        recordingJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            recordLoop(ar!!, bufferSize, chunkDir)
        }

        return true
    }

    /**
     * Only signals recordLoop; the loop releases the recorder later, and awaitStopped waits for
     * that.
     */
    fun stop() {
        // 状态设定放在 synchronized 块内, 与 start() 使用同一把锁
        synchronized(lock) {
            // When not recording, any leftover recorder is released directly; a loop that is still
            // finishing repeats stop and release inside try.
            if (!isRecording) {
                // recordingJob 可能仍在运行, 确保 AudioRecord 被释放
                try { audioRecord?.stop() } catch (_: Throwable) {}
                try { audioRecord?.release() } catch (_: Throwable) {}
                audioRecord = null
                recordingJob = null
                return
            }
            isRecording = false
            _state.value = RecorderState.STOPPED
        }
        // recordLoop 会在 read 循环中检测 isRecording=false 后退出
        // AudioRecord 的 stop/release 由 recordLoop 的 finally 块统一处理
    }

    /**
     * Each read feeds two paths: live slices via streamPcm, and a segmenter. In the segmenter,
     * sound builds up in pcmBuffer while silence waits in silenceBuffer and is folded back in if
     * sound resumes, so short pauses stay inside a chunk. The loop ends when isRecording clears or
     * the field no longer holds this recorder.
     */
    private suspend fun recordLoop(audioRecord: AudioRecord, bufferSize: Int, chunkDir: File?) {
        // At 32000 bytes/s, minChunkBytes is 6400 (0.2 s), maxSilenceBytes 25600 (0.8 s) and
        // maxChunkBytes 96000 (3 s); a frame counts as silent when its mean absolute sample is
        // below 500 of 32767.
        val minChunkBytes = (SAMPLE_RATE * 2 * 0.2).toInt()
        val silenceThreshold = 500
        val maxSilenceBytes = (SAMPLE_RATE * 2 * 0.8).toInt()
        val maxChunkBytes = SAMPLE_RATE * 2 * 3

        var pcmBuffer = ByteArrayOutputStream()
        var silenceBuffer = ByteArrayOutputStream()
        val streamPcm = ByteArrayOutputStream()
        val readBuffer = ByteArray(bufferSize)
        var totalPcmBytes = 0
        var chunkCount = 0
        // 诊断计数器: 从循环外部声明，循环内递增，退出时输出到诊断日志
        var readPos = 0
        var readNeg = 0
        var readZero = 0

        var localIsRecording: Boolean
        synchronized(lock) { localIsRecording = isRecording }

        try {
        audioRecord.startRecording()
        while (localIsRecording) {
            val read = audioRecord.read(readBuffer, 0, readBuffer.size)
            // Empty or failed reads are only counted for the diagnostic line; the loop rechecks
            // its stop condition and retries.
            if (read <= 0) {
                if (read < 0) readNeg++ else readZero++
                synchronized(lock) { localIsRecording = isRecording && this@AudioRecorder.audioRecord === audioRecord }
                continue
            }
            readPos++
            // Live chunks go out about every 200 ms (6400 bytes), apart from the WAV files.
            streamPcm.write(readBuffer, 0, read)
            if (streamPcm.size() >= SAMPLE_RATE * 2 / 5) { _chunks.tryEmit(streamPcm.toByteArray()); streamPcm.reset() }

            val isSilence = isSilenceFrame(readBuffer, read, silenceThreshold)

            // Once the pause reaches 0.8 s, the pending speech is closed: it is saved if at least
            // 0.2 s long, otherwise discarded, and the pause itself is dropped. E.g. 2 s of speech
            // followed by silence saves a 64000-byte chunk when silenceBuffer first reaches 25600
            // bytes.
            if (isSilence) {
                silenceBuffer.write(readBuffer, 0, read)
                if (silenceBuffer.size() >= maxSilenceBytes) {
                    if (pcmBuffer.size() > 0) {
                        val merged = pcmBuffer.toByteArray()
                        if (merged.size >= minChunkBytes) {
                            val wavPath = saveWavFile(merged, chunkDir, chunkCount)
                            if (wavPath != null) {
                                chunkCount++
                                _counter.value++
                                _events.emit("录音: ${(merged.size / 32000.0).let { "%.1f".format(it) }}秒 #$chunkCount WAV已保存")
                            }
                        }
                        // Reset even for a too-short or unsaved segment (chunkDir null); the live
                        // slices already carried those bytes.
                        pcmBuffer = ByteArrayOutputStream()
                    }
                    silenceBuffer = ByteArrayOutputStream()
                }
            } else {
                // The short pause is prepended to keep the gap; totalPcmBytes counts only sound
                // frames.
                pcmBuffer.write(silenceBuffer.toByteArray())
                silenceBuffer = ByteArrayOutputStream()
                pcmBuffer.write(readBuffer, 0, read)
                totalPcmBytes += read

                // Speech is cut once the buffer reaches 96000 bytes (3 s), so a chunk can run over
                // by the last read plus any prepended pause.
                if (pcmBuffer.size() >= maxChunkBytes) {
                    val merged = pcmBuffer.toByteArray()
                    val wavPath = saveWavFile(merged, chunkDir, chunkCount)
                    if (wavPath != null) {
                        chunkCount++
                        _counter.value++
                        _events.emit("录音: ${(merged.size / 32000.0).let { "%.1f".format(it) }}秒 #$chunkCount WAV已保存")
                    }
                    pcmBuffer = ByteArrayOutputStream()
                }
            }
            synchronized(lock) { localIsRecording = isRecording && this@AudioRecorder.audioRecord === audioRecord }
        }
        } finally {
            // 统一清理: 无论正常退出(用户停止)还是异常退出(协程取消/崩溃),
            // 都确保 AudioRecord 被释放, 防止麦克风资源泄漏
            try { audioRecord.stop() } catch (_: Throwable) {}
            try { audioRecord.release() } catch (_: Throwable) {}
            // The identity check keeps a newer recorder set by start.
            synchronized(lock) {
                if (this@AudioRecorder.audioRecord === audioRecord) {
                    this@AudioRecorder.audioRecord = null
                }
            }
        }

        // Flushes the last segment if it is at least 0.2 s long; the loop has already saved any
        // buffer that reached 3 s. Pending silence is dropped.
        if (pcmBuffer.size() in minChunkBytes until maxChunkBytes) {
            val merged = pcmBuffer.toByteArray()
            val wavPath = saveWavFile(merged, chunkDir, chunkCount)
            if (wavPath != null) {
                chunkCount++
                _counter.value++
                _events.emit("录音: ${(merged.size / 32000.0).let { "%.1f".format(it) }}秒 #$chunkCount WAV已保存")
            }
        }

        // Skipped when a new session has set isRecording again; when stop ended the loop, the
        // state is already STOPPED.
        synchronized(lock) { if (!isRecording) _state.compareAndSet(RecorderState.RECORDING, RecorderState.STOPPED) }

        // Reports sound time only, e.g. 64000 bytes gives 2.0 s; the diagnostic line follows
        // either way.
        if (totalPcmBytes > 0) {
            val totalSec = totalPcmBytes / 32000.0
            _events.emit("录音结束: 累计 ${"%.1f".format(totalSec)}秒 (${chunkCount}段)")
            Log.i("AudioRecorder", "录音总量: ${"%.1f".format(totalSec)}秒, ${chunkCount}段")
        }
        _events.emit("诊断: read正=$readPos 负=$readNeg 零=$readZero totalPcm=$totalPcmBytes bufferSize=$bufferSize")
    }

    /**
     * Writes nothing and returns null when chunkDir is null; index 7 gives chunk_0007.wav. Write
     * errors propagate to the caller.
     */
    private fun saveWavFile(pcmData: ByteArray, chunkDir: File?, index: Int): String? {
        val dir = chunkDir ?: return null
        dir.mkdirs()
        val wavFile = File(dir, "chunk_%04d.wav".format(index))
        writeWavFile(wavFile, pcmData)
        return wavFile.absolutePath
    }

    /**
     * Averages the absolute value of each little-endian signed 16-bit sample, with the high byte's
     * sign carried through toInt; e.g. bytes 0x18 0xFC give -1000, counted as 1000. An odd
     * trailing byte is ignored, and a read with no whole sample counts as silent.
     */
    private fun isSilenceFrame(buffer: ByteArray, len: Int, threshold: Int): Boolean {
        // 16 位小端 PCM: 按样本求平均幅度
        var sum = 0L
        var samples = 0
        var i = 0
        while (i + 1 < len) {
            val sample = (buffer[i].toInt() and 0xFF) or (buffer[i + 1].toInt() shl 8)
            sum += kotlin.math.abs(sample)
            samples++
            i += 2
        }
        return samples == 0 || (sum / samples) < threshold
    }
}
