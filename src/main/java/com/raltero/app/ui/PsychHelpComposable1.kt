/*
 * Stacks two text lines vertically. The first is a bold 17 sp heading, 心理辅助 (psychological
 * assistance); the second is a subtitle naming a counseling supervision analysis assistant.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val PsychHelpComposable1: @Composable () -> Unit =  {
                Column {
                    Text("心理辅助", fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    // The smaller size and gray color make this subtitle read below the heading.
                    Text("心理咨询督导分析助手", fontSize = 11.sp, color = Color.Gray)
                }
            }
