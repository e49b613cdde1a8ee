/*
 * Starts the back camera for a live preview and still capture. The camera is bound only when
 * camera permission is held. startCameraBinding either launches the permission request and stops,
 * or fetches the camera provider asynchronously and runs bindCamera on the main thread once it is
 * ready. bindCamera attaches a preview to the given PreviewView, builds a low-latency
 * ImageCapture, binds both to the lifecycle owner and publishes the capture through the shared
 * MutableState, where other code reads it.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

fun startCameraBinding(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasCameraPermission: State<Boolean>,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    imageCapture: MutableState<ImageCapture?>,
) {
    // Without permission nothing is bound here; the grant result goes to the launcher's callback,
    // and binding happens only on a later call made with the permission held.
    if (!hasCameraPermission.value) {
        permissionLauncher.launch(Manifest.permission.CAMERA)
        return
    }
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    cameraProviderFuture.addListener(
        { bindCamera(cameraProviderFuture, lifecycleOwner, previewView, imageCapture) },
        ContextCompat.getMainExecutor(context),
    )
}

fun bindCamera(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    imageCapture: MutableState<ImageCapture?>,
) {
    try {
        // get() does not wait here because the listener runs only after the future completes; a
        // failed future throws and is handled by the catch below.
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        // Unbinding everything first means a repeated call replaces the earlier preview and
        // capture instead of adding to them.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            capture,
        )
        // Set only after a successful bind, so the state never holds an unbound ImageCapture.
        imageCapture.value = capture
    } catch (e: Exception) {
        // Failures are logged and the state is cleared, so the caller sees no usable capture.
        imageCapture.value = null
        Log.e("VisualAssistantScreen", "Camera bind failed: ${e.message}", e)
    }
}
