/*
 * Cuts one time range out of the audio behind a content Uri and stores it as a cached segment
 * file. split copies the Uri into a cache file, opens it with MediaExtractor and picks the first
 * audio track. It then either copies the compressed samples into an MP4 container, or runs a
 * MediaCodec decoder that writes 16-bit PCM WAV at the source rate or downmixed and resampled to
 * mono. split always names its output seg_0 and clears the audio_split folder first, so each call
 * replaces the previous segment. The WAV writers reserve a 44-byte header, stream PCM after it,
 * and let writeWavHeader fill in the header once the data length is known.
 */
package com.raltero.app.engine

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 音频分段器 — 将音频的指定时间区间解码为 WAV，或直接封装为 M4A 片段。
 *
 * 片段文件缓存在 cacheDir/audio_split 下，可通过 [cleanupSegments] 清理。
 */
class AudioSplitter(internal val appContext: Context) {

    companion object {
        /**
         * Only a track whose MIME is in this set and whose rate is in SUPPORTED_SAMPLE_RATES goes
         * to decodeRangeToWav; every other track takes the mono resampling path.
         */
        val SUPPORTED_MIME_TYPES = setOf(
            "audio/mpeg", "audio/wav", "audio/x-wav", "audio/wave",
            "audio/l16", "audio/raw", "audio/pcm", "audio/x-pcm",
            "audio/ogg", "audio/vorbis", "audio/opus",
        )

        /**
         * Compared against MediaUtils.getSampleRate of the track format: a 44100 Hz audio/mpeg
         * track keeps its rate and channels, while an 11025 Hz one is written as 16 kHz mono.
         */
        val SUPPORTED_SAMPLE_RATES = setOf(8000, 16000, 22050, 24000, 32000, 44100, 48000)

        // 标准化输出格式 — 16kHz mono PCM WAV
        private const val NORMALIZE_MIME = "audio/wav"
        /**
         * Used by decodeRangeToMonoWav for both its header and its result; decodeRangeToWav
         * reports NORMALIZE_MIME but keeps the source rate and channel count.
         */
        private const val NORMALIZE_SAMPLE_RATE = 16000
        private const val NORMALIZE_CHANNELS = 1
    }

    // ─── Public API ──────────────────────────────────────────

