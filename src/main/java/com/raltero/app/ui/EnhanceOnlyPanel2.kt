/*
 * Wraps ScreenComposables.EnhanceOnlyPanel as a no-argument composable function object, passing
 * the captured viewModel and context on each invocation.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AudioImportViewModel

private class EnhanceOnlyPanel2(
    private val viewModel: AudioImportViewModel,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ScreenComposables.EnhanceOnlyPanel(viewModel, context)
}
