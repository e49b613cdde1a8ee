/*
 * Draws a two-line header: a bold title meaning "photo and voice help" above a smaller, muted
 * subtitle.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

// Title and subtitle of the photo help screen.
@Composable
internal fun PhotoHelpScreenLambda1() {
                // Top arrangement with Start alignment stacks both lines from the top-left corner.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text("拍照听音求助", fontWeight = FontWeight.Bold)
                    // The subtitle, meaning "don't know how? ask the AI with a photo and
                    // recording", follows the active theme through onSurfaceVariant and
                    // labelSmall.
                    Text("不会操作？拍照+录音问 AI 怎么做", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                }
                
}
