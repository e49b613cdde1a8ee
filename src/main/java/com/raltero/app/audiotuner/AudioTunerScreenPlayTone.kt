/*
 * Returns a callback that builds a 700 ms, 1 kHz mono sine at 44.1 kHz with linear fades and loads
 * it into a static AudioTrack. It then starts playback and hands stopping and release to a
 * background thread, so the caller returns at once. Any exception while building or starting the
 * tone is logged and not rethrown.
 */
package com.raltero.app.audiotuner

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log
import kotlin.math.sin

internal fun AudioTunerScreenPlayTone(viewModel: AudioTunerViewModel): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            val freq = 1000.0
            val sampleRate = 44100
            val durationMs = 700
            // 44100 * 700 / 1000 gives 30870 samples.
            val totalSamples = sampleRate * durationMs / 1000
            // Linear fade in and out, at most a quarter of the tone each
            val fadeSamples = (sampleRate * 0.03).toInt().coerceAtMost(totalSamples / 4)
            try {
                val samples = ShortArray(totalSamples)
                for (i in 0 until totalSamples) {
                    val t = i.toDouble() / sampleRate
                    val windowIdx = i
                    // The ramp starts at 0 for i = 0 and reaches 0.5 near i = 661. The tail begins
                    // after i = 29547, and the last sample, i = 30869, gets 1/1323.
                    val amp = when {
                        windowIdx < fadeSamples -> windowIdx.toDouble() / fadeSamples
                        windowIdx > totalSamples - fadeSamples -> (totalSamples - windowIdx).toDouble() / fadeSamples
                        else -> 1.0
                    }
                    val sine = sin(t * (2.0 * Math.PI) * freq)
                    // The peak is 0.3 of full scale, about 9830, so the cast to Short stays in
                    // range.
                    samples[i] = (sine * 0.3 * amp * Short.MAX_VALUE).toInt().toShort()
                }
                // The buffer size is in bytes, two per 16-bit sample, giving 61740 here. Static
                // mode needs the whole clip written before play.
                val track = AudioTrack(
                    AudioManager.STREAM_MUSIC,
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    samples.size * 2,
                    AudioTrack.MODE_STATIC,
                )
                // A track that failed to initialize is released at once and nothing plays.
                if (track.getState() != AudioTrack.STATE_INITIALIZED) {
                    track.release()
                } else {
                    track.write(samples, 0, samples.size)
                    track.play()
                    // Sleeping for the tone length lets the clip finish before stop; an interrupt
                    // cuts the wait short and stops the track early.
                    Thread({
                        try {
                            Thread.sleep(durationMs.toLong())
                        } catch (_: InterruptedException) {
                        }
                        track.stop()
                        track.release()
                    }, "tuner-tone-release").start()
                }
            } catch (e: Exception) {
                Log.e("TunerAudioEngine", "playReferenceTone failed: ${e.message}")
            }
        }
    }
