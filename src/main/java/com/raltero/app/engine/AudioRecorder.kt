package com.raltero.app.engine

import android.media.AudioRecord
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

class AudioRecorder {

    companion object {
        private const val TAG = "AudioRecorder"
    }

    enum class RecorderState { IDLE, RECORDING, STOPPED, ERROR }

    private val mutableState = MutableStateFlow(RecorderState.IDLE)

    /**
     * Read on the recording thread each pass; volatile so writes from other threads are seen.
     */
    @Volatile
    private var recording = false

    private val mutableChunks = MutableSharedFlow<ByteArray>()
    private val mutableEvents = MutableSharedFlow<File>()
    private val mutableCounter = MutableStateFlow(0)
    private var audioRecord: AudioRecord? = null
    private var recordingJob: Job? = null
    private val lock = Any()
    suspend fun awaitStopped() {
        recordingJob?.join()
    }

    /**
     * Loops until recording is cleared, the scope is cancelled or a read returns nothing; the
     * finally block always stops, releases and sets STOPPED.
     */
    private fun CoroutineScope.recordLoop(
        rec: AudioRecord,
        bufferSize: Int,
        outputDir: File?
    ) {
        try {
            rec.startRecording()
            // bufferSize is in bytes and each sample takes two, so 3200 bytes give 1600 shorts.
            val shortBuf = ShortArray(bufferSize / 2)

            var pcm = ByteArrayOutputStream()
            var chunkStartTime = System.currentTimeMillis()
            var streamPcm = ByteArrayOutputStream()
            var streamStartTime = System.currentTimeMillis()
            var chunkIndex = 0
            var elapsedMs = 0L

            while (recording && isActive) {
                val read = rec.read(shortBuf, 0, shortBuf.size)
                if (read <= 0) break
                for (i in 0 until read) {
                    val s = shortBuf[i].toInt()
                    // Little-endian 16-bit PCM: low byte first, as WAV data expects.
                    val b1 = (s and 0xFF).toByte()
                    val b2 = ((s shr 8) and 0xFF).toByte()
                    val bytes = byteArrayOf(b1, b2)
                    streamPcm.write(bytes)
                    pcm.write(bytes)
                }

                // Assumes 16 kHz mono: 1600 samples add 100 ms. Each read's remainder is dropped.
                elapsedMs += read * 1000L / 16000
                mutableCounter.value = (elapsedMs / 1000).toInt()

                // Live chunks go out about every 200 ms, separate from the 5-second files.
                if (System.currentTimeMillis() - streamStartTime >= 200L) {
                    val streamBytes = streamPcm.toByteArray()
                    if (streamBytes.isNotEmpty()) mutableChunks.tryEmit(streamBytes)
                    streamPcm = ByteArrayOutputStream()
                    streamStartTime = System.currentTimeMillis()
                }

                if (outputDir != null && System.currentTimeMillis() - chunkStartTime >= 5000L) {
                    val file = File(outputDir, "chunk_${chunkIndex}_${System.currentTimeMillis()}.wav")
                    writeWavFile(file, pcm.toByteArray())
                    // A canonical WAV header is 44 bytes, so only files holding samples are
                    // emitted.
                    if (file.exists() && file.length() > 44) {
                        mutableEvents.tryEmit(file)
                    }
                    chunkIndex++
                    pcm = ByteArrayOutputStream()
                    chunkStartTime = System.currentTimeMillis()
                }
            }

            val flushBytes = streamPcm.toByteArray()
            if (flushBytes.isNotEmpty()) mutableChunks.tryEmit(flushBytes)

            // Own try here, so a failed final write is only logged.
            if (outputDir != null && pcm.size() > 0) {
                val file = File(outputDir, "chunk_${chunkIndex}_${System.currentTimeMillis()}.wav")
                try {
                    writeWavFile(file, pcm.toByteArray())
                    if (file.exists() && file.length() > 44) {
                        mutableEvents.tryEmit(file)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "writeWavFile failed: ${e.message}")
                }
            }
        } catch (e: Throwable) {
            Log.e(TAG, "recording loop error: ${e.message}", e)
        } finally {
            // Separate tries so a failing stop still lets release run.
            try { rec.stop() } catch (_: Throwable) {}
            try { rec.release() } catch (_: Throwable) {}
            synchronized(lock) {
                // Clears the field only if it still holds this instance, so a newer recorder is
                // kept.
                if (audioRecord === rec) audioRecord = null
            }
            mutableState.value = RecorderState.STOPPED
        }
    }
}
