/*
 * Implements many callback interfaces in one class. The branching methods pick a case from a, and
 * every method casts b to the type that case needs, so an instance works only with the calls
 * matching what b holds. transform, b, c, create, score, f, g and get ignore a entirely. apply
 * builds futures that wait on camera session state, e stores or uses a given completer and returns
 * a label, a(reader) takes the latest image from a reader, and invoke forwards stored player
 * values to a listener.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.view.Display
import androidx.camera.core.CameraControl
import androidx.camera.core.ImageCaptureException
import androidx.media3.common.Metadata
import capture.ImageCaptureTask
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil
import config.RequestOptions
import cues.CueBatch
import fileutil.FileLists
import function.ValueTransform
import futures.FutureTransform
import futures.FutureUtils
import media.ListenerEvent
import media.MediaLog
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import pathcount.CounterSet
import pathcount.LongCounter
import pathcount.PathVisits
import pathcount.SizeVisitor
import processing.OutputSpec
import processing.OutputSurface
import processing.SettableSurfaceEntry
import processing.SurfaceOutputEntry
import provider.ProviderState
import queue.QueueItem
import repeating.RepeatingStartWaiter
import supplier.IoValueSupplier
import video.FrameReleaseTimer
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.Collections

/** Callback shared by several call sites; `a` selects the behaviour and `b` holds its target. */
class h_2(@JvmField val b: Any?, @JvmField val a: Int) :
    androidx.concurrent.futures.i_2, ValueTransform, androidx.camera.core.b0_2,
    androidx.camera.core.p1_2, ListenerEvent, CodecScorer, EventListener.Factory, IoValueSupplier,
    FutureTransform, androidx.camera.core.impl.j0_2 {

    override fun apply(input: Any?): com.google.common.util.concurrent.j0_2 {
        return when (a) {
            0 -> {
                val session = b as t0_2
                val future: com.google.common.util.concurrent.j0_2
                // Only a Boolean true registers a waiter; false or null gives an already completed
                // null future.
                if (true == input) {
                    val timeout = session.f
                    val checker = ai.onnxruntime.providers.a(1)
                    val states = y0_2.h
                    // The waiter is registered through session.c.b and its b field is the returned
                    // future; case 2 of e stores a completer into a w0_2's field a.
                    val waiter = w0_2(timeout, checker)
                    session.c.b(waiter)
                    future = waiter.b
                } else {
                    future = FutureUtils.immediateFuture(null)
                }
                future
            }
            1 -> {
                val session = b as x0_2
                val sessionFlag = x0_2.f
                val checker = ai.onnxruntime.providers.a(3)
                // Unlike case 0, this waits unconditionally and takes its timeout from the static
                // x0_2.e rather than from the session.
                val timeout = x0_2.e
                val states = y0_2.h
                val waiter = w0_2(timeout, checker)
                session.a.b(waiter)
                waiter.b
            }
            else -> {
                val camera = b as androidx.camera.core.u_2
                val state = ProviderState.instance
                camera.j
            }
        }
    }

    override fun transform(input: Any?): Any? {
        val context = b as Context
        val camera = input as androidx.camera.core.u_2
        val state = ProviderState.instance
        // The camera is stored on the shared state before the context is passed to k, and that
        // shared object is returned.
        state.camera = camera
        android.support.v4.os.b_2.k(context)
        return state
    }

    override fun a(reader: androidx.camera.core.impl.k0_2) {
        when (a) {
            0 -> {
                val zslControl = b as e3_2
                // A null image is skipped and an IllegalStateException is only logged, so this
                // case never throws it.
                try {
                    val image = reader.f()
                    if (image != null) {
                        zslControl.b.d(image)
                    }
                } catch (e: IllegalStateException) {
                    com.google.android.gms.internal.mlkit_common.o_2.k(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
            }
            1 -> {
                val target = b as androidx.camera.core.y0_2
                // The counter c is raised under the lock on target.a; k(reader) runs after the
                // lock is released.
                synchronized(target.a) {
                    target.c++
                }
                target.k(reader)
            }
            else -> {
                val task = b as ImageCaptureTask
                try {
                    val image = reader.f()
                    if (image != null) {
                        task.onImageCaptured(image)
                    } else {
                        // Both a missing image and an IllegalStateException fail the task with
                        // code 2; only the latter carries a cause.
                        task.onCaptureError(ImageCaptureException(2, "Failed to acquire latest image", null))
                    }
                } catch (e: IllegalStateException) {
                    task.onCaptureError(ImageCaptureException(2, "Failed to acquire latest image", e))
                }
            }
        }
    }

    override fun b(request: androidx.camera.core.g1_2) {
        // Passes the request straight to b, which must itself be a b0_2.
        val callback = b as androidx.camera.core.b0_2
        val defaults = androidx.camera.core.g0_2.r_3
        callback.b(request)
    }

    override fun c(info: androidx.camera.core.k_2) {
        for (entry in (b as Map<*, *>).entries) {
            // Example: info.b 90 and rotationDegrees 270 give -180, normalized to 180; a mirrored
            // spec with 0 gives -90, normalized to 270, since Kotlin's % keeps the dividend's
            // sign.
            var rotation = info.b - (entry.key as OutputSpec).rotationDegrees
            if ((entry.key as OutputSpec).mirrored) {
                rotation = -rotation
            }
            val identity = androidx.camera.core.impl.utils.s_2.a_2
            // Normalizes the rotation into [0, 360).
            val normalized = (rotation % 360 + 360) % 360
            (entry.value as OutputSurface).updateRotation(normalized, -1)
        }
    }

    override fun create(call: Call): EventListener {
        return Util.a(b as EventListener, call)
    }

    override fun score(candidate: Any?): Int {
        val format = b as androidx.media3.common.r_2
        val codec = candidate as CodecInfo
        val pattern = CodecUtil.CODEC_PATTERN
        val formatMimeType = format.p
        val codecMimeType = codec.mimeType
        // Returns 1 only when the codec's MIME type equals the format's p or its alternative type
        // and isFormatSupported(format, false) holds; otherwise 0.
        return if ((if (!codecMimeType.equals(formatMimeType) &&
                    !codecMimeType.equals(CodecUtil.alternativeMimeType(format))
                ) 0 else 1) == 0 || !codec.isFormatSupported(format, false)
        ) 0 else 1
    }

    override fun e(completer: androidx.concurrent.futures.h_2): String {
        // Each case passes the completer on or fails it, then returns a label; tags 4, 6, 7 and
        // any unlisted value reach the final branch and need b to be a SurfaceOutputEntry.
        return when (a) {
            0 -> {
                val sessionOwner = b as r_2
                val task = androidx.appcompat.app.g0_2(sessionOwner, completer, 2)
                // The task holding the completer runs on the executor sessionOwner.b.
                sessionOwner.b.execute(task)
                "updateSessionConfigAsync"
            }
            1 -> {
                val control = b as n0_2
                val controller = control.a.g
                // An inactive controller fails the completer at once; otherwise the completer goes
                // to the c2_2 callback attached to the submitted request.
                if (!controller.b) {
                    completer.b(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val builder = androidx.camera.core.impl.v_2()
                    builder.c = controller.c
                    builder.f = true
                    val options = androidx.camera.core.impl.p0_2.k()
                    val key: CaptureRequest.Key<Int> = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
                    // Value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START in the camera2 API.
                    val trigger: Int = 1
                    options.n(RequestOptions.optionFor(key), trigger)
                    builder.c(RequestOptions(androidx.camera.core.impl.r0_2.j(options), 3))
                    builder.b(c2_2(completer, 1))
                    controller.a.s(Collections.singletonList(builder.d()))
                }
                // Set on both paths, including when the controller is inactive.
                control.b.b = true
                "AePreCapture"
            }
            // This case, cases 5 and 9 and the final branch only store the completer on b's object
            // and do not complete it here.
            2 -> {
                (b as w0_2).a = completer
                "waitFor3AResult"
            }
            3 -> {
                (b as x0_2).a.i.a(completer, true)
                "TorchOn"
            }
            5 -> {
                val waiter = b as RepeatingStartWaiter
                waiter.completer = completer
                "WaitForRepeatingRequestStart[" + waiter + "]"
            }
            8 -> {
                val future = b as com.google.common.util.concurrent.j0_2
                FutureUtils.propagate(false, future, completer, kotlin.jvm.internal.l_2.J())
                "nonCancellationPropagating[" + future + "]"
            }
            9 -> {
                val surface = b as SettableSurfaceEntry
                surface.completer = completer
                "SettableFuture hashCode: " + surface.hashCode()
            }
            else -> {
                (b as SurfaceOutputEntry).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    fun f(item: Any?) {
        (b as com.google.common.collect.r2_2).u0(item as QueueItem)
    }

    fun g(display: Display?) {
        val timer = b as FrameReleaseTimer
        if (display != null) {
            // Example: at 60 Hz the period is 1e9 / 60 truncated to 16,666,666 ns and the offset
            // is 80 percent of it, 13,333,332 ns; multiplying before dividing keeps integer
            // precision.
            val refreshPeriodNs = (1E09 / display.refreshRate).toLong()
            val offsetNs = refreshPeriodNs * 80L / 100L
            timer.refreshPeriodNs = refreshPeriodNs
            timer.offsetNs = offsetNs
        } else {
            // Without a display the timer keeps its previous period and offset.
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        }
    }

    /** Walks the directory tree and returns the counted total. */
    @Throws(IOException::class)
    override fun get(): Any? {
        val directory = b as File
        val files = FileLists.files
        val path = directory.toPath()
        val options = PathVisits.options
        // Three counters are created but only sizeCounter is read; an IOException from the walk
        // propagates to the caller.
        val visitor = SizeVisitor(CounterSet(LongCounter(), LongCounter(), LongCounter()))
        Files.walkFileTree(path, visitor)
        return visitor.counters.sizeCounter.value
    }

    /**
     * Cases 15 and 16 both call the listener's c, with b itself or with update.a.F; tags outside
     * 15 to 20 do nothing.
     */
    override fun invoke(listener: Any?) {
        when (a) {
            15 -> {
                val state = b as androidx.media3.common.j0_2
                val playerListener = listener as androidx.media3.common.p0_2
                val listenerFlags = androidx.media3.exoplayer.c0_2.U
                playerListener.c(state)
            }
            16 -> {
                val update = b as androidx.media3.exoplayer.z_2
                (listener as androidx.media3.common.p0_2).c(update.a.F)
            }
            17 -> {
                val metadata = b as Metadata
                (listener as androidx.media3.common.p0_2).y(metadata)
            }
            18 -> {
                val cues = b as CueBatch
                (listener as androidx.media3.common.p0_2).p(cues)
            }
            19 -> {
                val playbackValue = b as androidx.media3.common.n_2
                (listener as androidx.media3.common.p0_2).i(playbackValue)
            }
            20 -> {
                val playbackInfo = b as androidx.media3.common.j1_2
                (listener as androidx.media3.common.p0_2).a(playbackInfo)
            }
            else -> {
            }
        }
    }
}
