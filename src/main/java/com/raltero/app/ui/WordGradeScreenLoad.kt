package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.raltero.app.viewmodel.WordViewModel

@Composable
private fun wordGradeScreenLoad(viewModel: WordViewModel) {
    // Load data when the screen enters composition
    LaunchedEffect(Unit) {
        // The Unit key runs load once each time the screen enters composition, not on every
        // recomposition.
        viewModel.load()
    }
}
