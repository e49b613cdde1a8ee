/*
 * Draws the screen's top app bar. The title and icons come from shared lambdas in
 * AudioImportLambdas. The back button's action is chosen from the current UI state, and the action
 * button calls onNavigateToHotwords. The container uses the theme's surface color.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel

// 顶部工具栏

internal class AudioImportScreen10(
    private val viewModel: AudioImportViewModel,
    private val onBack: () -> Unit,
    private val stateDelegate: State<AudioImportUiState>,
    private val onNavigateToHotwords: () -> Unit
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = AudioImportLambdas.titleContent,
            navigationIcon = {
                IconButton(onClick = {
                    if (stateDelegate.value.enhanceOnlyMode) {
                        viewModel.clearStatus()
                    } else {
                        onBack()
                    }
                }, content = AudioImportLambdas.backIconContent)
            },
            actions = {
                IconButton(onClick = onNavigateToHotwords, content = AudioImportLambdas.hotwordsIconContent)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
        )
    }
}
