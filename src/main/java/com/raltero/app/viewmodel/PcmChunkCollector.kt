/*
 * Receives raw audio buffers from a flow and decides where each goes. Until
 * viewModel.stopRequested turns true, every buffer only goes to speakerRegistry; after that it is
 * split by asrSession.segmentBySpeech and each chunk is fed to activeAsrEngine, spaced out when
 * that engine is a XingchenSttEngine. The whole buffer is still queued to speakerRegistry in every
 * path. lastChunkTime is a shared Ref, so the spacing carries over between emit calls.
 */
package com.raltero.app.viewmodel

import android.util.Log

import com.raltero.app.engine.XingchenSttEngine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class PcmChunkCollector(
    private val viewModel: SessionViewModel,
    private val lastChunkTime: Ref.LongRef
) : FlowCollector<ByteArray> {
    private val counter = java.util.concurrent.atomic.AtomicInteger()

    override suspend fun emit(value: ByteArray) {
        if (!viewModel.stopRequested) {
            viewModel.speakerRegistry.feedAudio(value)
            return
        }
        val chunks = viewModel.asrSession.segmentBySpeech(value)
        if (chunks.isEmpty()) {
            // Logs only the first empty segmentation and then every 200th.
            val cnt = counter.incrementAndGet()
            if (cnt == 1 || cnt % 200 == 0) {
                Log.d("SessionViewModel", "pcmFlow dropped(vad) #$cnt")
            }
            viewModel.speakerRegistry.feedAudio(value)
            return
        }
        for (chunk in chunks) {
            // Pace chunks for this engine: at least 200 ms or the chunk's audio length apart
            if (viewModel.activeAsrEngine is XingchenSttEngine && lastChunkTime.element > 0) {
                // Treats 32000 bytes as one second: a 9600-byte chunk is 300 ms, so the next feed
                // waits until 300 ms after the last; chunks under 6400 bytes still wait the 200 ms
                // floor. A lastChunkTime of 0 skips waiting for the first chunk.
                val chunkDurationMs = chunk.size.toLong() * 1000L / (16000 * 2)
                val minIntervalMs = maxOf(200L, chunkDurationMs)
                val elapsed = System.currentTimeMillis() - lastChunkTime.element
                if (elapsed < minIntervalMs) {
                    delay(minIntervalMs - elapsed)
                }
            }
            try {
                // Engine errors are swallowed, and the timestamp still advances, so a failed feed
                // counts toward the spacing.
                viewModel.activeAsrEngine.sendAudio(chunk)
            } catch (e: Exception) {}
            lastChunkTime.element = System.currentTimeMillis()
        }
        viewModel.speakerRegistry.feedAudio(value)
    }
}
