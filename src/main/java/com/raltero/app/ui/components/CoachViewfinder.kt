/*
 * Binds a CameraX preview, analysis and capture through bindCoachViewfinder, and forwards meter
 * readings and the ImageCapture through callbacks. Binding reruns only when the camera choice or
 * aperture changes. Zoom and exposure are applied to whichever Camera is currently bound, and the
 * provider and analyzer executor go to CoachViewfinderEffect when the viewfinder leaves
 * composition.
 */
package com.raltero.app.ui.components

import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.raltero.app.camera.ScoredItem
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * 摄影教练的实时取景：预览、测光读数（[onReading]）与拍照用例（[onCaptureReady]），
 * 跟随镜头、缩放与曝光补偿档位；离开组合时解绑相机。
 */
@Composable
fun CoachViewfinder(
    modifier: Modifier = Modifier,
    preferredCameraId: String? = null,
    facingBack: Boolean = true,
    zoomRatio: Float = 1f,
    evIndex: Int = 0,
    apertureOverride: Float? = null,
    onReading: (ScoredItem) -> Unit = CoachViewfinderReadingIgnored,
    onCaptureReady: (ImageCapture) -> Unit = CoachViewfinderCaptureIgnored,
    onError: (String) -> Unit = CoachViewfinderTextIgnored,
) {
    // The context and lifecycle owner are captured here and passed to binding, which ties the
    // camera to this lifecycle.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // One PreviewView is kept across recompositions, and it is the same object that binding uses
    // and AndroidView displays.
    val previewView = remember { PreviewView(context) }
    // A single-thread executor, created once, so analysis frames are handled one at a time and in
    // order.
    val analyzerExecutor = remember { Executors.newSingleThreadExecutor() }
    // Both stay null until binding fills them in. The zoom and exposure effects below are keyed on
    // camera.value, so they rerun once a camera exists.
    val cameraProvider = remember { mutableStateOf<ProcessCameraProvider?>(null) }
    val camera = remember { mutableStateOf<Camera?>(null) }
    // These are plain AtomicReferences, not Compose state, so updating them never triggers
    // recomposition. They persist across rebinds.
    val lastEvRef = remember { AtomicReference<Float?>(null) }
    val yuvBufRef = remember { AtomicReference<ByteArray?>(null) }
    // Zoom and evIndex are left out of the keys, so changing them does not rebind the camera.
    LaunchedEffect(preferredCameraId, facingBack, apertureOverride) {
        bindCoachViewfinder(
            context, analyzerExecutor, preferredCameraId, facingBack, lifecycleOwner, onCaptureReady, cameraProvider,
            previewView, apertureOverride, lastEvRef, yuvBufRef, onReading, camera, onError,
        )
    }
    // Because camera.value is a key, a zoom set before binding finishes (say 2f) is applied as
    // soon as the camera is bound, and again after each rebind.
    LaunchedEffect(zoomRatio, camera.value) { applyCoachZoom(zoomRatio, camera) }
    LaunchedEffect(evIndex, camera.value) { applyCoachExposure(evIndex, camera) }
    // The Unit key means setup happens once, and disposal happens only when the viewfinder leaves
    // composition.
    DisposableEffect(Unit, effect = CoachViewfinderEffect(analyzerExecutor, cameraProvider))
    // The factory hands back the remembered PreviewView instead of creating a new one.
    AndroidView(factory = CoachViewfinderPreview(previewView), modifier = modifier)
}
