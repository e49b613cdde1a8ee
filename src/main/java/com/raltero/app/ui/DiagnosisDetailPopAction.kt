/*
 * Back callback that pops one back-stack entry; PhotoDiagnosisRouteCompiled passes it to
 * PhotoDiagnosisScreen as onBack.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

internal class DiagnosisDetailPopAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
