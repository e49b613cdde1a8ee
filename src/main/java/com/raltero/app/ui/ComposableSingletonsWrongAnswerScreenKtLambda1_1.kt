/*
 * Renders the medium-weight title 错题本 ("wrong-answer book"), leaving size and colour to the theme.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda1_1() {
    Text("错题本", fontWeight = FontWeight.Medium)
}
