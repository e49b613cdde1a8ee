/*
 * Every entry point first loads the whole input into memory as bytes and passes them to
 * decodeBytes. decodeBytes chooses the WAV reader or the codec path; both convert through
 * PcmResampler. It then writes the samples as little-endian 16-bit and feeds them to the callbacks
 * one second at a time. Errors are caught and returned as a DecodeResult with success false and a
 * message. Segment calls decode the full input and then cut a byte range.
 */
package com.raltero.app.engine

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import okhttp3.Request

/**
 * Decodes an audio or video file (a file, a content/file Uri or an http(s) URL) into 16 kHz mono
 * 16-bit PCM, the format every recognizer here takes. WAV is read directly; other formats go
 * through the platform's MediaExtractor and MediaCodec. onChunk gets the samples as they are
 * decoded with the position they end at, onProgress the decoded and the total length in ms.
 */
object AudioDecoder {

    private const val TAG = "AudioDecoder"
    private const val TARGET_RATE = 16000

    fun decode(file: File): DecodeResult = decodeFile(file, null, null, null)

    fun decode(context: Context, uri: Uri): DecodeResult = decodeUri(context, uri, null, null)

    /**
     * A prefix of "http" covers https as well; a plain path has no scheme, so it takes decodeUri's
     * file branch.
     */
    fun decode(context: Context, url: String): DecodeResult =
        if (url.startsWith("http")) decodeUrl(context, url) else decodeUri(context, Uri.parse(url), null, null)

