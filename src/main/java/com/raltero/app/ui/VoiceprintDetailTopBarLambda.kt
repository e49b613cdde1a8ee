/*
 * Material 3 top app bar for the voiceprint detail screen. It composes the name title and the back
 * button from the info and onBack it holds, and needs an opt-in because TopAppBar is experimental.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.raltero.app.data.VoiceprintInfo

internal class VoiceprintDetailTopBarLambda(
    private val info: VoiceprintInfo?,
    private val onBack: () -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { VoiceprintDetailTitleLambda(info)() },
            navigationIcon = { VoiceprintDetailNavigationLambda(onBack)() },
        )
    }
}
