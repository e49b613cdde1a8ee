/*
 * Opens voiceprint-detail/{id}; PhotoDiagnosisRouteCompiled hands it to PhotoDiagnosisScreen as
 * the onClickItem callback.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class VoiceprintDetailOpener(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(id: String) {
        navController.navigate("voiceprint-detail/$id")
    }
}
