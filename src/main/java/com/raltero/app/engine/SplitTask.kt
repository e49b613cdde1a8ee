/*
 * Splits one audio file from a content Uri into segment files and returns them as a SplitResult.
 * invoke wraps split, turns any exception into a failure Result and always releases the main
 * extractor. split reads the first audio track's format and then picks a path. A short file is
 * either copied as is or converted whole. A long file is cut into fixed-length time ranges, which
 * are written one after another as m4a, or decoded to WAV by up to three concurrent workers. Each
 * worker has its own extractor and decoder, and the workers share only atomic counters, an error
 * slot and a results array indexed by segment.
 */
package com.raltero.app.engine

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * onProgress receives (done, total, message). In the parallel decode path it is called from IO
 * worker threads, possibly concurrently.
 */
internal class SplitTask(val owner: AudioSplitter, val sourceUri: Uri, val originalSizeBytes: Long, val onProgress: (Int, Int, String) -> Unit, val segmentTargetMs: Long) {
    /**
     * Kept as a field so the finally block in invoke can release the extractor, even when split
     * returns early or throws after creating it.
     */
    var extractor: MediaExtractor? = null
    suspend operator fun invoke(): Result<SplitResult> {
        return try {
            split(sourceUri, originalSizeBytes, segmentTargetMs, onProgress)
        } catch (e: Exception) {
            Log.e("AudioSplitter", "split error: ${e.message}", e); Result.failure(e)
        } finally {
            try { extractor?.release() } catch (_: Exception) {}
        }
    }

