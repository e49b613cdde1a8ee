// Stand-in for CameraX (androidx.camera:camera-lifecycle), which no registry here serves: binding use
// cases to a lifecycle works; a destroyed lifecycle unbinds them. See README, "Stand-ins".
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.StandInCameras
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Binds use cases to the stand-in cameras for as long as a lifecycle lives. */
class ProcessCameraProvider private constructor() {
    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    /** Must be called on the main thread, like the real one. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        val lifecycle = lifecycleOwner.lifecycle
        check(lifecycle.currentState != Lifecycle.State.DESTROYED) { "Trying to create use case mediator with destroyed lifecycle." }
        val camera = StandInCameras.camera(cameraSelector.select(StandInCameras.all))
        for (useCase in useCases) {
            val owner = bound[useCase]
            require(owner == null || owner === lifecycleOwner) { "Use case $useCase already bound to a different lifecycle." }
            if (owner != null) continue
            bound[useCase] = lifecycleOwner
            useCase.camera = camera
            if (useCase is ImageAnalysis) useCase.lifecycleStarted = { lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            useCase.onBound()
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    bound.entries.filter { it.value === source }.forEach { unbind(it.key) }
                }
            }
        })
        return camera
    }

    fun unbindAll() {
        bound.keys.toList().forEach(::unbind)
    }

    private fun unbind(useCase: UseCase) {
        bound.remove(useCase)
        useCase.onUnbound()
        useCase.camera = null
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