    /**
     * 在 IO 线程中切出 [startMs, endMs] 区间的音频片段，结果以 [Result] 返回。
     */
    suspend fun split(uri: Uri, startMs: Long, endMs: Long, callback: (Int, Int, String) -> Unit): Result<AudioSegment> =
        withContext(Dispatchers.IO) {
            // runCatching turns any exception from copying, extraction or decoding into a failed
            // Result, after the finally blocks below have released the codec and extractor.
            runCatching {
                // Removes the previous call's segment before a new one is written; a failure here
                // is only logged.
                cleanupSegments()
                // The copy sits directly in cacheDir rather than in audio_split, so
                // cleanupSegments never touches it; the outer finally deletes it on success or
                // failure.
                val sourceFile = File(appContext.cacheDir, "split_source")
                // 复制到缓存文件以便随机访问
                copyUriToFile(appContext, uri, sourceFile)
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(sourceFile.absolutePath)
                    // Takes the lowest-numbered track whose MIME starts with audio/; a file with
                    // no such track fails here with IllegalArgumentException, which runCatching
                    // returns as a failure.
                    val audioTrackIndex = (0 until extractor.trackCount).firstOrNull { index ->
                        extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                    } ?: throw IllegalArgumentException("源文件中未找到可解码的音频轨道")
                    val format = extractor.getTrackFormat(audioTrackIndex)
                    val mime = format.getString(MediaFormat.KEY_MIME) ?: ""
                    // When the setting is on, samples are copied without decoding and no codec is
                    // created; muxRangeToM4a selects the track itself.
                    if (isMuxerEnabled()) {
                        muxRangeToM4a(extractor, audioTrackIndex, startMs, endMs, createSegmentFile(0, "m4a"))
                    } else {
                        // The decode helpers only flush and seek, so the track must be selected
                        // here before either of them reads samples.
                        extractor.selectTrack(audioTrackIndex)
                        val codec = MediaCodec.createDecoderByType(mime)
                        // If configure or start throws, the codec is released here because the
                        // finally below is not yet in effect.
                        try {
                            codec.configure(format, null, null, 0)
                            codec.start()
                        } catch (e: Exception) {
                            codec.release()
                            throw e
                        }
                        try {
                            val outFile = createSegmentFile(0, "wav")
                            // Both helpers flush the codec and seek the extractor themselves, and
                            // the AudioSegment they return becomes the Result value.
                            if (mime in SUPPORTED_MIME_TYPES &&
                                MediaUtils.getSampleRate(format) in SUPPORTED_SAMPLE_RATES
                            ) {
                                decodeRangeToWav(extractor, codec, format, startMs, endMs, outFile)
                            } else {
                                decodeRangeToMonoWav(extractor, codec, startMs, endMs, outFile)
                            }
                        } finally {
                            // Runs even when decoding throws; the extractor and the copied source
                            // are then released by the outer finally.
                            codec.stop()
                            codec.release()
                        }
                    }
                } finally {
                    extractor.release()
                    sourceFile.delete()
                }
            }
        }

    /** 清理分段缓存，释放磁盘空间。 */
    fun cleanupSegments() {
        try {
            // Deletes only files directly inside the folder; listFiles returns null when the
            // folder does not exist yet, which makes this a no-op.
            File(appContext.cacheDir, "audio_split").listFiles()?.forEach { it.delete() }
        } catch (e: Exception) {
            android.util.Log.w("AudioSplitter", "cleanup error: ${e.message}")
        }
    }

    // ─── Private helpers ─────────────────────────────────────

    internal fun copyUriToFile(context: Context, uri: Uri, file: File) {
        // openInputStream can return null, which becomes an exception that split's runCatching
        // reports.
        val input = context.contentResolver.openInputStream(uri)
            ?: throw Exception("无法打开源音频输入流")
        // use closes both streams even if copying fails; FileOutputStream truncates an existing
        // file rather than appending to it.
        input.use { inp ->
            FileOutputStream(file).use { out ->
                inp.copyTo(out)
            }
        }
    }

    /**
     * The index only shapes the name, so index 3 with wav gives seg_3.wav; the result builders
     * parse the index back from that name and fall back to 0.
     */
    internal fun createSegmentFile(index: Int, extension: String): File {
        val dir = File(appContext.cacheDir, "audio_split")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "seg_$index.$extension")
    }

    /**
     * 系统设置 zyt_split_use_muxer 为 1 时，用 MediaMuxer 直接封装片段而不解码。
     */
    internal fun isMuxerEnabled(): Boolean =
        try {
            // Reads a Settings.Global key with default 0; any other value, or an exception while
            // reading it, keeps the decoder path.
            android.provider.Settings.Global.getInt(appContext.contentResolver, "zyt_split_use_muxer", 0) == 1
        } catch (_: Exception) { false }

    internal fun muxRangeToM4a(
        extractor: MediaExtractor,
        trackIndex: Int,
        startMs: Long,
        endMs: Long,
        outFile: File,
    ): AudioSegment {
        val t0 = System.currentTimeMillis()
        android.util.Log.i("ZYT_PERF", "mux_start range=[$startMs,$endMs]")
        val format = extractor.getTrackFormat(trackIndex)
        val muxer = MediaMuxer(outFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        extractor.selectTrack(trackIndex)

        // Milliseconds become microseconds for MediaExtractor; seeking to the previous sync sample
        // can land before startMs, so the loop below skips those earlier samples.
        val seekUs = startMs * 1000L
        extractor.seekTo(seekUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)

        val endUs = endMs * 1000L
        try {
            // The track is added before start, as MediaMuxer requires, using the source format
            // unchanged so compressed samples pass through as they are.
            val dstTrack = muxer.addTrack(format)
            muxer.start()

            // Every compressed sample must fit in this 2 MiB buffer; readSampleData refills it
            // from offset 0 on each pass.
            val buffer = ByteBuffer.allocate(2 * 1024 * 1024)
            val info = MediaCodec.BufferInfo()

            // Example for 1000 to 3000 ms: a sample at 800000 us is read but skipped, one at
            // 1500000 us is written with time 500000 us, and the first sample at or past 3000000
            // us ends the loop.
            while (true) {
                val size = extractor.readSampleData(buffer, 0)
                if (size < 0) break
                val sampleTime = extractor.sampleTime
                if (sampleTime >= endUs) break
                if (sampleTime >= seekUs) {
                    // Timestamps are shifted so the segment starts near zero, and the source
                    // sample flags such as sync markers are carried over.
                    info.set(0, size, sampleTime - seekUs, extractor.sampleFlags)
                    muxer.writeSampleData(dstTrack, buffer, info)
                }
                extractor.advance()
            }
            muxer.stop()
        } finally {
            // Each cleanup call has its own try, so a cleanup failure cannot hide an exception
            // thrown by the copy loop.
            try { muxer.stop() } catch (_: Exception) {}
            try { muxer.release() } catch (_: Exception) {}
        }
        android.util.Log.i("AudioSplitter", "muxRangeToM4a wrote ${outFile.length()}B -> ${outFile.name}")

        val elapsed = System.currentTimeMillis() - t0
        val fileSize = outFile.length()
        android.util.Log.i("ZYT_PERF", "mux_end elapsed=${elapsed}ms size=${fileSize}B")

        // The index comes back from the file name, so seg_0.m4a gives 0; rate and channels come
        // from the source format, and the last argument is true here but false in both WAV
        // helpers.
        return AudioSegment(
            outFile.nameWithoutExtension.substringAfter("seg_").toIntOrNull() ?: 0,
            outFile,
            startMs,
            endMs,
            "audio/mp4",
            MediaUtils.getSampleRate(format),
            MediaUtils.getChannelCount(format),
            true,
        )
    }

    /**
     * 解码指定区间，按源轨道的采样率和声道数原样写出 16-bit PCM WAV。
     */
    internal fun decodeRangeToWav(
        extractor: MediaExtractor,
        codec: MediaCodec,
        format: MediaFormat,
        startMs: Long,
        endMs: Long,
        outFile: File,
    ): AudioSegment {
        val t0 = System.currentTimeMillis()
        android.util.Log.i("ZYT_PERF", "decode_source_start range=[$startMs,$endMs]")
        // Taken from the container's track format rather than the decoder's output format, and
        // written unchanged into the header.
        val sampleRate = MediaUtils.getSampleRate(format)
        val channelCount = MediaUtils.getChannelCount(format)
        // Flushing drops buffers queued before the seek, so decoded output starts from the new
        // extractor position.
        codec.flush()
        val seekUs = startMs * 1000L
        extractor.seekTo(seekUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val endUs = endMs * 1000L

        var inputEof = false
        var outputEof = false
        var bytesWritten = 0L

        val outputStream = FileOutputStream(outFile)
        try {
            // Placeholder bytes keep the header's place until writeWavHeader overwrites them once
            // bytesWritten is final.
            outputStream.write(ByteArray(44)) // 预留 WAV 头

            while (!outputEof) {
                if (!inputEof) {
                    // The 10 ms timeout lets the loop move on to draining output when no input
                    // buffer is free.
                    val idx = codec.dequeueInputBuffer(10_000L)
                    if (idx >= 0) {
                        val buf = codec.getInputBuffer(idx)!!
                        buf.clear()
                        val size = extractor.readSampleData(buf, 0)
                        if (size < 0) {
                            // An empty buffer flagged END_OF_STREAM makes the decoder drain what
                            // it holds and flag its last output buffer.
                            codec.queueInputBuffer(idx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputEof = true
                        } else {
                            // The sample's own timestamp is passed through so the output's
                            // presentationTimeUs can be compared with the range.
                            codec.queueInputBuffer(idx, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }

                val info = MediaCodec.BufferInfo()
                val outIdx = codec.dequeueOutputBuffer(info, 10_000L)
                // Negative indices, such as a timeout or a format change, are skipped without
                // reading, and feeding resumes on the next pass.
                if (outIdx < 0) continue

                val decoded = codec.getOutputBuffer(outIdx)!!
                val data = ByteArray(info.size)
                decoded.get(data)
                codec.releaseOutputBuffer(outIdx, false)

                val sampleTime = info.presentationTimeUs
                // Pre-roll buffers before startMs are dropped, and the first buffer at or past
                // endUs stops the loop unwritten; whole buffers are kept or dropped, so the edges
                // follow buffer boundaries rather than exact milliseconds.
                if (sampleTime >= seekUs) {
                    if (sampleTime >= endUs) {
                        outputEof = true
                    } else {
                        outputStream.write(data)
                        bytesWritten += data.size
                    }
                }

                // The decoder's end flag stops the loop when the source ends before endMs.
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputEof = true
            }

            // 写 WAV 头（源采样率 / 声道数，S16LE）
            writeWavHeader(outputStream, bytesWritten, sampleRate, channelCount)
        } finally {
            outputStream.close()
        }

        val totalElapsed = System.currentTimeMillis() - t0
        val out = outFile.length()
        android.util.Log.i(
            "ZYT_PERF",
            "decode_source_end elapsed=${totalElapsed}ms size=${out}B rate=$sampleRate channels=$channelCount",
        )
        return AudioSegment(
            outFile.nameWithoutExtension.substringAfter("seg_").toIntOrNull() ?: 0,
            outFile,
            startMs,
            endMs,
            NORMALIZE_MIME,
            sampleRate,
            channelCount,
            false,
        )
    }

    /**
     * 解码指定区间，混为单声道并经 [AudioResampler] 输出 16kHz mono S16LE WAV。
     */
    internal fun decodeRangeToMonoWav(
        extractor: MediaExtractor,
        codec: MediaCodec,
        startMs: Long,
        endMs: Long,
        outFile: File,
    ): AudioSegment {
        val t0 = System.currentTimeMillis()
        android.util.Log.i("ZYT_PERF", "decode_start range=[$startMs,$endMs]")
        codec.flush()
        val seekUs = startMs * 1000L
        extractor.seekTo(seekUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val endUs = endMs * 1000L

        var inputEof = false
        var outputEof = false
        var bytesWritten = 0L

        val outputStream = FileOutputStream(outFile)
        try {
            outputStream.write(ByteArray(44)) // 预留 WAV 头

            // Frames with two or more channels are downmixed by averaging their 16-bit samples.
            var outChannels = 1

            // Built lazily from the decoder's output format when the first in-range buffer
            // arrives, and rebuilt on each format change.
            var resampler: AudioResampler? = null

            while (!outputEof) {
                if (!inputEof) {
                    val idx = codec.dequeueInputBuffer(10_000L)
                    if (idx >= 0) {
                        val buf = codec.getInputBuffer(idx)!!
                        buf.clear()
                        val size = extractor.readSampleData(buf, 0)
                        if (size < 0) {
                            codec.queueInputBuffer(idx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputEof = true
                        } else {
                            codec.queueInputBuffer(idx, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }

                val info = MediaCodec.BufferInfo()
                val outIdx = codec.dequeueOutputBuffer(info, 10_000L)

                if (outIdx >= 0) {
                    val decoded = codec.getOutputBuffer(outIdx)!!
                    val data = ByteArray(info.size)
                    decoded.get(data)
                    codec.releaseOutputBuffer(outIdx, false)

                    val sampleTime = info.presentationTimeUs
                    if (sampleTime >= seekUs && sampleTime < endUs) {
                        if (resampler == null) {
                            val fmt = codec.outputFormat
                            // The rate and channel count actually decoded come from the codec's
                            // output format, which can differ from the container's.
                            val outSampleRate = fmt.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            outChannels = MediaUtils.getChannelCount(fmt)
                            resampler = AudioResampler(outSampleRate)
                        }

                        // Extract mono from decoder output and feed to resampler
                        val buf = java.nio.ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                        val bytesPerSample = 2
                        // coerceAtLeast keeps a channel count of zero from giving a zero step and
                        // a loop that never advances.
                        val bytesPerFrame = bytesPerSample * outChannels.coerceAtLeast(1)
                        var pos = 0
                        // Example with two channels: frame samples 1000 and -200 give (1000 +
                        // -200) / 2 = 400, pushed as one mono sample; a trailing partial frame is
                        // ignored.
                        while (pos + bytesPerFrame <= data.size) {
                            val s1 = buf.getShort(pos).toInt()
                            val mono = if (outChannels >= 2) {
                                var sum = s1
                                for (c in 1 until outChannels) {
                                    sum += buf.getShort(pos + c * bytesPerSample).toInt()
                                }
                                sum / outChannels
                            } else s1
                            resampler.push(mono)
                            pos += bytesPerFrame
                        }

                        // The resampler's output is drained and reset after every buffer, so it
                        // never holds more than one buffer's worth.
                        val monoData = resampler.output.toByteArray()
                        resampler.output.reset()
                        if (monoData.isNotEmpty()) {
                            outputStream.write(monoData)
                            bytesWritten += monoData.size
                        }
                    } else if (sampleTime >= endUs) {
                        outputEof = true
                    }

                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputEof = true
                } else if (outIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    val fmt = codec.outputFormat
                    val outSampleRate = fmt.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    outChannels = MediaUtils.getChannelCount(fmt)
                    resampler = AudioResampler(outSampleRate)
                }
            }

            // 写 WAV 头（16kHz mono S16LE）
            writeWavHeader(outputStream, bytesWritten, NORMALIZE_SAMPLE_RATE, NORMALIZE_CHANNELS)
        } finally {
            outputStream.close()
        }

        val totalElapsed = System.currentTimeMillis() - t0
        val out = outFile.length()
        android.util.Log.i("ZYT_PERF", "decode_end elapsed=${totalElapsed}ms size=${out}B")
        return AudioSegment(
            outFile.nameWithoutExtension.substringAfter("seg_").toIntOrNull() ?: 0,
            outFile,
            startMs,
            endMs,
            NORMALIZE_MIME,
            NORMALIZE_SAMPLE_RATE,
            NORMALIZE_CHANNELS,
            false,
        )
    }

    // ─── WAV helpers ──────────────────────────────────────────

    private fun writeWavHeader(out: FileOutputStream, dataLength: Long, sampleRate: Int, channels: Int) {
        // Builds the 44-byte RIFF/WAVE header for 16-bit PCM. Example: 16000 Hz mono gives a
        // byteRate of 32000 and a blockAlign of 2, and 64000 data bytes give a RIFF size of 64036.
        val header = ByteArray(44)
        val bb = java.nio.ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        val byteRate = sampleRate * channels * 2
        val blockAlign = channels * 2
        val totalDataLen = 36 + dataLength.toInt()
        bb.put("RIFF".toByteArray())
        bb.putInt(totalDataLen)
        bb.put("WAVE".toByteArray())
        bb.put("fmt ".toByteArray())
        bb.putInt(16)
        bb.putShort(1)                       // PCM
        bb.putShort(channels.toShort())
        bb.putInt(sampleRate)
        bb.putInt(byteRate)
        bb.putShort(blockAlign.toShort())
        bb.putShort(16)                       // bits per sample
        bb.put("data".toByteArray())
        bb.putInt(dataLength.toInt())
        // Rewinding the file channel overwrites the placeholder at offset 0, then the position is
        // moved back to the end of the data.
        out.channel.position(0)
        out.write(header)
        out.channel.position(44 + dataLength)
    }

}
