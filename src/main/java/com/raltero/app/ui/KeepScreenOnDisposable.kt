/*
 * Returns a DisposableEffect body that adds the keep-screen-on flag while recording, if the
 * context is an Activity, and clears the flag on dispose.
 */
package com.raltero.app.ui

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.SessionUiState

// Keeps the screen on while the session asks for it.
internal fun KeepScreenOnDisposable(
    screenContext: Context,
    uiState: State<SessionUiState>
): DisposableEffectScope.() -> DisposableEffectResult = {
    val activity = screenContext as? Activity
    if (uiState.value.isRecording && activity != null) {
        // Recording state is read once per effect run.
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    onDispose {
        // This runs even if the flag was never added, and does nothing for a non-Activity context.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