    private suspend fun split(uri: Uri, originalSizeBytes: Long, segmentTargetMs: Long,
                               onProgress: (Int, Int, String) -> Unit): Result<SplitResult> {
        val t0 = System.currentTimeMillis()
        onProgress(0, 1, "正在解析音频...")

        // The extractor is assigned to the field before setDataSource, so a failure while opening
        // still leaves it for invoke to release.
        val e = MediaExtractor().also { extractor = it }
        // A null descriptor ends split with a failure. use closes the descriptor once
        // setDataSource has returned.
        owner.appContext.contentResolver.openFileDescriptor(uri, "r")?.use { e.setDataSource(it.fileDescriptor) }
            ?: return Result.failure(Exception("无法打开音频文件"))

        var trackIndex = -1
        for (i in 0 until e.trackCount) {
            val fmt = e.getTrackFormat(i)
            // A missing MIME becomes an empty string, so that track never matches "audio/" and the
            // loop moves on. Only the first audio track is used.
            val mime = fmt.getString(MediaFormat.KEY_MIME) ?: ""
            if (mime.startsWith("audio/")) { trackIndex = i; break }
        }
        if (trackIndex < 0) return Result.failure(Exception("未找到音频轨道"))
        e.selectTrack(trackIndex)

        val trackFormat = e.getTrackFormat(trackIndex)
        // KEY_DURATION is in microseconds. Dividing by 1000 gives milliseconds, the unit of every
        // range used below.
        val durationMs = trackFormat.getLong(MediaFormat.KEY_DURATION) / 1000L
        val mime = trackFormat.getString(MediaFormat.KEY_MIME) ?: ""
        val sampleRate = MediaUtils.getSampleRateOrZero(trackFormat)
        val channels = MediaUtils.getChannelCount(trackFormat)
        val supportedMimeTypes = AudioSplitter.SUPPORTED_MIME_TYPES
        var directSupported = DocumentExtractor.isDirectSupported(trackFormat)
        Log.i("AudioSplitter", "Audio duration=${durationMs}ms, size=${originalSizeBytes}B, mime=$mime, rate=$sampleRate, channels=$channels, directSupported=$directSupported")
        Log.i(
            "ZYT_PERF",
            "split_parse elapsed=${System.currentTimeMillis() - t0}ms totalDurationMs=$durationMs mime=$mime rate=$sampleRate channels=$channels"
        )
        val useMuxer = owner.isMuxerEnabled()
        Log.i("AudioSplitter", "split useMuxer=$useMuxer (global zyt_split_use_muxer)")

        // ── 短音频：整段直传 或 单段解码 ──
        return if (durationMs <= segmentTargetMs) {
            if (directSupported) {
                // 短音频且可直传：原文件直接复制
                onProgress(1, 1, "正在准备音频文件（直接上传）...")
                val ext = DocumentExtractor.extensionForMime(mime)
                val file = owner.createSegmentFile(0, ext)
                val copyStart = System.currentTimeMillis()
                // The original bytes are copied unchanged. The segment therefore covers
                // 0..durationMs with the source MIME, rate and channel count.
                owner.copyUriToFile(owner.appContext, uri, file)
                val segment = AudioSegment(0, file, 0L, durationMs, mime, sampleRate, channels, true)
                Log.i("ZYT_PERF", "split_single_passthrough elapsed=${System.currentTimeMillis() - copyStart}ms size=${file.length()}B ext=$ext rate=$sampleRate channels=$channels")
                Result.success(SplitResult(listOf(segment), durationMs, false))
            } else {
                // 短音频但不可直传：按开关抽取为 m4a，或解码为 WAV
                onProgress(1, 1, if (useMuxer) "正在抽取音频轨(m4a)..." else "正在转码为 WAV...")
                val ext = if (useMuxer) "m4a" else "wav"
                val file = owner.createSegmentFile(0, ext)
                val encStart = System.currentTimeMillis()
                val segment = if (useMuxer) {
                    owner.muxRangeToM4a(e, trackIndex, 0L, durationMs, file)
                } else {
                    // The decoder is configured from the track format and started before the
                    // decode call, because that call only receives a ready codec.
                    val decCodec = MediaCodec.createDecoderByType(mime)
                    try {
                        decCodec.configure(trackFormat, null, null, 0)
                        decCodec.start()
                        owner.decodeRangeToMonoWav(e, decCodec, 0L, durationMs, file)
                    } finally {
                        // stop and release errors are swallowed so that an exception from
                        // decoding, not from cleanup, reaches invoke.
                        try { decCodec.stop() } catch (_: Throwable) {}
                        try { decCodec.release() } catch (_: Throwable) {}
                    }
                }
                Log.i("ZYT_PERF", "split_single elapsed=${System.currentTimeMillis() - encStart}ms size=${file.length()}B path=${file.invariantSeparatorsPath}")
                Result.success(SplitResult(listOf(segment), durationMs, false))
            }
        } else {
            // ── 长音频切分 ──
            // 按 segmentTargetMs 切成连续区间：
            //   • useMuxer=true → 逐段串行抽取为 m4a；
            //   • useMuxer=false → 多路并发解码为 WAV（directSupported 决定是否转单声道）。
            val segmentDefs = mutableListOf<Pair<Long, Long>>()
            var rangeStart = 0L
            // Builds back-to-back ranges where the last one may be shorter: 25000 ms with a 10000
            // ms target gives [0,10000], [10000,20000], [20000,25000]. segmentTargetMs must be
            // positive, or rangeStart never advances. In this branch the duration exceeds the
            // target, so there are always at least two ranges.
            while (rangeStart < durationMs) {
                val rangeEnd = minOf(rangeStart + segmentTargetMs, durationMs)
                segmentDefs.add(rangeStart to rangeEnd)
                rangeStart = rangeEnd
            }
            val segCount = segmentDefs.size
            Log.i("AudioSplitter", "Splitting into $segCount segments of ~${segmentTargetMs}ms (muxer=$useMuxer, direct=$directSupported)")

            // muxer 路径串行；解码路径最多 3 路并发。
            val decodeParallelism = minOf(3, minOf((Runtime.getRuntime().availableProcessors() - 1).coerceAtLeast(1), segCount))
            val parallelism = if (useMuxer) 1 else decodeParallelism

            // 按音频时长估算耗时（解码约 35 倍实时并按并发数均分，muxer 约 300 倍实时），>=5 秒才显示预计。
            val estSec = if (useMuxer) durationMs / 1000 / 300 else durationMs / 1000 / 35 / parallelism
            val evalHint = when {
                estSec < 5 -> ""
                estSec < 60 -> "（预计约 ${estSec.toInt()} 秒）"
                else -> "（预计约 ${(estSec.toInt()) / 60 + 1} 分钟）"
            }
            val baseMsg = "正在切分大音频文件$evalHint"
            onProgress(0, segCount, baseMsg)
            val allSegments: List<AudioSegment> = if (useMuxer) {
                val list = ArrayList<AudioSegment>()
                // Segments are written one at a time through the main extractor e. Progress
                // reports i+1 before each segment starts.
                for ((i, def) in segmentDefs.withIndex()) {
                    onProgress(i + 1, segCount, "正在抽取 m4a 编码轨...")
                    val file = owner.createSegmentFile(i, "m4a")
                    val segStart = System.currentTimeMillis()
                    val seg = owner.muxRangeToM4a(e, trackIndex, def.first, def.second, file)
                    Log.i("ZYT_PERF", "seg $i elapsed=${System.currentTimeMillis() - segStart}ms size=${file.length()}B path=${file.invariantSeparatorsPath} range=[${def.first},${def.second}] muxer=true")
                    list.add(seg)
                }
                list
            } else run {
                var firstErr: String? = null
                // Each slot is written only by the worker that claimed that index, so no lock is
                // needed. Slots stay null for segments that never finished.
                val results: Array<AudioSegment?> = Array(segCount) { null }
                val doneCounter = AtomicInteger(0)
                // Acts as a shared work queue. getAndIncrement hands out each segment index
                // exactly once across all workers.
                val nextIdx = AtomicInteger(0)
                val firstErrRef = AtomicReference<String?>(null)

                // 每路独立 MediaExtractor 与解码器，按原子计数领取下一段；任一路出错后其余路停止领取。
                coroutineScope {
                    repeat(parallelism) { worker ->
                        launch(Dispatchers.IO) {
                            // Each worker opens its own descriptor and extractor and finds the
                            // audio track again, so no extractor or codec is shared between
                            // concurrent workers.
                            val workerExtractor = MediaExtractor()
                            var workerCodec: MediaCodec? = null
                            try {
                                owner.appContext.contentResolver.openFileDescriptor(uri, "r")?.use {
                                    workerExtractor.setDataSource(it.fileDescriptor)
                                } ?: throw IllegalStateException("无法打开音频文件")
                                var wTrack = -1
                                for (ti in 0 until workerExtractor.trackCount) {
                                    val fmt = workerExtractor.getTrackFormat(ti)
                                    if ((fmt.getString(MediaFormat.KEY_MIME) ?: "").startsWith("audio/")) {
                                        wTrack = ti; break
                                    }
                                }
                                if (wTrack < 0) throw IllegalStateException("未找到音频轨道")
                                workerExtractor.selectTrack(wTrack)
                                val wFormat = workerExtractor.getTrackFormat(wTrack)
                                val wMime = wFormat.getString(MediaFormat.KEY_MIME) ?: ""

                                // Once any worker records an error, the others stop claiming new
                                // indices. A segment already being decoded still completes.
                                while (firstErrRef.get() == null) {
                                    val idx = nextIdx.getAndIncrement()
                                    if (idx >= segCount) break
                                    val (rs, re) = segmentDefs[idx]
                                    val wFile = owner.createSegmentFile(idx, "wav")
                                    val segStart = System.currentTimeMillis()
                                    // The decoder is created on the first claimed index and reused
                                    // for the rest. A worker that claims nothing never creates
                                    // one.
                                    val codec = workerCodec ?: run {
                                        val c = MediaCodec.createDecoderByType(wMime)
                                        workerCodec = c
                                        c.configure(wFormat, null, null, 0)
                                        c.start()
                                        c
                                    }
                                    // When directSupported is true, the decode call also receives
                                    // the track format. Otherwise the mono conversion is used.
                                    val seg = if (directSupported) {
                                        owner.decodeRangeToWav(workerExtractor, codec, wFormat, rs, re, wFile)
                                    } else {
                                        owner.decodeRangeToMonoWav(workerExtractor, codec, rs, re, wFile)
                                    }
                                    results[idx] = seg
                                    // Counts completions, not indices, because segments finish out
                                    // of order. The reported progress therefore rises steadily
                                    // from 1 to segCount.
                                    val d = doneCounter.incrementAndGet()
                                    Log.i("ZYT_PERF", "seg $idx elapsed=${System.currentTimeMillis() - segStart}ms size=${wFile.length()}B path=${wFile.invariantSeparatorsPath} range=[$rs,$re] direct=$directSupported worker=$worker")
                                    onProgress(d, segCount, baseMsg)
                                }
                            } catch (ex: Exception) {
                                val msg = ex.javaClass.simpleName + ": " + ex.message
                                // Only the first error message is kept. A failed compareAndSet
                                // means another worker already stored one, so get() is non-null
                                // and the loop exits.
                                while (!firstErrRef.compareAndSet(null, msg) && firstErrRef.get() == null) { }
                            } finally {
                                try { workerCodec?.stop() } catch (_: Throwable) {}
                                try { workerCodec?.release() } catch (_: Throwable) {}
                                try { workerExtractor.release() } catch (_: Throwable) {}
                            }
                        }
                    }
                }
                firstErr = firstErrRef.get()
                if (firstErr != null) {
                    // run is inline, so this return leaves split itself with the first recorded
                    // error.
                    return Result.failure(Exception("音频切分失败：$firstErr"))
                }
                // 去掉未完成的分段，并按 index 排序。
                results.filterNotNull().sortedWith(compareBy { it.index })
            }

            // The result is accepted only when every range produced a segment. Otherwise the count
            // of completed segments is reported as a failure.
            if (allSegments.size < segCount) {
                return Result.failure(Exception("音频切分失败：仅完成 ${allSegments.size}/$segCount 段"))
            }
            val totalElapsed = System.currentTimeMillis() - t0
            Log.i("ZYT_PERF", "split_total elapsed=${totalElapsed}ms segs=$segCount useMuxer=$useMuxer direct=$directSupported parallelism=$parallelism")
            Result.success(SplitResult(allSegments, durationMs, true))
        }
    }
}

/** A track is uploaded as it is when its MIME and sample rate are both ones the service takes. */
internal fun DocumentExtractor.isDirectSupported(format: MediaFormat): Boolean =
    (format.getString(MediaFormat.KEY_MIME) ?: "") in AudioSplitter.SUPPORTED_MIME_TYPES &&
        MediaUtils.getSampleRateOrZero(format) in AudioSplitter.SUPPORTED_SAMPLE_RATES

/** The file extension of a directly uploaded copy, from its MIME. */
internal fun DocumentExtractor.extensionForMime(mime: String): String = when (mime) {
    "audio/mpeg" -> "mp3"
    "audio/ogg", "audio/vorbis", "audio/opus" -> "ogg"
    "audio/l16", "audio/raw", "audio/pcm", "audio/x-pcm" -> "pcm"
    else -> "wav"
}
