// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx): the plain signal measures that the stand-in
// engine answers from (frame levels, voiced segments, a spectral voice signature). See README, "Stand-ins".
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import java.io.File
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import org.apache.commons.math3.transform.DftNormalization
import org.apache.commons.math3.transform.FastFourierTransformer
import org.apache.commons.math3.transform.TransformType

internal object Signal {
    /** A frame whose level is above this (dBFS) counts as voiced. */
    private const val VOICED_DB = -45f
    /** Voiced runs closer than this many 10 ms frames are one segment. */
    private const val BRIDGE_FRAMES = 20
    /** Shorter voiced runs are clicks, not speech. */
    private const val MIN_SEGMENT_FRAMES = 5
    private const val FFT_SIZE = 512
    private const val MEL_BANDS = 40
    private const val PITCH_BINS = 18
    const val EMBEDDING_DIM = MEL_BANDS + PITCH_BINS

    /** Level in dBFS of samples[from, from + length). */
    fun level(samples: FloatArray, from: Int, length: Int): Float {
        var sum = 0.0
        for (i in from until from + length) sum += samples[i].toDouble() * samples[i]
        val rms = sqrt(sum / max(length, 1))
        return (20 * log10(max(rms, 1e-9))).toFloat()
    }

    /** Levels of consecutive 10 ms frames of samples[0, count). */
    fun frameLevels(samples: FloatArray, count: Int, sampleRate: Int): List<Float> {
        val frame = sampleRate / 100
        return (0 until count / frame).map { level(samples, it * frame, frame) }
    }

    fun isVoiced(level: Float): Boolean = level > VOICED_DB

    /** The voiced segments of a run of 10 ms frame levels, as frame ranges. */
    fun segments(levels: List<Float>): List<IntRange> {
        val runs = ArrayList<IntRange>()
        var start = -1
        var lastVoiced = -1
        for ((i, l) in levels.withIndex()) {
            if (!isVoiced(l)) continue
            if (start < 0) start = i
            else if (i - lastVoiced > BRIDGE_FRAMES) { runs.add(start..lastVoiced); start = i }
            lastVoiced = i
        }
        if (start >= 0) runs.add(start..lastVoiced)
        return runs.filter { it.last - it.first + 1 >= MIN_SEGMENT_FRAMES }
    }

    /** Text for a run of frame levels: one "[speech 1.2s -18dB]" per voiced segment, "" for none. */
    fun describe(levels: List<Float>): String = segments(levels).joinToString(" ") { seg ->
        val voiced = seg.map { levels[it] }.filter(::isVoiced)
        String.format(Locale.ROOT, "[speech %.1fs %ddB]", (seg.last - seg.first + 1) / 100f, voiced.average().toInt())
    }

    /** Number of unvoiced frames at the end of [levels]. */
    fun trailingSilence(levels: List<Float>): Int = levels.size - 1 - levels.indexOfLast(::isVoiced)

    /**
     * A voice signature from the voiced frames: their long-term log spectrum in 40 mel bands, with its
     * mean and tilt removed so that what is left is the shape a voice gives it, and a histogram of
     * their pitch in sixth-octave bins from 60 Hz; each part scaled to unit length, the pitch part
     * weighted 1.5, the whole to unit length. Empty when nothing is voiced.
     */
    fun embedding(samples: FloatArray, count: Int, sampleRate: Int): FloatArray {
        val hop = sampleRate / 100
        val filters = melFilters(sampleRate)
        val fft = FastFourierTransformer(DftNormalization.STANDARD)
        val window = DoubleArray(FFT_SIZE) { 0.5 - 0.5 * cos(2 * PI * it / (FFT_SIZE - 1)) }
        val sums = DoubleArray(MEL_BANDS)
        val pitch = DoubleArray(PITCH_BINS)
        var frames = 0
        var start = 0
        while (start + FFT_SIZE <= count) {
            if (isVoiced(level(samples, start, FFT_SIZE))) {
                val spectrum = fft.transform(DoubleArray(FFT_SIZE) { samples[start + it] * window[it] }, TransformType.FORWARD)
                val power = DoubleArray(FFT_SIZE / 2 + 1) { spectrum[it].abs().pow(2) }
                for (b in 0 until MEL_BANDS) {
                    var e = 0.0
                    for ((bin, w) in filters[b]) e += power[bin] * w
                    sums[b] += ln(e + 1e-10)
                }
                val f0 = pitchOf(samples, start, sampleRate)
                if (f0 > 0) {
                    // spread over neighbouring bins, so that nearby pitches overlap
                    val pos = 6 * ln(f0 / 60.0) / ln(2.0)
                    for (b in 0 until PITCH_BINS) pitch[b] += exp(-(b - pos) * (b - pos))
                }
                frames++
            }
            start += hop
        }
        if (frames == 0) return FloatArray(0)
        val mean = DoubleArray(MEL_BANDS) { sums[it] / frames }
        // least-squares line through the band values, subtracted: removes overall level and tilt
        val xm = (MEL_BANDS - 1) / 2.0
        val ym = mean.average()
        var sxy = 0.0
        var sxx = 0.0
        for (i in mean.indices) { sxy += (i - xm) * (mean[i] - ym); sxx += (i - xm) * (i - xm) }
        val slope = sxy / sxx
        val shape = unit(DoubleArray(MEL_BANDS) { mean[it] - ym - slope * (it - xm) })
        val pitchPart = unit(pitch)
        val joined = unit(DoubleArray(EMBEDDING_DIM) { if (it < MEL_BANDS) shape[it] else 1.5 * pitchPart[it - MEL_BANDS] })
        return FloatArray(EMBEDDING_DIM) { joined[it].toFloat() }
    }

