// Stand-in for CameraX (androidx.camera:camera-core): see README, "Stand-ins". A capture writes the
// image that the run names (system property camera.standin.image), else a blank frame.
package androidx.camera.core

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Takes still pictures from the camera it is bound to. */
class ImageCapture private constructor(private val captureMode: Int) : UseCase() {

    class Builder {
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY

        fun setCaptureMode(captureMode: Int): Builder = apply { this.captureMode = captureMode }

        fun build(): ImageCapture = ImageCapture(captureMode)
    }

    /** Where a capture is written. */
    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    /** What a saved capture produced. */
    class OutputFileResults internal constructor()

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    /** Captures on the device's own thread; the callback runs on [executor]. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, imageSavedCallback: OnImageSavedCallback) {
        if (camera == null) {
            executor.execute { imageSavedCallback.onError(ImageCaptureException("Not bound to a valid Camera [$this]", null)) }
            return
        }
        captureThread.execute {
            try {
                outputFileOptions.file.writeBytes(StandInImageSource.jpeg())
                executor.execute { imageSavedCallback.onImageSaved(OutputFileResults()) }
            } catch (e: Exception) {
                executor.execute { imageSavedCallback.onError(ImageCaptureException("Failed to write or close the file", e)) }
            }
        }
    }

    companion object {
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1

        private val captureThread: Executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "StandInCameraCapture").apply { isDaemon = true }
        }
    }
}
