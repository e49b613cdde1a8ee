/*
 * Starts one child coroutine per audio segment, each running TranscribeSegmentLambda with the
 * shared semaphore, progress callback, backend and slots.
 */
package com.raltero.app.engine

import com.raltero.app.engine.XingchenFileTransEngine.SegmentProcessResult
import com.raltero.app.engine.backend.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

internal fun CoroutineScope.launchSegmentTranscriptions(
    engine: XingchenFileTransEngine,
    segments: List<AudioSegment>,
    semaphore: Semaphore,
    segProgress: (Int, Int, Float, String) -> Unit,
    totalSegs: Int,
    backend: ApiClient,
    slots: Array<SegmentProcessResult?>,
    hotwords: List<String>
) {
    segments.forEachIndexed { i, seg ->
        launch {
            // launch does not wait, so this function returns before any segment finishes;
            // completion depends on the enclosing scope.
            TranscribeSegmentLambda(semaphore, i, segProgress, totalSegs, backend, seg, slots, engine, hotwords).invoke()
        }
    }
}
