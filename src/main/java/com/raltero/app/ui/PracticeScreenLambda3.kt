/*
 * Holds a file-private composable lambda that draws the bold status text "AI点评中" (AI review in
 * progress) at the current text style's size.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// #Composable type: () -> Unit
private val practiceScreenLambda3 =
    @Composable {
        Text(
            text = "AI点评中",
            fontWeight = FontWeight.Bold
        )
    }
