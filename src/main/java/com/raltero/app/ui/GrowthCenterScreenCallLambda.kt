package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Every callback is forwarded unchanged to GrowthCenterScreen, so the caller decides where each
 * navigation goes and what back does.
 */
@Composable
private fun GrowthCenterScreenCallLambda(
    onBack: () -> Unit,
    onNavigateToKnowledge: () -> Unit,
    onNavigateToPersonalKnowledge: () -> Unit,
    onNavigateToFavoriteScripts: () -> Unit,
    onNavigateToAiMemory: () -> Unit,
    onNavigateToVoiceprintAttendance: () -> Unit,
    onNavigateToScriptCards: () -> Unit
) {
    GrowthCenterScreen(
                onBack = onBack,
                onNavigateToKnowledge = onNavigateToKnowledge,
                onNavigateToPersonalKnowledge = onNavigateToPersonalKnowledge,
                onNavigateToFavoriteScripts = onNavigateToFavoriteScripts,
                onNavigateToAiMemory = onNavigateToAiMemory,
                onNavigateToVoiceprintAttendance = onNavigateToVoiceprintAttendance,
                onNavigateToScriptCards = onNavigateToScriptCards
            )
}
