/*
 * Body slot of the practice scaffold. It receives the scaffold's PaddingValues, fits a full-size
 * column inside them and places PracticeContent there, passing along the view model and both
 * navigation callbacks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltero.app.viewmodel.PracticeViewModel

/**
 * Body content of the practice scaffold.
 */
internal class LearningScreenLambda6(
    private val practiceViewModel: PracticeViewModel,
    private val onBack: () -> Unit,
    private val onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Scaffold padding is applied first so content clears the top bar; imePadding then adds
        // keyboard insets so input stays visible.
        Column(Modifier.fillMaxSize().padding(padding).imePadding()) {
            PracticeContent(
                practiceViewModel,
                onBack,
                onOpenHistoryReports
            )
        }
    }
}
