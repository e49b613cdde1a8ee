/*
 * A composable wrapper that builds a PracticeStatusBarContent from the held uiState and invokes it
 * immediately.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PracticeUiState

/**
 * PracticeStatusBar（PracticeStatusBarContent）的重组 lambda。
 */
class PracticeStatusBarBody(
    private val uiState: PracticeUiState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PracticeStatusBarContent(uiState)()
    }
}
