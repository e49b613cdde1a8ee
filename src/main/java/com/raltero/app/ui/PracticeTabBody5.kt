/*
 * Keeps the screen awake while practicing: run as a DisposableEffect body, it adds
 * FLAG_KEEP_SCREEN_ON to the Activity window only when uiState reports isPracticing.
 */
package com.raltero.app.ui

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectScope

internal class PracticeTabBody5(
    private val context: android.content.Context,
    private val uiState: androidx.compose.runtime.State<com.raltero.app.viewmodel.PracticeUiState>,
) : (DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = run {
        // A context that is not an Activity yields a null window, so no flag is added.
        val window = (context as? Activity)?.window
        if (uiState.value.isPracticing && window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // The dispose callback is registered unconditionally, so it also runs when the flag was
        // never added, where clearing it changes nothing.
        scope.onDispose {
            (context as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
