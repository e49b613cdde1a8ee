/*
 * Initializes the speaker registry with the application context ahead of use. Any Throwable,
 * errors included, is logged instead of propagating.
 */
package com.raltero.app.viewmodel

/** Pre-initialize speaker recognition engine */
internal fun preInitSpeakerEngine(viewModel: SessionViewModel) {
    try {
        viewModel.speakerRegistry.initialize(viewModel.getApplication())
        android.util.Log.i("SessionViewModel", "initSession: speaker engine pre-initialized (isInitialized=${viewModel.speakerRegistry.isInitialized})")
    } catch (t: Throwable) {
        android.util.Log.e("SessionViewModel", "initSession: speaker engine pre-init failed: ${t.message}", t)
    }
}