    fun decode(
        context: Context,
        uri: Uri,
        onChunk: ((ShortArray, Long) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
    ): DecodeResult = decodeUri(context, uri, onChunk, onProgress)

    fun decodeUri(
        context: Context,
        uri: Uri,
        onChunk: ((ShortArray, Long) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
    ): DecodeResult {
        return try {
            val bytes = if (uri.scheme == "file" || uri.scheme == null) {
                // A file Uri, or one with no scheme, is read from its path; a null path returns a
                // failure from the whole function.
                File(uri.path ?: return failure("无效的文件路径")).readBytes()
            } else {
                // Other schemes go through the content resolver; a null stream ends the call with
                // a failure.
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: return failure("无法打开音频文件")
            }
            decodeBytes(bytes, context.cacheDir, onChunk, onProgress)
        } catch (e: Exception) {
            Log.e(TAG, "decodeUri failed: ${e.message}", e)
            failure(e.message ?: "解码失败")
        }
    }

    fun decodeFile(
        file: File,
        cacheDir: File?,
        onChunk: ((ShortArray, Long) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
    ): DecodeResult {
        return try {
            if (!file.exists()) return failure("文件不存在: ${file.path}")
            decodeBytes(file.readBytes(), cacheDir, onChunk, onProgress)
        } catch (e: Exception) {
            Log.e(TAG, "decodeFile failed: ${e.message}", e)
            failure(e.message ?: "解码失败")
        }
    }

    fun decodeWavFile(
        file: File,
        cacheDir: File?,
        onChunk: ((ShortArray, Long) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
    ): DecodeResult = decodeFile(file, cacheDir, onChunk, onProgress)

    fun decodeUrl(context: Context, url: String): DecodeResult {
        return try {
            decodeBytes(download(url), context.cacheDir, null, null)
        } catch (e: Exception) {
            Log.e(TAG, "decodeUrl failed: ${e.message}", e)
            failure(e.message ?: "下载失败")
        }
    }

    fun decodeFromUrl(url: String, context: Context): DecodeResult = decodeUrl(context, url)

    /** The part of a URL's audio between [startMs] and [endMs]. */
    fun decodeUrlSegment(url: String, startMs: Long, endMs: Long): DecodeResult {
        return try {
            // The whole download is decoded before cutting, and no progress callbacks are passed.
            cut(decodeBytes(download(url), null, null, null), startMs, endMs)
        } catch (e: Exception) {
            failure(e.message ?: "下载失败")
        }
    }

    /** The part of a Uri's audio between [startMs] and [endMs]. */
    fun decodeUriSegment(context: Context, uri: Uri, startMs: Long, endMs: Long): DecodeResult =
        cut(decodeUri(context, uri, null, null), startMs, endMs)

    private fun download(url: String): ByteArray {
        val response = sharedClientLongFactory().newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IllegalStateException("下载失败: HTTP ${it.code}")
            // A non-2xx status or a null body throws, and the caller's catch turns that into a
            // failure; use closes the response either way.
            return it.body?.bytes() ?: throw IllegalStateException("下载内容为空")
        }
    }

    private fun cut(full: DecodeResult, startMs: Long, endMs: Long): DecodeResult {
        if (!full.success) return full
        // Milliseconds become a byte offset: ms × 16000 / 1000 samples at two bytes each, so 1500
        // ms gives 48000. The offset is clamped to the data and its low bit is cleared so it stays
        // on a sample boundary.
        val from = (startMs.coerceAtLeast(0) * TARGET_RATE / 1000 * 2).toInt().coerceAtMost(full.pcmBytes.size) and 1.inv()
        // Clamped between from and the data size, so 2500 ms gives 80000, and an end at or before
        // the start gives an empty slice.
        val to = (endMs * TARGET_RATE / 1000 * 2).toInt().coerceIn(from, full.pcmBytes.size) and 1.inv()
        val part = full.pcmBytes.copyOfRange(from, to)
        // The length is recomputed from the slice: 32000 bytes are 16000 samples, which is 1000
        // ms.
        return DecodeResult(part, part.size / 2 * 1000L / TARGET_RATE, true, "", null, 0)
    }

    /**
     * Failures carry empty PCM and zero length, so callers must check success before using the
     * samples.
     */
    private fun failure(msg: String): DecodeResult = DecodeResult(ByteArray(0), 0L, false, msg, null, 0)

    private fun decodeBytes(
        bytes: ByteArray,
        cacheDir: File?,
        onChunk: ((ShortArray, Long) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
    ): DecodeResult {
        // Either reader returning null becomes the same unsupported-format failure: no data chunk,
        // an unsupported bit depth, no audio track or a codec error.
        val mono = (if (isWav(bytes)) readWav(bytes) else readWithCodec(bytes, cacheDir))
            ?: return failure("不支持的音频格式")
        val totalMs = mono.size * 1000L / TARGET_RATE
        val pcm = ByteBuffer.allocate(mono.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Fed in one-second chunks, so a listener sees progress as a decoder would report it.
        var offset = 0
        while (offset < mono.size) {
            // Chunks hold TARGET_RATE samples, which is one second; 40000 samples give chunks of
            // 16000, 16000 and 8000, reported at 1000, 2000 and 2500 ms.
            val end = minOf(offset + TARGET_RATE, mono.size)
            val chunk = mono.copyOfRange(offset, end)
            chunk.forEach { pcm.putShort(it) }
            val atMs = end * 1000L / TARGET_RATE
            onChunk?.invoke(chunk, atMs)
            onProgress?.invoke(atMs, totalMs)
            offset = end
        }
        // An empty decode still counts as success, with zero bytes, zero length and no callbacks.
        return DecodeResult(pcm.array(), totalMs, true, "", null, 0)
    }

    /**
     * Checks for RIFF at bytes 0–3 and WAVE at bytes 8–11; anything else goes to the codec path.
     */
    private fun isWav(b: ByteArray): Boolean =
        b.size >= 12 && String(b, 0, 4, Charsets.US_ASCII) == "RIFF" && String(b, 8, 4, Charsets.US_ASCII) == "WAVE"

    /** PCM (8/16/24/32-bit) or 32-bit float WAV to 16 kHz mono. */
    private fun readWav(b: ByteArray): ShortArray? {
        val buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)
        var pos = 12
        // These defaults apply when data comes before any fmt chunk: integer PCM, mono, 16 kHz,
        // 16-bit.
        var format = 1; var channels = 1; var rate = TARGET_RATE; var bits = 16
        while (pos + 8 <= b.size) {
            val id = String(b, pos, 4, Charsets.US_ASCII)
            val size = buf.getInt(pos + 4)
            val body = pos + 8
            if (id == "fmt ") {
                format = buf.getShort(body).toInt() and 0xFFFF
                channels = buf.getShort(body + 2).toInt()
                rate = buf.getInt(body + 4)
                // The fmt fields sit at fixed offsets: format tag at 0, channels at 2, sample rate
                // at 4, bits per sample at 14.
                bits = buf.getShort(body + 14).toInt()
                // WAVE_FORMAT_EXTENSIBLE names the real format in its sub-format GUID.
                if (format == 0xFFFE && size >= 26) format = buf.getShort(body + 24).toInt() and 0xFFFF
            } else if (id == "data") {
                // The size is read as unsigned and capped at the bytes that remain, so a truncated
                // file decodes whatever is present.
                val len = minOf(size.toLong() and 0xFFFFFFFFL, (b.size - body).toLong()).toInt()
                if (bits != 8 && bits != 16 && bits != 24 && bits != 32) return null
                // The converter: first channel of each frame, low-pass and linear
                // interpolation to 16 kHz.
                val resampler = PcmResampler(rate, channels, bits, format == 3)
                return resampler.convert(body, len, b) + resampler.padSilence()
            }
            // Chunks are padded to an even length, so an odd size skips one extra byte.
            pos = body + size + (size and 1)
        }
        return null
    }

    /** Any format the platform can decode, through MediaExtractor and MediaCodec. */
    private fun readWithCodec(bytes: ByteArray, cacheDir: File?): ShortArray? {
        // MediaExtractor is given a file path, so the bytes are written to a temp file first; a
        // null cacheDir uses the JVM's default temp directory.
        val tmp = File.createTempFile("decode_", ".bin", cacheDir)
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            tmp.writeBytes(bytes)
            extractor.setDataSource(tmp.absolutePath)
            // Only the first track whose MIME type starts with audio/ is decoded; with no such
            // track the function returns null.
            val track = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return null
            extractor.selectTrack(track)
            val format = extractor.getTrackFormat(track)
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            codec.configure(format, null, null, 0)
            codec.start()
            var rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val out = ArrayList<ShortArray>()
            var resampler: PcmResampler? = null
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            while (true) {
                if (!inputDone) {
                    // Both dequeue calls wait at most 10 ms, since the timeout is in microseconds,
                    // so the loop alternates between feeding input and draining output.
                    val inIndex = codec.dequeueInputBuffer(10_000)
                    if (inIndex >= 0) {
                        val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                        if (size < 0) {
                            // A negative read means the extractor has no samples left; an empty
                            // buffer flagged end-of-stream tells the codec to flush.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, 10_000)
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    rate = codec.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channels = codec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    // The old resampler's padSilence output is kept and the resampler dropped, so
                    // the next buffer builds a new one with the new rate and channels.
                    resampler?.let { out.add(it.padSilence()) }
                    resampler = null
                } else if (outIndex >= 0) {
                    val buffer = codec.getOutputBuffer(outIndex)!!
                    val chunk = ByteArray(info.size)
                    buffer.position(info.offset)
                    buffer.get(chunk)
                    // Decoder output is treated as 16-bit integer PCM; the resampler is created
                    // when the first buffer arrives.
                    val r = resampler ?: PcmResampler(rate, channels, 16, false).also { resampler = it }
                    out.add(r.convert(0, chunk.size, chunk))
                    codec.releaseOutputBuffer(outIndex, false)
                    // The loop ends only on an output buffer flagged end-of-stream; other negative
                    // indices, such as a timeout, just go round again.
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            codec.stop()
            codec.release()
            resampler?.let { out.add(it.padSilence()) }
            val pcm = ShortArray(out.sumOf { it.size })
            var at = 0
            out.forEach { it.copyInto(pcm, at); at += it.size }
            return pcm
        } catch (e: Exception) {
            Log.w(TAG, "codec decode failed: ${e.message}")
            // On failure the codec is released and null returned; finally still frees the
            // extractor and deletes the temp file.
            codec?.release()
            return null
        } finally {
            extractor.release()
            tmp.delete()
        }
    }

}
