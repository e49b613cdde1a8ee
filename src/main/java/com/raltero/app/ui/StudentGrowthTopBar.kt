package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.StudentGrowthViewModel

/**
 * The back button calls onBack directly. The action button calls the view model's onTopBarAction
 * only when clicked, not when the bar is built.
 */
internal class StudentGrowthTopBar(
    private val onBack: () -> Unit,
    private val viewModel: StudentGrowthViewModel,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { StudentGrowthLambda1() },
            navigationIcon = {
                IconButton(onClick = onBack, content = StudentGrowthScreenLambda2.content)
            },
            actions = {
                IconButton(onClick = { viewModel.onTopBarAction() }, content = StudentGrowthScreenLambda3)
            },
        )
    }
}
