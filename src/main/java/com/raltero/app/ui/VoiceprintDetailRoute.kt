package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

internal class VoiceprintDetailRoute(private val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        // A missing bundle or key gives an empty id instead of failing, so DiagnosisDetailScreen
        // still opens with "".
        val id = it.arguments?.getString("voiceprintId") ?: ""
        DiagnosisDetailScreen(voiceprintId = id, onBack = VoiceprintDetailPopAction(navController))
    }
}
