/*
 * Callback from the document scan screen that pushes the "pdf-to-word" route.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PdfToWordNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("pdf-to-word")
    }
}
