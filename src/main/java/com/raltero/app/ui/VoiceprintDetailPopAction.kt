/*
 * Back callback for DiagnosisDetailScreen on the voiceprint detail route; it pops one entry.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class VoiceprintDetailPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
