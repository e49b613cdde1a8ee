package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Every callback is forwarded unchanged to growthCenterScreen, so the caller decides where each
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
    growthCenterScreen(
                onBack = onBack,
                onKnowledgeBase = onNavigateToKnowledge,
                onPersonalKnowledge = onNavigateToPersonalKnowledge,
                onScripts = onNavigateToFavoriteScripts,
                onAiMemory = onNavigateToAiMemory,
                onVoiceprintAttendance = onNavigateToVoiceprintAttendance,
                onScriptCards = onNavigateToScriptCards
            )
}
