/*
 * Supplies the lesson screen's top app bar and wires its back icon button to the onBack callback
 * given at construction.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class WordLessonTopBar(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    /**
     * TopAppBar is experimental in Material3, so this opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { ComposableSingletonsWordLessonScreenKtLambda1_1() },
            navigationIcon = {
                IconButton(onClick = onBack) { ComposableSingletonsWordLessonScreenKtLambda2_1() }
            },
        )
    }
}
