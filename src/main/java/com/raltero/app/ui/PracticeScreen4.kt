/*
 * Runs as the DisposableEffect keyed on isPracticing. When a session is active and the context is
 * an Activity, it adds the window's keep-screen-on flag. It then returns KeepScreenOnEffect, which
 * Compose disposes when the key changes or the screen leaves composition.
 */
package com.raltero.app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PracticeUiState

internal class PracticeScreen4(
    private val context: Context,
    private val uiState: State<PracticeUiState>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val activity = context as? Activity
        if (uiState.value.isPracticing && activity != null) {
            activity.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        return KeepScreenOnEffect(activity, 0)
    }
}
