/*
 * Renders the medium-weight title text for the word-memorizing screen.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Color and size are left unset, so they follow the surrounding text style.
 */
internal val WordGradeScreenLambda1: @Composable () -> Unit = {
    androidx.compose.material3.Text(
        text = "记单词",
        fontWeight = FontWeight(500)
    )
}
