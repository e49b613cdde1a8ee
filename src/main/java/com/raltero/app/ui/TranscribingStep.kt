/*
 * Holds a private composable function that receives an AudioImportViewModel.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AudioImportViewModel

@Composable
private fun TranscribingStep(viewModel: AudioImportViewModel) {}
