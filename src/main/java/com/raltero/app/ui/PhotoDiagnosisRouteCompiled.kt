package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function4

internal class PhotoDiagnosisRouteCompiled(private val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(contentScope: AnimatedContentScope, it: NavBackStackEntry, composer: Composer, changed: Int) {
        // Tapped items open voiceprint detail, which shows DiagnosisDetailScreen. Back gets its
        // own callback instance.
        PhotoDiagnosisScreen(onBack = DiagnosisDetailPopAction(navController), onClickItem = VoiceprintDetailOpener(navController))
    }
}