    private fun unit(v: DoubleArray): DoubleArray {
        val norm = sqrt(v.sumOf { it * it })
        return if (norm > 0) DoubleArray(v.size) { v[it] / norm } else v
    }

    /** Pitch in Hz of the frame at [start] by normalized autocorrelation (60 to 480 Hz), 0 when unvoiced. */
    private fun pitchOf(samples: FloatArray, start: Int, sampleRate: Int): Double {
        val minLag = sampleRate / 480
        val maxLag = sampleRate / 60
        val n = FFT_SIZE - maxLag
        if (n <= 0) return 0.0
        val r = DoubleArray(maxLag + 1)
        for (lag in minLag..maxLag) {
            var xy = 0.0
            var xx = 0.0
            var yy = 0.0
            for (i in start until start + n) {
                val a = samples[i].toDouble()
                val b = samples[i + lag].toDouble()
                xy += a * b; xx += a * a; yy += b * b
            }
            r[lag] = if (xx > 0 && yy > 0) xy / sqrt(xx * yy) else 0.0
        }
        val best = (minLag..maxLag).maxOf { r[it] }
        // the shortest lag that peaks near the best: longer ones are multiples of the period
        val bestLag = (minLag + 1 until maxLag).firstOrNull { r[it] >= 0.9 * best && r[it] >= r[it - 1] && r[it] >= r[it + 1] } ?: return 0.0
        return if (best > 0.5) sampleRate.toDouble() / bestLag else 0.0
    }

    /** Triangular mel filters over the FFT bins, 60 Hz to 7.6 kHz (or Nyquist), as (bin, weight) lists. */
    private fun melFilters(sampleRate: Int): List<List<Pair<Int, Double>>> {
        fun mel(f: Double) = 2595 * log10(1 + f / 700)
        fun hz(m: Double) = 700 * (10.0.pow(m / 2595) - 1)
        val lo = mel(60.0)
        val hi = mel(min(7600.0, sampleRate / 2.0))
        val edges = DoubleArray(MEL_BANDS + 2) { hz(lo + (hi - lo) * it / (MEL_BANDS + 1)) * FFT_SIZE / sampleRate }
        return (0 until MEL_BANDS).map { b ->
            val (l, c, r) = Triple(edges[b], edges[b + 1], edges[b + 2])
            (l.toInt()..min(r.toInt() + 1, FFT_SIZE / 2)).mapNotNull { bin ->
                val w = if (bin <= c) (bin - l) / (c - l) else (r - bin) / (r - c)
                if (w > 0) bin to w else null
            }.ifEmpty { listOf(c.toInt().coerceIn(0, FFT_SIZE / 2) to 1.0) }
        }
    }

    /** True when every named model file can be read: from [assetManager] when given, else from disk. */
    fun modelFilesPresent(assetManager: AssetManager?, vararg paths: String): Boolean = paths.all { p ->
        if (assetManager != null) runCatching { assetManager.open(p).close() }.isSuccess else File(p).isFile
    }
}
