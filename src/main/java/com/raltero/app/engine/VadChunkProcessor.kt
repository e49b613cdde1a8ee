/*
 * Runs energy-based voice activity detection over incoming 16-bit PCM chunks. Each chunk is
 * appended to the audio file and to a 320000-sample ring buffer, and then every complete
 * 480-sample frame is scanned. A loud frame opens a range and 25 quiet frames in a row close it;
 * ranges of at least 24000 samples are recorded and queued with their index for transcription.
 * While speech continues, a range is also cut every 240000 samples. All state lives in the shared
 * reader and refs, so chunks must be fed in order.
 */
package com.raltero.app.engine

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.Ref
import kotlin.math.min

internal class VadChunkProcessor(
    private val vadState: AudioSampleReader,
    private val vadFramePos: Ref.IntRef,
    private val vadRanges: MutableList<VadRange>,
    private val segmentIndex: Ref.IntRef,
    private val onProgress: (TranscribeProgress) -> Unit,
    private val transcribeQueue: LinkedBlockingQueue<Pair<Int, FloatArray>>
) : (ShortArray) -> Unit {
    override fun invoke(chunk: ShortArray) {
        if (vadState.fileHandle != null) {
            // Samples are written to the file as little-endian 16-bit values, two bytes per
            // sample.
            val bytes = ByteBuffer.allocate(chunk.size * 2).order(ByteOrder.LITTLE_ENDIAN)
            bytes.asShortBuffer().put(chunk)
            vadState.fileHandle!!.write(bytes.array(), 0, chunk.size * 2)
        }
        vadState.readOffset += chunk.size
        for (s in chunk) {
            vadState.samples[vadState.sampleCount] = s
            vadState.sampleCount = (vadState.sampleCount + 1) % 320000
        }
        // Only complete frames are scanned. Leftover samples wait for the next chunk, because
        // vadFramePos advances by 480 only after a frame is handled.
        while (vadFramePos.element + 480 <= vadState.readOffset) {
            var energy = 0f
            for (i in 0 until 480) {
                // The second modulo keeps the ring index non-negative even if the sum were
                // negative.
                val idx = ((vadFramePos.element + i) % 320000 + 320000) % 320000
                val sample = vadState.samples[idx].toFloat() / 32768f
                energy += sample * sample
            }
            energy /= 480

            // The energy is the mean squared amplitude after scaling by 32768. For example, a
            // steady amplitude of 1638 (about 0.05) gives about 0.0025, so the frame counts as
            // loud.
            if (energy > 0.002f) {
                if (!vadState.ended) { vadState.ended = true; vadState.writeOffset = vadFramePos.element }
                vadState.frameCount = 0
            } else {
                if (vadState.ended) {
                    vadState.frameCount++
                    if (vadState.frameCount >= 25) {
                        // The end falls at the start of the first quiet frame. If silence starts
                        // at 48000, the 25th quiet frame begins at 59520, and 59520 - 12000 + 480
                        // = 48000.
                        val end = min(vadFramePos.element - vadState.frameCount * 480 + 480, vadState.readOffset)
                        if (end - vadState.writeOffset >= 24000) {
                            vadRanges.add(VadRange(vadState.writeOffset, end))
                            val idx = segmentIndex.element++
                            val segBuf = vadState.readSamples(vadState.writeOffset, end)
                            onProgress(TranscribeProgress("transcribing", idx + 1, 0, "正在转写... (${idx + 1}段)"))
                            transcribeQueue.put(idx to segBuf)
                        }
                        // The range is closed even when it was too short to queue, so the next
                        // loud frame starts a fresh range.
                        vadState.ended = false
                    }
                }
            }
            if (vadState.ended) {
                val currentEnd = vadFramePos.element + 480
                // Long speech is split when the range reaches 240000 samples. The next range
                // starts right after the current frame and speech stays open.
                if (currentEnd - vadState.writeOffset >= 240000) {
                    val end = min(currentEnd, vadState.readOffset)
                    vadRanges.add(VadRange(vadState.writeOffset, end))
                    val idx = segmentIndex.element++
                    val segBuf = vadState.readSamples(vadState.writeOffset, end)
                    onProgress(TranscribeProgress("transcribing", idx + 1, 0, "正在转写... (${idx + 1}段)"))
                    transcribeQueue.put(idx to segBuf)
                    vadState.writeOffset = currentEnd
                    vadState.frameCount = 0
                }
            }
            vadFramePos.element += 480
        }
    }
}
