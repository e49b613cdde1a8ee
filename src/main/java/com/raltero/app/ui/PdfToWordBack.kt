/*
 * Back callback for the PDF-to-Word route; pops the top destination.
 */
package com.raltero.app.ui

import androidx.navigation.NavController

internal class PdfToWordBack(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
