/*
 * Pushes the voiceprint-attendance route on the held controller when invoked, backing the growth
 * center's voiceprint attendance action.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

/** VoiceprintAttendance callback for [AppNavigationRoute123]. */
class AppNavigationRoute123VoiceprintAttendance(private val navController: NavController) : () -> Unit {
    override fun invoke() {
            navController.navigate("voiceprint-attendance")
        }
}
