/*
 * Builds a disposable effect that adds a lifecycle observer right away and returns it to a
 * disposable together with the owner. On each resume, if a session exists but is not recording and
 * microphone permission is granted, the observer asks the view model to resume recording.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SessionViewModel,
    val screenContext: Context
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val state = viewModel.uiState.value
                // A blank session id means there is nothing to resume. An already-recording state
                // skips the call so recording is not started twice.
                if (!state.isRecording && state.sessionId.isNotBlank()) {
                    // Permission is checked again on every resume because the user can revoke it
                    // while the screen is in the background.
                    val micOk = ContextCompat.checkSelfPermission(
                        screenContext,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                    if (micOk) {
                        viewModel.resumeRecordingIfActive()
                    }
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer, 0)
    }
}
