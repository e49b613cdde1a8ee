/*
 * Finishes a streaming transcription run after the last audio chunk. It flushes any open speech
 * range, stops the background transcription thread and waits for it. It then computes a speaker
 * embedding for each transcribed range, clusters them with incrementalMatch and builds timed
 * segments, which are merged and relabelled. It shares the sample reader, range list, index
 * counter, queue and result list with the chunk processor and the transcription thread, so it must
 * run only after chunk processing has stopped. Both the empty path and the normal path close and
 * delete the temporary audio file.
 */
package com.raltero.app.engine

import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sqrt

internal class PipelineResultProvider(
    private val vadState: AudioSampleReader,
    private val vadRanges: MutableList<VadRange>,
    private val segmentIndex: Ref.IntRef,
    private val onProgress: (TranscribeProgress) -> Unit,
    private val transcribeQueue: LinkedBlockingQueue<Pair<Int, FloatArray>>,
    private val transcribeThread: Ref.ObjectRef<Thread?>,
    private val transcribeResults: MutableList<Pair<Int, String>>,
    private val transcribeException: Ref.ObjectRef<Throwable?>,
    private val transcriptionEngine: OfflineTranscriptionEngine
) : () -> List<TranscriptSegment> {
    override fun invoke(): List<TranscriptSegment> {
        // An open range left at end of input is flushed only if it spans at least 24000 samples,
        // which is 1.5 s at the 16000 samples per second used below.
        if (vadState.ended && vadState.readOffset - vadState.writeOffset >= 24000) {
            vadRanges.add(VadRange(vadState.writeOffset, vadState.readOffset))
            // The post-increment makes idx equal the position just added to vadRanges, as long as
            // the counter and the list start in step; the later vadRanges[idx] lookups rely on
            // this.
            val idx = segmentIndex.element++
            val segBuf = vadState.readSamples(vadState.writeOffset, vadState.readOffset)
            onProgress(TranscribeProgress("transcribing", idx + 1, 0, "正在转写... (${idx + 1}段)"))
            transcribeQueue.put(idx to segBuf)
        }
        AgentBus.log("pipeline: VAD done, ranges=${vadRanges.size}, queued for transcribe, waiting for async thread...")
        // 发送终止信号：索引=-1 表示没有更多片段，通知转写线程退出
        transcribeQueue.put(-1 to FloatArray(0))
        // The wait is at most 300000 ms, and no wait happens if no thread is set. After it, the
        // code goes on with whatever results are already in transcribeResults.
        transcribeThread.element?.join(300_000)
        AgentBus.log(
            "pipeline: transcribe thread joined, transcribed=${transcribeResults.size}/${vadRanges.size}"
        )
        // A failure in the transcription thread is only logged, and any text it produced before
        // failing is still used.
        transcribeException.element?.let {
            AgentBus.log("pipeline: transcribe thread had exception: ${it.message}")
        }
        AgentBus.log("pipeline: VAD found ${vadRanges.size} ranges, transcribed ${transcribeResults.size} segments, totalSamples=${vadState.readOffset}")

        // The audio file is closed and deleted here because this early return skips the cleanup
        // further down.
        if (transcribeResults.isEmpty()) {
            onProgress(TranscribeProgress("done", 0, 0, "未检测到语音内容"))
            try { vadState.fileHandle?.close() } catch (_: Exception) {}
            vadState.fileHandle = null
            try { vadState.audioFile?.delete() } catch (_: Exception) {}
            return emptyList()
        }

        onProgress(TranscribeProgress("speaker", 0, vadRanges.size, "正在识别说话人..."))
        AgentBus.log("pipeline Speaker recognition: speakerExtractor=${if (transcriptionEngine.speakerExtractor != null) "NOT NULL" else "NULL"}, validIndices=${transcribeResults.size}/${vadRanges.size}")

        // Each result's first value is a position in vadRanges, so embeddings are taken only for
        // ranges that produced text, in result order.
        val validIndices = transcribeResults.map { it.first }
        val embeddings: List<Pair<Int, FloatArray>>
        // Without an extractor, no embeddings are produced and the run continues with an empty
        // list instead of failing.
        if (transcriptionEngine.speakerExtractor == null) {
            AgentBus.log("extractEmbeddingsFromPipeline: speakerExtractor is NULL")
            embeddings = emptyList()
        } else {
            val extracted = ArrayList<Pair<Int, FloatArray>>()
            var skippedShort = 0
            var failed = 0
            var emptyEmb = 0
            for (idx in validIndices) {
                val range = vadRanges[idx]
                // Duration is the sample count divided by 16000; for example, 40000 samples is 2.5
                // s. Ranges under 2.0 s (32000 samples) get no embedding.
                val durSec = (range.endSample - range.startSample).toFloat() / 16000
                // 过短的片段不提取声纹
                if (durSec < 2.0f) {
                    skippedShort++
                    continue
                }
                try {
                    val samples = vadState.readSamples(range.startSample, range.endSample)
                    // Amplitude statistics are logged only while fewer than five embeddings have
                    // been collected.
                    if (extracted.size < 5) {
                        var maxAbs = 0f
                        var sumAbs = 0.0
                        for (v in samples) {
                            val a = abs(v)
                            sumAbs += a
                            if (a > maxAbs) maxAbs = a
                        }
                        val meanAbs = sumAbs / samples.size
                        AgentBus.log("extractEmbeddingsFromPipeline: seg[$idx] dur=${"%.1f".format(durSec)}s samples=${samples.size} meanAbs=${"%.4f".format(meanAbs)} maxAbs=${"%.4f".format(maxAbs)}")
                    }
                    // Each segment gets its own stream, and the finally block releases it even if
                    // feeding or computing throws.
                    val stream = transcriptionEngine.speakerExtractor!!.createStream()
                    val embedding = try {
                        stream.acceptWaveform(samples, 16000)
                        stream.inputFinished()
                        // If the extractor is not ready after input is finished, an empty array is
                        // returned, which is counted as emptyEmb below and skipped.
                        if (transcriptionEngine.speakerExtractor!!.isReady(stream)) {
                            transcriptionEngine.speakerExtractor!!.compute(stream)
                        } else {
                            FloatArray(0)
                        }
                    } finally {
                        stream.release()
                    }
                    if (embedding.isEmpty()) {
                        emptyEmb++
                        AgentBus.log("extractEmbeddingsFromPipeline: segment[$idx] got EMPTY embedding")
                        continue
                    }
                    // L2 归一化
                    var sumSq = 0.0
                    for (x in embedding) {
                        sumSq += (x * x).toDouble()
                    }
                    val norm = sqrt(sumSq)
                    if (norm > 0.0) {
                        for (i in embedding.indices) {
                            embedding[i] = (embedding[i] / norm).toFloat()
                        }
                    }
                    if (extracted.size < 3) {
                        val embPreview = embedding.take(5).joinToString(",", transform = PipelineEmbeddingPreviewFormat)
                        AgentBus.log("extractEmbeddingsFromPipeline: seg[$idx] dur=${"%.1f".format(durSec)}s norm=${"%.4f".format(norm)} emb[0:5]=[$embPreview]")
                    }
                    extracted.add(Pair(idx, embedding))
                } catch (e: Exception) {
                    failed++
                    AgentBus.log("pipeline speaker embedding failed for segment[$idx]: ${e.message}")
                }
            }
            AgentBus.log("extractEmbeddingsFromPipeline: DONE \u2014 embeddings=${extracted.size}, skippedShort=$skippedShort, failed=$failed, emptyEmb=$emptyEmb")
            embeddings = extracted
        }
        AgentBus.log("pipeline Speaker recognition: extracted ${embeddings.size} embeddings")

        // The labels map is looked up by segment index below. Segments missing from it, such as
        // those that were too short or failed, get speaker 0.
        val labels = OfflineTranscriptionEngine.incrementalMatch(embeddings)
        AgentBus.log("pipeline Speaker clustering done: ${labels.size} segments, ${labels.values.distinct().size} speakers")

        // Start and end times convert sample offsets at 16000 per second, using Long arithmetic;
        // for example, a start of 24000 gives 1500 ms.
        val transcriptSegments = transcribeResults.map { (idx, text) ->
            val r = vadRanges[idx]
            TranscriptSegment(
                text = text,
                speakerId = labels[idx] ?: 0,
                startMs = r.startSample * 1000L / 16000,
                endMs = r.endSample * 1000L / 16000
            )
        }

        // The file can be released at this point because every sample needed for embeddings has
        // already been read.
        try { vadState.fileHandle?.close() } catch (_: Exception) {}
        vadState.fileHandle = null
        try { vadState.audioFile?.delete() } catch (_: Exception) {}

        // Merging works on a copy of the list. The embeddings and labels from above go to
        // matchSpeakerLabels, whose result is reported and returned.
        val merged = OfflineTranscriptionEngine.mergeAdjacentSegments(ArrayList(transcriptSegments))
        val final_ = transcriptionEngine.matchSpeakerLabels(merged, embeddings, labels)
        onProgress(TranscribeProgress("done", final_.size, final_.size, "转写完成"))
        AgentBus.log("transcribePipeline() done: ${final_.size} segments")
        return final_
    }
}
