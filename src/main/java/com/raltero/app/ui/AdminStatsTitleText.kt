/*
 * Renders the top bar title as bold Material 3 Text, wrapped so a composable slot can invoke it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class AdminStatsTitleText(private val title: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(title, fontWeight = FontWeight.Bold)
    }
}
