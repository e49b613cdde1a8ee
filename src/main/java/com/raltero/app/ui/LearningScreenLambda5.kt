/*
 * Draws the Material3 top app bar for the practice screen. The title slot is filled by
 * LearningScreenLambda5_1, which reads practiceUiState. The navigation slot is filled by
 * LearningScreenLambda5_2, which calls onBack when clicked.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PracticeUiState

/**
 * Lambda for the TopAppBar composable.
 */
internal class LearningScreenLambda5(
    private val practiceUiState: State<PracticeUiState>,
    private val onBack: () -> Unit
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Initialize sub-lambdas for title and navigation icon
        val titleContent = LearningScreenLambda5_1(practiceUiState)
        // Both wrappers are newly built on every invocation, which is cheap because each only
        // holds a reference.
        val navigationIconContent = LearningScreenLambda5_2(onBack)

        // The container uses primary while the title and icon use onPrimary, so both stay readable
        // against the bar; the timer in the title also derives its color from onPrimary.
        TopAppBar(
            title = { titleContent() },
            navigationIcon = { navigationIconContent() },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    }
}
