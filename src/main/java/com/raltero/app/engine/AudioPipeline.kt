/*
 * Holds an offline enhancement chain for mono 16-bit PCM, along with location lookup,
 * configuration lookups, device info and WAV writing. processAudio can resample first. It then
 * runs denoise, or silence trimming, or both, and returns the kept regions that mapTrimmedTime
 * uses to map trimmed times back. denoise chooses among the native RNNoise path, spectralSubtract
 * and applyNoiseGate. The last two share the same high-pass and peaking biquads and the same
 * loudness gain, and they finish through toPcm16. getCurrentLocation suspends until one of three
 * sources completes it: a recent cached fix, a single live update or a delayed fallback thread.
 */
package com.raltero.app.engine

import android.os.Build
import android.util.Log
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tanh
import kotlin.math.withSign
import kotlinx.coroutines.suspendCancellableCoroutine

object AudioPipeline {

    /**
     * Returns null when neither location permission is granted. When both providers are off it
     * defers to getStaleLocation. The opt-in is needed for tryResume and completeResume, which let
     * the listener thread and the fallback thread race to finish the continuation while only the
     * first one succeeds.
     */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun getCurrentLocation(application: android.app.Application): LocationResult? {
        val locationManager = application.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager

        val hasFinePermission = androidx.core.content.ContextCompat.checkSelfPermission(application, android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED
        val hasCoarsePermission = androidx.core.content.ContextCompat.checkSelfPermission(application, android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED

        // Either permission is enough to go on; only the case with both missing returns early.
        if (!hasFinePermission && !hasCoarsePermission) {
            android.util.Log.w("LocationHelper", "No location permission granted (fine=$hasFinePermission, coarse=$hasCoarsePermission)")
            return null
        }
        android.util.Log.i("LocationHelper", "Location permission OK (fine=$hasFinePermission, coarse=$hasCoarsePermission)")

        val isGpsEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        val isNetEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
        // With both flags false, getStaleLocation builds an empty provider list and therefore
        // returns null. This branch effectively ends the lookup without a fix.
        if (!isGpsEnabled && !isNetEnabled) {
            android.util.Log.w("LocationHelper", "Location providers disabled (gps=$isGpsEnabled, network=$isNetEnabled)")
            return getStaleLocation(application, locationManager, isGpsEnabled, isNetEnabled)
        }
        android.util.Log.i("LocationHelper", "Location providers: gps=$isGpsEnabled, network=$isNetEnabled")

        // The network provider is preferred over GPS whenever both are enabled.
        val provider = when {
            isNetEnabled -> android.location.LocationManager.NETWORK_PROVIDER
            isGpsEnabled -> android.location.LocationManager.GPS_PROVIDER
            else -> return getStaleLocation(application, locationManager, isGpsEnabled, isNetEnabled)
        }

        return suspendCancellableCoroutine { continuation ->
            val lastLoc = try { locationManager.getLastKnownLocation(provider) } catch (e: SecurityException) {
                android.util.Log.w("LocationHelper", "getLastKnownLocation failed: ${e.message}"); null
            }
            // The other provider is consulted only if it is enabled, so a disabled GPS never
            // supplies a cached fix here.
            val otherProvider = if (provider == android.location.LocationManager.NETWORK_PROVIDER)
                android.location.LocationManager.GPS_PROVIDER else android.location.LocationManager.NETWORK_PROVIDER
            val otherLoc = try {
                if ((otherProvider == android.location.LocationManager.NETWORK_PROVIDER && isNetEnabled) ||
                    (otherProvider == android.location.LocationManager.GPS_PROVIDER && isGpsEnabled)) {
                    locationManager.getLastKnownLocation(otherProvider)
                } else null
            } catch (e: SecurityException) { null }
            // Keeps the newer of the two cached fixes by Location.time. For example, a network fix
            // at time 1000 and a GPS fix at 1500 yields the GPS fix.
            val freshLoc = when {
                lastLoc != null && otherLoc != null -> if (lastLoc.time >= otherLoc.time) lastLoc else otherLoc
                lastLoc != null -> lastLoc; otherLoc != null -> otherLoc; else -> null
            }
            // A cached fix is accepted only if it is younger than locationCacheMs. Returning here
            // resumes the continuation before any listener is registered or fallback thread is
            // started.
            if (freshLoc != null && System.currentTimeMillis() - freshLoc.time < com.raltero.app.admin.AdminConfigManager.locationCacheMs) {
                android.util.Log.i("LocationHelper", "Using recent lastKnown location: ${freshLoc.latitude},${freshLoc.longitude}")
                val address = reverseGeocode(application, freshLoc.latitude, freshLoc.longitude)
                continuation.resume(LocationResult(freshLoc.latitude, freshLoc.longitude, address))
                return@suspendCancellableCoroutine
            }

            // From here the continuation can be completed by the listener thread, the fallback
            // thread or the SecurityException catch, whichever comes first.
            android.util.Log.i("LocationHelper", "Requesting single location update (provider=$provider)...")
            try {
                // The single update is delivered on the main looper passed below.
                locationManager.requestSingleUpdate(provider, object : android.location.LocationListener {
                    override fun onLocationChanged(location: android.location.Location) {
                        android.util.Log.i("LocationHelper", "Location received: ${location.latitude},${location.longitude}")
                        // The update arrives on the main looper; the blocking geocode runs on its own thread.
                        Thread {
                            val address = reverseGeocode(application, location.latitude, location.longitude)
                            // tryResume claims the continuation atomically against the fallback thread below.
                            if (continuation.isActive) {
                                continuation.tryResume(LocationResult(location.latitude, location.longitude, address))?.let { continuation.completeResume(it) }
                            }
                        }.start()
                    }
                    @Deprecated("Deprecated in Java")
                    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {}
                }, android.os.Looper.getMainLooper())
                continuation.invokeOnCancellation { locationManager.removeUpdates(object : android.location.LocationListener {
                    override fun onLocationChanged(loc: android.location.Location) {}
                    @Deprecated("Deprecated in Java") override fun onStatusChanged(p: String?, s: Int, e: android.os.Bundle?) {}
                }) }
            } catch (e: SecurityException) {
                android.util.Log.e("LocationHelper", "requestSingleUpdate failed: ${e.message}")
                // The continuation is finished with null. The fallback thread started below still
                // runs, but its isActive check stops it from resuming a second time.
                continuation.resume(null)
            }

            // After sleeping locationFallbackMs, this thread takes any last known fix, first from
            // provider and then from otherProvider, regardless of age. It resumes with that fix or
            // with null. tryResume returns null if the listener already won, so only one result is
            // delivered.
            Thread {
                Thread.sleep(com.raltero.app.admin.AdminConfigManager.locationFallbackMs)
                if (continuation.isActive) {
                    val fallback = try { locationManager.getLastKnownLocation(provider) } catch (_: Exception) { null }
                        ?: try { locationManager.getLastKnownLocation(otherProvider) } catch (_: Exception) { null }
                    if (fallback != null) {
                        android.util.Log.i("LocationHelper", "Using fallback lastKnown: ${fallback.latitude},${fallback.longitude}")
                        val addr = reverseGeocode(application, fallback.latitude, fallback.longitude)
                        continuation.tryResume(LocationResult(fallback.latitude, fallback.longitude, addr))?.let { continuation.completeResume(it) }
                    } else {
                        android.util.Log.w("LocationHelper", "No lastKnown fallback available")
                        continuation.tryResume(null)?.let { continuation.completeResume(it) }
                    }
                }
            }.start()
        }
    }

    /**
     * Picks the newest last known fix among the enabled providers with no age limit, and
     * reverse-geocodes it. It returns null when no provider yields a fix.
     */
    fun getStaleLocation(
        application: android.app.Application,
        locationManager: android.location.LocationManager,
        isGpsEnabled: Boolean,
        isNetEnabled: Boolean
    ): LocationResult? {
        val providers = mutableListOf<String>()
        if (isNetEnabled) providers.add(android.location.LocationManager.NETWORK_PROVIDER)
        if (isGpsEnabled) providers.add(android.location.LocationManager.GPS_PROVIDER)
        var bestLoc: android.location.Location? = null
        for (p in providers) {
            try {
                val loc = locationManager.getLastKnownLocation(p)
                // The strict greater-than means that on equal timestamps the first provider
                // checked, network, is kept.
                if (loc != null && (bestLoc == null || loc.time > bestLoc.time)) bestLoc = loc
            } catch (_: SecurityException) {}
        }
        return if (bestLoc != null) {
            // The age in seconds is used only for the log line.
            val ageSec = (System.currentTimeMillis() - bestLoc.time) / 1000
            android.util.Log.i("LocationHelper", "Using stale lastKnown as fallback: ${bestLoc.latitude},${bestLoc.longitude} (age=${ageSec}")
            val addr = reverseGeocode(application, bestLoc.latitude, bestLoc.longitude)
            LocationResult(bestLoc.latitude, bestLoc.longitude, addr)
        } else {
            android.util.Log.w("LocationHelper", "No location available at all")
            null
        }
    }

    /**
     * Returns the first address line for the coordinate in the China locale. The result is an
     * empty string when there is no match, on timeout or on any exception. The call blocks the
     * calling thread in both SDK branches.
     */
    @JvmStatic fun reverseGeocode(context: android.content.Context, lat: Double, lon: Double): String {
        return try {
            val geocoder = android.location.Geocoder(context, java.util.Locale.CHINA)
            // On SDK 33 and newer the geocoder answers through a callback, so a latch turns it
            // back into a blocking call.
            val addrResult = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                val latch = java.util.concurrent.CountDownLatch(1)
                var result = ""
                geocoder.getFromLocation(lat, lon, 1) { addresses ->
                    result = addresses.firstOrNull()?.getAddressLine(0) ?: ""
                    latch.countDown()
                }
                // The await result is ignored. If the callback has not run within 3 seconds,
                // result is still the empty string it was initialised with.
                latch.await(3, java.util.concurrent.TimeUnit.SECONDS)
                result
            } else {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(lat, lon, 1)?.firstOrNull()?.getAddressLine(0) ?: ""
            }
            addrResult
        } catch (_: Exception) { "" }
    }

    /**
     * Runs optional resampling, then either trimming (with optional denoise first), denoise alone,
     * or nothing. Progress runs from 0.01 to 1.0. It returns the processed samples, the possibly
     * changed rate and the kept regions. The regions stay empty unless trimming removed silence.
     */
    fun processAudio(
        samples: ShortArray,
        sampleRate: Int,
        options: EnhanceOptions,
        progress: ((Float, String) -> Unit)? = null
    ): EnhanceResult {
        // Empty input comes back unchanged with the original rate and no regions.
        if (samples.isEmpty()) return EnhanceResult(samples, sampleRate, emptyList<Any>())

        progress?.invoke(0.01f, "音频标准化中")
        var pcm = samples
        var rate = sampleRate
        if (options.transcodeEnabled) {
            // The target rate is clamped to 8000 to 96000 Hz; for example, a configured 4000
            // becomes 8000.
            val targetRate = options.transcodeTargetRate.coerceIn(8000, 96000)
            if (pcm.isNotEmpty() && rate != targetRate) {
                // A single-sample input skips resampling, yet the rate below is still relabelled
                // to targetRate.
                if (pcm.size > 1 && rate != targetRate) {
                    // Only when downsampling, a one-pole low-pass runs before decimation, with
                    // alpha equal to target/rate capped at 0.5. For 48 kHz to 16 kHz, alpha is
                    // 0.333. Upsampling interpolates the raw samples.
                    val filtered: DoubleArray? = if (targetRate < rate) {
                        val alpha = (targetRate.toDouble() / rate).coerceAtMost(0.5)
                        val out = DoubleArray(pcm.size)
                        var prev = 0.0
                        for (i in pcm.indices) {
                            val s = pcm[i] / 32768.0
                            prev += alpha * (s - prev)
                            out[i] = prev
                        }
                        out
                    } else null

                    // Linear interpolation with newSize equal to floor(size*ratio), at least 1.
                    // For example, 48000 samples going from 48 kHz to 16 kHz gives ratio 1/3 and
                    // 16000 outputs, where output i reads source position 3i.
                    val ratio = targetRate.toDouble() / rate
                    val newSize = max(1, (pcm.size * ratio).toInt())
                    val out = ShortArray(newSize)
                    for (i in 0 until newSize) {
                        val src = i / ratio
                        // The clamps keep i0 and i1 inside the array. At the tail, i1 repeats the
                        // last sample, so no read goes past the end.
                        val i0 = src.toInt().coerceIn(0, pcm.size - 1)
                        val i1 = min(i0 + 1, pcm.size - 1)
                        val frac = (src - i0).coerceIn(0.0, 1.0)
                        val v0 = if (filtered != null) filtered[i0] else pcm[i0] / 32768.0
                        val v1 = if (filtered != null) filtered[i1] else pcm[i1] / 32768.0
                        out[i] = (v0 + (v1 - v0) * frac).toPcm16()
                    }
                    pcm = out
                }
                rate = targetRate
            }
        }

        val doDenoise = options.reduceNoise
        val doTrim = options.trimSilence

        var keptRegions: List<LongArray> = emptyList()
        // When trimming, denoise runs first and uses progress up to 0.55. Silence is then detected
        // on the denoised signal, so noise does not keep frames alive.
        if (doTrim) {
            progress?.invoke(0.02f, "")
            if (doDenoise) pcm = denoise(pcm, rate, options, progress, 0.55f)
            progress?.invoke(0.60f, "")
            // The run block lets return@run leave early. In those cases pcm keeps its current,
            // denoised but untrimmed, content and keptRegions stays empty.
            run {
                if (pcm.isEmpty()) { keptRegions = emptyList(); return@run }
                // Frames are 10 ms long but at least 32 samples; for example, 16 kHz gives 160 and
                // 8 kHz gives 80. The 32-sample minimum only matters below 3200 Hz.
                var frameSize = (rate * 0.01).toInt()
                if (frameSize < 32) frameSize = 32
                // Ceiling division, so a final partial frame still gets its own RMS value.
                val numFrames = (pcm.size + frameSize - 1) / frameSize

                val rmsList = DoubleArray(numFrames)
                var lastPct = -1
                for (i in 0 until numFrames) {
                    val start = i * frameSize
                    val end = min(start + frameSize, pcm.size)
                    var sumSq = 0.0
                    for (j in start until end) { val s = pcm[j] / 32768.0; sumSq += s * s }
                    val count = max(1, end - start); rmsList[i] = sqrt(sumSq / count)
                    val frac = i.toFloat() / numFrames
                    val pct = (100 * frac).toInt()
                    // Progress is reported only when the integer percent changes, and it is mapped
                    // into the range 0.62 to 0.92.
                    if (pct != lastPct) {
                        progress?.invoke(0.30f * frac + 0.62f, "")
                        lastPct = pct
                    }
                }

                // The noise floor is the mean RMS of the quietest 10% of frames, at least one
                // frame. The threshold is 2.5 times that floor, never below 0.008, which is about
                // -42 dBFS.
                val sorted = rmsList.sorted()
                val noiseFloorEstimate = if (sorted.isNotEmpty()) {
                    val percentileIdx = (sorted.size * 0.10).toInt().coerceAtLeast(1)
                    sorted.subList(0, percentileIdx).average()
                } else 0.0
                var silenceThreshold = noiseFloorEstimate * 2.5
                if (silenceThreshold < 0.008) silenceThreshold = 0.008

                // maxSilenceMs is converted to frames. For example, 500 ms at 16 kHz is 8000
                // samples, or 50 frames of 160, with a minimum of 1.
                val maxSilenceSamples = options.maxSilenceMs * rate.toLong() / 1000
                val maxSilenceFrames = (maxSilenceSamples / frameSize).coerceAtLeast(1L)

                val isSilent = BooleanArray(numFrames) { i -> rmsList[i] <= silenceThreshold }

                // A region opens at the first loud frame and closes once maxSilenceFrames silent
                // frames in a row are seen. Its end is the start of that last silent frame, so
                // with a limit of M frames, M-1 trailing silent frames stay in the region. Shorter
                // gaps stay inside one region.
                val regions = mutableListOf<LongArray>()
                var keepStart = -1L
                var silentRun = 0L
                for (i in 0 until numFrames) {
                    if (!isSilent[i]) {
                        if (keepStart < 0) keepStart = i.toLong()
                        silentRun = 0L
                    } else {
                        if (keepStart >= 0) {
                            silentRun++
                            if (silentRun >= maxSilenceFrames) {
                                regions.add(longArrayOf(keepStart * frameSize, i.toLong() * frameSize))
                                keepStart = -1L; silentRun = 0L
                            }
                        }
                    }
                }
                // A region still open at the end runs to the true sample count, not to a frame
                // boundary.
                if (keepStart >= 0) regions.add(longArrayOf(keepStart * frameSize, pcm.size.toLong()))

                // If every frame is silent, no regions exist and the audio is returned untrimmed.
                if (regions.isEmpty()) { keptRegions = emptyList(); return@run }

                // Zeros of padSamples length go only between regions, never before the first or
                // after the last. For example, trimPadMs 100 at 16 kHz gives 1600 samples, so
                // three regions add 3200 zeros.
                val padSamples = ((options.trimPadMs * rate.toLong()) / 1000).toInt().coerceAtLeast(0)
                val totalKept = regions.fold(0L) { acc, r -> acc + (r[1] - r[0]) }
                val totalWithPad = totalKept + (regions.size.coerceAtLeast(1) - 1) * padSamples
                val trimmed = ShortArray(totalWithPad.toInt())
                var outPos = 0
                regions.forEachIndexed { idx, region ->
                    val s = region[0].toInt(); val e = region[1].toInt()
                    // The outPos bound keeps writes inside trimmed even if the region sums and the
                    // toInt size ever disagree.
                    for (i in s until e) { if (outPos < trimmed.size) { trimmed[outPos] = pcm[i]; outPos++ } }
                    if (idx < regions.size - 1) {
                        for (p in 0 until padSamples) { if (outPos < trimmed.size) { trimmed[outPos] = 0; outPos++ } }
                    }
                }
                // The regions hold sample indices into the resampled, denoised signal at rate.
                // Every denoise path returns the same length it was given, so these indices match
                // the untrimmed signal.
                pcm = trimmed; keptRegions = regions
            }
        } else if (doDenoise) {
            progress?.invoke(0.02f, "")
            pcm = denoise(pcm, rate, options, progress, 0.92f)
        } else {
            progress?.invoke(0.90f, "")
        }

        progress?.invoke(1.0f, "")
        return EnhanceResult(pcm, rate, keptRegions)
    }

    // keptRegions are original sample ranges; in the trimmed audio they follow one another with
    // padMs of silence between them, as processAudio writes them. A time in that silence maps to
    // the end of the region before it.
    fun mapTrimmedTime(trimmedMs: Long, sampleRate: Int, keptRegions: List<LongArray>, padMs: Long): Long {
        // With no regions, trimming did not happen, so the time maps to itself.
        if (keptRegions.isEmpty()) return trimmedMs
        val rate = sampleRate.toLong()
        // Milliseconds become samples by truncation. As a trace, take sampleRate 1000, regions
        // [1000,3000] and [5000,6000], and padMs 100. A trimmed time of 2500 skips the first
        // region (2000) and its pad (to 2100), then lands 400 into the second region, giving 5400.
        // A time of 2050 falls in the pad and gives 3000.
        val trimmedSample = trimmedMs * rate / 1000
        val padSamples = (padMs * rate / 1000).coerceAtLeast(0L)
        var cumulative = 0L
        for (region in keptRegions) {
            val rs = region[0]; val re = region[1]
            // Using less-than-or-equal means a time exactly at a region's trimmed length maps to
            // that region's end.
            if (trimmedSample <= cumulative + (re - rs)) {
                return (rs + trimmedSample - cumulative) * 1000 / rate
            }
            cumulative += re - rs
            if (trimmedSample < cumulative + padSamples) {
                return re * 1000 / rate
            }
            cumulative += padSamples
        }
        // Times beyond all regions and pads clamp to the end of the last region.
        return keptRegions.last()[1] * 1000 / rate
    }

    /**
     * The native RNNoise path is used only when the option selects it and the library loaded. A
     * rate other than 16 kHz, or a zero handle, falls back to spectralSubtract or applyNoiseGate,
     * chosen by spectralEnable, just like the non-RNNoise path.
     */
    fun denoise(
        samples: ShortArray,
        sampleRate: Int,
        options: EnhanceOptions,
        progress: ((Float, String) -> Unit)?,
        progressStart: Float
    ): ShortArray {
        val useRnNoise = options.denoiseAlgo == "rnnoise" &&
            AudioEnhancer.RnNoiseNative.loaded

        if (useRnNoise) {
            if (sampleRate != 16000) {
                Log.w("AudioEnhancer", "RNNoise requires 16kHz, got $sampleRate; fallback to spectral")
                return if (options.spectralEnable)
                    spectralSubtract(samples, sampleRate, options, progress, progressStart)
                else applyNoiseGate(samples, sampleRate, options, progress, progressStart)
            }
            val handle = AudioEnhancer.RnNoiseNative.create()
            if (handle == 0L) {
                Log.w("AudioEnhancer", "RNNoise create() returned 0; fallback to spectral")
                return if (options.spectralEnable)
                    spectralSubtract(samples, sampleRate, options, progress, progressStart)
                else applyNoiseGate(samples, sampleRate, options, progress, progressStart)
            }
            try {
                // Audio is fed in 480-sample frames. The last partial frame is zero-padded, and
                // only its copyLen outputs are kept.
                val frame = 480
                val inBuf = FloatArray(frame)
                val outBuf = FloatArray(frame)
                val n = samples.size
                val result = FloatArray(n)
                // The blend mixes the denoised output with the dry input: 1.0 is fully denoised
                // and 0.0 leaves the input unchanged.
                val blend = options.rnnoiseBlend.toDouble().coerceIn(0.0, 1.0)

                var pos = 0
                var lastProgUpdate = 0L
                while (pos < n) {
                    val copyLen = min(frame, n - pos)
                    for (i in 0 until frame) {
                        inBuf[i] = if (i < copyLen) samples[pos + i] / 32768f else 0f
                    }
                    AudioEnhancer.RnNoiseNative.process(handle, inBuf, outBuf)
                    for (i in 0 until copyLen) {
                        val orig = samples[pos + i] / 32768.0
                        result[pos + i] = (outBuf[i] * blend + orig * (1.0 - blend)).toFloat()
                    }
                    pos += frame
                    // Progress is updated about every 16000 samples (one second at 16 kHz) and at
                    // the end. It is mapped into the range 0.05 to progressStart.
                    if (pos - lastProgUpdate >= 16000 || pos >= n) {
                        progress?.invoke((progressStart - 0.05f) * pos / n + 0.05f, "")
                        lastProgUpdate = pos.toLong()
                    }
                }

                val out = ShortArray(n)
                // tanh(1.5x) soft-saturates instead of using toPcm16, so the output always stays
                // strictly inside ±32767. For example, x = 0.5 gives tanh(0.75) ≈ 0.635, which
                // becomes about 20812.
                for (i in 0 until n) out[i] = (tanh(result[i] * 1.5) * 32767).coerceIn(-32768.0, 32767.0).toInt().toShort()
                return out
            } finally {
                AudioEnhancer.RnNoiseNative.destroy(handle)
            }
        }

        return if (options.spectralEnable)
            spectralSubtract(samples, sampleRate, options, progress, progressStart)
        else applyNoiseGate(samples, sampleRate, options, progress, progressStart)
    }

    /**
     * The chain is a high-pass biquad, then a peaking biquad, then a gate driven by a running
     * level, then a loudness gain measured on gated-open samples, then toPcm16. The output length
     * always equals the input length, and an empty input yields an empty array.
     */
    fun applyNoiseGate(
        samples: ShortArray,
        sampleRate: Int,
        options: EnhanceOptions,
        progress: ((Float, String) -> Unit)?,
        progressStart: Float
    ): ShortArray {
        // Frames are 20 ms long but at least 64 samples; for example, 16 kHz gives 320.
        val frameSize = max(64, (sampleRate * 0.02).toInt())
        val numFrames = (samples.size + frameSize - 1) / frameSize
        val rmsList = DoubleArray(numFrames)
        for (i in 0 until numFrames) {
            val start = i * frameSize
            val end = min(start + frameSize, samples.size)
            var sumSq = 0.0
            for (j in start until end) { val s = samples[j] / 32768.0; sumSq += s * s }
            rmsList[i] = sqrt(sumSq / max(1, end - start))
        }

        val sorted = rmsList.sorted()
        val noiseFloor = if (sorted.isNotEmpty()) {
            // The noise floor is the mean RMS of the quietest noiseFloorRatio fraction of frames,
            // at least one frame. An empty input gives 0.0, so the threshold becomes its minimum
            // of 0.003.
            val idx = (sorted.size * options.noiseFloorRatio).toInt().coerceAtLeast(1)
            sorted.take(idx).average()
        } else 0.0

        var gateThreshold = noiseFloor * options.gateMultiplier
        if (gateThreshold < 0.003) gateThreshold = 0.003

        // These counts act as smoothing divisors. Each sample moves the gain 1/N of the remaining
        // distance; for example, a 5 ms attack at 16 kHz moves it 1/80 per sample.
        val gateAttackSamples = (sampleRate * options.gateAttackMs / 1000.0).toInt().coerceAtLeast(1)
        val gateReleaseSamples = (sampleRate * options.gateReleaseMs / 1000.0).toInt().coerceAtLeast(1)

        // Second-order high-pass coefficients with Q = 1/√2 (sin(w)/1.4142 equals sin(w)/(2Q)).
        // They are normalised by a0 and returned as b0, b1, b2, a1, a2 for the direct-form loop
        // below.
        fun hpCoeffs(fc: Double, sr: Double): DoubleArray {
            val w = 2.0 * Math.PI * fc / sr
            val cosW = cos(w); val alpha = sin(w) / 1.4142
            val b0 = (1.0 + cosW) / 2.0; val b1 = -(1.0 + cosW); val b2 = (1.0 + cosW) / 2.0
            val a0 = 1.0 + alpha; val a1 = -2.0 * cosW; val a2 = 1.0 - alpha
            return doubleArrayOf(b0 / a0, b1 / a0, b2 / a0, a1 / a0, a2 / a0)
        }

        // Peaking filter coefficients with A = 10^(gainDb/40), boosting or cutting around fc with
        // width set by q. For example, 6 dB gives A ≈ 1.413.
        fun peakCoeffs(fc: Double, sr: Double, gainDb: Double, q: Double): DoubleArray {
            val w = 2.0 * Math.PI * fc / sr
            val cosW = cos(w); val alpha = sin(w) / (2.0 * q)
            val A = Math.pow(10.0, gainDb / 40.0)
            val aP = alpha * A; val aM = alpha / A
            val b0 = 1.0 + aP; val b1 = -2.0 * cosW; val b2 = 1.0 - aP
            val a0 = 1.0 + aM; val a1 = -2.0 * cosW; val a2 = 1.0 - aM
            return doubleArrayOf(b0 / a0, b1 / a0, b2 / a0, a1 / a0, a2 / a0)
        }

        val hp = hpCoeffs(options.hpCutoffHz.toDouble(), sampleRate.toDouble())
        val peak = peakCoeffs(options.voiceCenterHz.toDouble(), sampleRate.toDouble(),
            options.voiceGainDb.toDouble(), options.voiceQ.toDouble())

        val result = DoubleArray(samples.size)
        // A ring buffer of frameSize recent absolute values, updated in O(1) per sample by adding
        // the new value and subtracting the one it overwrites.
        val rmsBuffer = DoubleArray(frameSize)
        var rmsSum = 0.0
        var rmsPos = 0

        // Biquad filter state (input and output history)
        var hpX1 = 0.0; var hpX2 = 0.0; var hpY1 = 0.0; var hpY2 = 0.0
        var peakX1 = 0.0; var peakX2 = 0.0; var peakY1 = 0.0; var peakY2 = 0.0

        var lastPct = -1
        var gateGain = 1.0
        var speechSampleCount = 0
        var speechPowerSum = 0.0
        for (i in samples.indices) {
            val xi = samples[i] / 32768.0

            val hpOut = hp[0] * xi + hp[1] * hpX1 + hp[2] * hpX2 - hp[3] * hpY1 - hp[4] * hpY2
            hpX2 = hpX1; hpX1 = xi; hpY2 = hpY1; hpY1 = hpOut

            val peakOut = peak[0] * hpOut + peak[1] * peakX1 + peak[2] * peakX2 - peak[3] * peakY1 - peak[4] * peakY2
            peakX2 = peakX1; peakX1 = hpOut; peakY2 = peakY1; peakY1 = peakOut

            // Running mean of the rectified signal over the last frameSize samples
            val absOut = abs(peakOut)
            rmsSum = rmsSum + absOut - rmsBuffer[rmsPos]
            rmsBuffer[rmsPos] = absOut
            rmsPos = (rmsPos + 1) % frameSize
            // During the first frameSize samples the sum is divided by i+1, so the empty buffer
            // slots do not pull the average down.
            val avgRms = rmsSum / min(i + 1, frameSize)

            // Above the threshold the target gain is 1. Below a knee at threshold×floorRatio×2 it
            // is floorRatio. Between the two it is linear. For example, threshold 0.01 and floor
            // 0.1 give a knee of 0.002, so a level of 0.006 gives t = 0.5 and a target of 0.55.
            var targetGain = options.gateFloorRatio.toDouble()
            if (avgRms > gateThreshold) targetGain = 1.0
            else if (avgRms > gateThreshold * options.gateFloorRatio * 2) {
                val t = (avgRms - gateThreshold * options.gateFloorRatio * 2) /
                    (gateThreshold - gateThreshold * options.gateFloorRatio * 2)
                targetGain = options.gateFloorRatio + (1.0 - options.gateFloorRatio) * t
            }
            // Rising gain follows the attack rate and falling gain the release rate. The clamps
            // stop the step from overshooting the target.
            if (targetGain > gateGain) {
                gateGain += (targetGain - gateGain) / gateAttackSamples
                if (gateGain > targetGain) gateGain = targetGain
            } else {
                gateGain += (targetGain - gateGain) / gateReleaseSamples
                if (gateGain < targetGain) gateGain = targetGain
            }

            result[i] = peakOut * gateGain

            // Only samples with the gate more than half open count toward the speech loudness
            // estimate.
            if (gateGain > 0.5) {
                speechSampleCount++
                speechPowerSum += result[i] * result[i]
            }
            val frac = i.toFloat() / samples.size
            val pct = (100 * frac).toInt()
            if (pct != lastPct) { progress?.invoke((progressStart - 0.05f) * frac + 0.05f, ""); lastPct = pct }
        }

        val targetRms = options.targetRms
        // The speech RMS is scaled toward targetRms, but only upward (at least 1.0) and at most
        // rmsGainMax. For example, target 0.1 and speech 0.05 give a gain of 2 if the cap allows
        // it. Peaks are limited afterwards only by toPcm16.
        if (speechSampleCount > 0) {
            val speechRms = sqrt(speechPowerSum / speechSampleCount)
            if (speechRms > 0.001) {
                val rmsGain = (targetRms / speechRms).coerceIn(1.0, options.rmsGainMax.toDouble())
                for (i in result.indices) result[i] *= rmsGain
            }
        }

        val out = ShortArray(samples.size)
        for (i in samples.indices) out[i] = result[i].toPcm16()
        return out
    }

    /**
     * An in-place, iterative radix-2 forward FFT with no normalisation. The length must be a power
     * of two, which spectralSubtract guarantees by rounding nFft up.
     */
    fun fft(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        var j = 0
        // Bit-reversal permutation. j is advanced as a bit-reversed counter, and each pair is
        // swapped once, when i is less than j.
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) { j = j xor bit; bit = bit shr 1 }
            j = j xor bit
            if (i < j) { val t1 = re[i]; re[i] = re[j]; re[j] = t1; val t2 = im[i]; im[i] = im[j]; im[j] = t2 }
        }
        // Butterfly stages with half-size len = 1, 2, 4 and so on. The twiddle factor is advanced
        // by complex multiplication with e^(-iπ/len) instead of calling cos and sin for every k.
        var len = 1
        while (len < n) {
            val step = -Math.PI / len
            val wCos = cos(step); val wSin = sin(step)
            var i = 0
            while (i < n) {
                var uCos = 1.0; var uSin = 0.0
                for (k in 0 until len) {
                    val r = re[i + k + len] * uCos - im[i + k + len] * uSin
                    val im2 = re[i + k + len] * uSin + im[i + k + len] * uCos
                    re[i + k + len] = re[i + k] - r; im[i + k + len] = im[i + k] - im2
                    re[i + k] = re[i + k] + r; im[i + k] = im[i + k] + im2
                    val newUCos = uCos * wCos - uSin * wSin
                    uSin = uCos * wSin + uSin * wCos; uCos = newUCos
                }
                i += len * 2
            }
            len = len shl 1
        }
    }

    /**
     * Short-time spectral subtraction using a Hann window and a noise spectrum averaged from the
     * quietest frames. Each bin gets a gain with oversubtraction, a floor and temporal smoothing,
     * and the signal is rebuilt by inverse FFT and weighted overlap-add. The same filters and a
     * peak-limited loudness gain as in applyNoiseGate follow.
     */
    fun spectralSubtract(
        samples: ShortArray,
        sampleRate: Int,
        options: EnhanceOptions,
        progress: ((Float, String) -> Unit)?,
        progressStart: Float
    ): ShortArray {
        val N = samples.size
        val x = DoubleArray(N) { samples[it] / 32768.0 }

        // The frame length is rounded up to a power of two; for example, 32 ms at 16 kHz is
        // exactly 512, and 25 ms (400 samples) also becomes 512.
        val frameSamples = max(1, (options.fftFrameMs * sampleRate / 1000.0).toInt())
        var nFft = 1
        while (nFft < frameSamples) nFft = nFft shl 1
        // The hop is nFft×fftHopRatio rounded; for example, 512×0.25 gives 128.
        val hopSize = max(1, (nFft * options.fftHopRatio + 0.5).toInt())
        val win = DoubleArray(nFft) { i -> 0.5 * (1.0 - cos(2.0 * Math.PI * i / (nFft - 1))) }

        // Input shorter than one FFT frame has no full frame to analyse, so it goes to the noise
        // gate instead.
        if (N < nFft) return applyNoiseGate(samples, sampleRate, options, progress, progressStart)

        // For noise estimation, only frames lying fully inside the unpadded signal are measured.
        val nFrames = max(1, (N - nFft) / hopSize + 1)
        val energies = DoubleArray(nFrames) { k ->
            val st = k * hopSize
            val en = min(st + nFft, N)
            var s = 0.0
            for (i in st until en) { val v = x[i]; s += v * v }
            s / max(1, en - st)
        }
        val ordered = (0 until nFrames).sortedBy { energies[it] }
        // The quietest spectralNoiseRatio fraction of frames, at least one, is averaged into the
        // noise magnitude spectrum.
        val nQuiet = (nFrames * options.spectralNoiseRatio).toInt().coerceAtLeast(1)
        val bins = ordered.take(nQuiet)
        val noiseSpec = DoubleArray(nFft)
        for (f in bins) {
            val st = f * hopSize
            val re = DoubleArray(nFft); val im = DoubleArray(nFft)
            for (i in 0 until nFft) re[i] = x[st + i] * win[i]
            fft(re, im)
            for (i in 0 until nFft) noiseSpec[i] += Math.hypot(re[i], im[i])
        }
        for (i in 0 until nFft) noiseSpec[i] /= bins.size

        // nFft samples of zeros on each side give the edges of the signal full overlap coverage.
        // For example, N = 16000 and nFft = 512 give xp of 17024, 130 frames at hop 128 and outLen
        // 17024.
        val pad = nFft * 2
        val xp = DoubleArray(N + pad)
        System.arraycopy(x, 0, xp, pad / 2, N)

        val nFramesOla = max(1, (xp.size - nFft) / hopSize + 1)
        val outLen = (nFramesOla - 1) * hopSize + nFft
        val yBuf = DoubleArray(outLen); val wBuf = DoubleArray(outLen)
        val oversub = options.spectralOversub; val floorG = options.spectralFloor.toDouble()
        val temporalSmooth = options.spectralTempSmooth
        var prevG: DoubleArray? = null
        var lastPct = -1
        for (f in 0 until nFramesOla) {
            val st = f * hopSize
            val re = DoubleArray(nFft); val im = DoubleArray(nFft)
            for (i in 0 until nFft) re[i] = xp[st + i] * win[i]
            fft(re, im)
            val mag = DoubleArray(nFft) { Math.hypot(re[it], im[it]) }
            val phase = DoubleArray(nFft) { Math.atan2(im[it], re[it]) }

            val g = DoubleArray(nFft)
            for (i in 0 until nFft) {
                // Gain = 1 - oversub×noise/magnitude, floored at floorG. For example, oversub 2,
                // noise 0.1 and magnitude 0.4 give 0.5, while magnitude 0.15 would go negative and
                // so takes the floor.
                g[i] = (1.0 - oversub * (noiseSpec[i] / (mag[i] + 1e-12))).coerceAtLeast(floorG)
            }

            // Rising gains mix 70/30 with the previous frame so onsets open quickly. Falling gains
            // use temporalSmooth as the weight on the previous frame.
            if (prevG != null) {
                for (i in 0 until nFft) {
                    g[i] = if (g[i] > prevG[i]) {
                        g[i] * 0.7 + prevG[i] * 0.3
                    } else {
                        (1.0 - temporalSmooth) * g[i] + temporalSmooth * prevG[i]
                    }
                }
            }

            // Only the magnitudes are scaled; each bin keeps its original phase.
            for (i in 0 until nFft) {
                val mc = mag[i] * g[i]
                re[i] = mc * cos(phase[i]); im[i] = mc * sin(phase[i])
            }
            // Inverse FFT by conjugation: conjugate, run the forward transform, then conjugate and
            // divide by nFft.
            for (i in 0 until nFft) im[i] = -im[i]
            fft(re, im)
            for (i in 0 until nFft) { re[i] /= nFft; im[i] = -im[i] / nFft }
            for (i in 0 until nFft) {
                val idx = st + i
                // Weighted overlap-add. The window-weighted output and the squared window are
                // accumulated separately so they can be divided out later.
                yBuf[idx] += re[i] * win[i]; wBuf[idx] += win[i] * win[i]
            }
            val frac = f.toFloat() / nFramesOla
            val pct = (100 * frac).toInt()
            if (pct != lastPct) { progress?.invoke((progressStart - 0.05f) * frac + 0.05f, ""); lastPct = pct }
            prevG = g
        }

        // Divides by the summed squared window (1e-12 avoids division by zero) and drops the pad/2
        // offset, so the output is aligned with the input.
        val ysBeforeFilter = DoubleArray(N) { i -> yBuf[pad / 2 + i] / (wBuf[pad / 2 + i] + 1e-12) }

        fun hpCoeffs(fc: Double, sr: Double): DoubleArray {
            val w = 2.0 * Math.PI * fc / sr
            val cosW = cos(w); val alpha = sin(w) / 1.4142
            val b0 = (1.0 + cosW) / 2.0; val b1 = -(1.0 + cosW); val b2 = (1.0 + cosW) / 2.0
            val a0 = 1.0 + alpha; val a1 = -2.0 * cosW; val a2 = 1.0 - alpha
            return doubleArrayOf(b0 / a0, b1 / a0, b2 / a0, a1 / a0, a2 / a0)
        }

        fun peakCoeffs(fc: Double, sr: Double, gainDb: Double, q: Double): DoubleArray {
            val w = 2.0 * Math.PI * fc / sr
            val cosW = cos(w); val alpha = sin(w) / (2.0 * q)
            val A = Math.pow(10.0, gainDb / 40.0)
            val aP = alpha * A; val aM = alpha / A
            val b0 = 1.0 + aP; val b1 = -2.0 * cosW; val b2 = 1.0 - aP
            val a0 = 1.0 + aM; val a1 = -2.0 * cosW; val a2 = 1.0 - aM
            return doubleArrayOf(b0 / a0, b1 / a0, b2 / a0, a1 / a0, a2 / a0)
        }

        val hp = hpCoeffs(options.hpCutoffHz.toDouble(), sampleRate.toDouble())
        val peak = peakCoeffs(options.voiceCenterHz.toDouble(), sampleRate.toDouble(),
            options.voiceGainDb.toDouble(), options.voiceQ.toDouble())

        // The filters run on the reconstructed signal, keeping their state across the whole
        // buffer.
        val ys = DoubleArray(N)
        var hx1 = 0.0; var hx2 = 0.0; var hy1 = 0.0; var hy2 = 0.0
        var px1 = 0.0; var px2 = 0.0; var py1 = 0.0; var py2 = 0.0
        for (i in 0 until N) {
            val xi = ysBeforeFilter[i]
            val hpOut = hp[0] * xi + hp[1] * hx1 + hp[2] * hx2 - hp[3] * hy1 - hp[4] * hy2
            hx2 = hx1; hx1 = xi; hy2 = hy1; hy1 = hpOut
            val peakOut = peak[0] * hpOut + peak[1] * px1 + peak[2] * px2 - peak[3] * py1 - peak[4] * py2
            px2 = px1; px1 = hpOut; py2 = py1; py1 = peakOut
            ys[i] = peakOut
        }

        var maxVal = 0.0; var sumSq = 0.0
        for (s in ys) { sumSq += s * s; val a = abs(s); if (a > maxVal) maxVal = a }
        // Loudness starts as the whole-signal RMS. With at least two 20 ms blocks, it is replaced
        // by the rmsPercentile block RMS if that exceeds 1e-6. For example, 50 blocks at 0.9 pick
        // sorted index 44.
        var rms = sqrt(sumSq / N)

        val winSamplesAMS = max(1, (sampleRate * 20 / 1000.0).toInt())
        if (N >= winSamplesAMS * 2) {
            val blockCount = N / winSamplesAMS
            val blockRms = DoubleArray(blockCount) { b ->
                val st = b * winSamplesAMS
                val en = min(st + winSamplesAMS, N)
                var s = 0.0; for (j in st until en) { val v = ys[j]; s += v * v }
                sqrt(s / (en - st))
            }
            val pctile = options.rmsPercentile.coerceIn(0.01f, 1.0f)
            val fullRmsEstimate = blockRms.sorted()[((blockCount - 1) * pctile).toInt().coerceIn(0, blockCount - 1)]
            if (fullRmsEstimate > 1e-6) rms = fullRmsEstimate
        }

        val out = ShortArray(N)
        if (rms > 0.001) {
            // The gain is at least 1 and is capped both by rmsGainMax and by 0.95/peak, so the
            // loudest sample ends at or below 0.95. For example, a peak of 0.5 caps the gain at
            // 1.9.
            var gain = (options.targetRms / rms).coerceIn(1.0, options.rmsGainMax.toDouble())
            val peakSafe = if (maxVal > 1e-6) 0.95 / maxVal else Double.MAX_VALUE
            gain = gain.coerceAtMost(peakSafe)
            for (i in 0 until N) out[i] = (ys[i] * gain).toPcm16()
        } else {
            // Near-silent output is converted without any gain.
            for (i in 0 until N) out[i] = ys[i].toPcm16()
        }
        return out
    }

    /**
     * Maps a normalised sample to 16-bit. Values within ±0.999 scale linearly by 32767, and larger
     * values approach but stay below full scale. For example, 1.5 becomes 32767 and -0.5 becomes
     * -16383 after truncation toward zero.
     */
    fun Double.toPcm16(): Short {
        // Above 0.999 the excess is squeezed by tanh into the last 0.001, so the curve stays continuous.
        val v = if (this > 0.999 || this < -0.999) (0.999 + 0.001 * tanh((abs(this) - 0.999) / 0.001)).withSign(this) else this
        return (v * 32767).toInt().coerceIn(-32768, 32767).toShort()
    }

    /**
     * Reads the audio provider from configuration, using the built-in default when the value is
     * blank.
     */
    fun getProvider(): String {
        return com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "provider", "qwen").let {
            if (it.isNotBlank()) it else "qwen"
        }
    }

    /**
     * Each provider has its own audio API key. A blank key falls back to a key from the vision
     * settings: the configured vision key for the first branch, and the personal vision key
     * otherwise.
     */
    fun getApiKey(): String {
        return if (getProvider() == "doubao") {
            val key = com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "doubaoApiKey", "")
            if (key.isNotBlank()) key else com.raltero.app.admin.AdminConfigManager.getString("ai_vision", "volcesVisionApiKey", "")
        } else {
            val key = com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "qwenApiKey", "")
            if (key.isNotBlank()) key else VisionModelConfigManager.getPersonalVisionApiKey()
        }
    }

    /**
     * Appends the chat completions path to the provider's configured base URL.
     */
    fun getApiBaseUrl(): String {
        return if (getProvider() == "doubao") {
            "${com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "doubaoBaseUrl", "https://ark.cn-beijing.volces.com/api/v3").trimEnd(*charArrayOf())}/chat/completions"
        } else {
            "${com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "qwenBaseUrl", "https://ai.ctaigw.cn/v1").trimEnd(*charArrayOf())}/chat/completions"
        }
    }

    /**
     * Returns the configured model for the current provider, using that provider's built-in
     * default when the value is blank.
     */
    fun getModelName(): String {
        return if (getProvider() == "doubao") com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "doubaoModel", "doubao-seed-2-0-lite-260428").let { if (it.isNotBlank()) it else "doubao-seed-2-0-lite-260428" }
        else com.raltero.app.admin.AdminConfigManager.getString("ai_audio", "qwenModel", "Qwen3-Omni-Flash").let { if (it.isNotBlank()) it else "Qwen3-Omni-Flash" }
    }

    /**
     * Reads the counter stored under "count_" plus the key in private preferences. It returns 0
     * when the counter is missing or any exception occurs.
     */
    @JvmStatic
    fun getUsageCount(context: android.content.Context, key: String): Int = try {
        context.getSharedPreferences("feature_usage_tracker", android.content.Context.MODE_PRIVATE)
            .getInt("count_$key", 0)
    } catch (_: Exception) { 0 }

    fun isRnNoiseAvailable(): Boolean = AudioEnhancer.RnNoiseNative.loaded

    /**
     * Lowercases manufacturer and brand and joins them, so each substring test checks both fields
     * at once. The when takes the first matching branch in its listed order. A null model becomes
     * "Unknown".
     */
    fun getDeviceInfo(): DeviceInfo {
        val mfr = Build.MANUFACTURER.lowercase()
        val brand = Build.BRAND.lowercase()
        val model = Build.MODEL ?: "Unknown"
        val combined = "$mfr $brand"
        val assistant = when {
            combined.contains("") || combined.contains("") -> ""
            combined.contains("honor") -> ""
            combined.contains("") || combined.contains("") || combined.contains("redmi") -> ""
            combined.contains("oppo") || combined.contains("realme") || combined.contains("oneplus") -> "OPPO Breeno"
            combined.contains("vivo") -> "vivo Jovi"
            combined.contains("samsung") -> "Samsung Bixby"
            combined.contains("") -> ""
            combined.contains("") || combined.contains("nubia") -> ""
            combined.contains("asus") -> ""
            combined.contains("google") -> ""
            else -> ""
        }
        return DeviceInfo(mfr, brand, model, assistant)
    }

    /**
     * Writes a 44-byte header followed by mono 16-bit little-endian samples, building the whole
     * file in memory before a single write. Missing parent directories are created first.
     */
    fun writeWavFile(pcm: ShortArray, sampleRate: Int, outFile: java.io.File) {
        outFile.parentFile?.mkdirs()
        val dataSize = pcm.size * 2
        val buf = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length minus the 8-byte RIFF tag and size field, which is 36 +
        // dataSize.
        buf.put("RIFF".toByteArray()); buf.putInt(36 + dataSize); buf.put("WAVE".toByteArray())
        buf.put("".toByteArray()); buf.putInt(16); buf.putShort(1); buf.putShort(1)
        // For mono 16-bit audio the byte rate is sampleRate×2 and each block is 2 bytes.
        buf.putInt(sampleRate); buf.putInt(sampleRate * 2); buf.putShort(2); buf.putShort(16)
        buf.put("data".toByteArray()); buf.putInt(dataSize)
        for (s in pcm) buf.putShort(s)
        outFile.writeBytes(buf.array())
    }
}
