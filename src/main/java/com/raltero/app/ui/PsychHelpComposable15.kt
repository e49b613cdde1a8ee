/*
 * Renders the bold 16 sp heading 新建关注人档案 (new profile for a person of concern), suited to a dialog
 * title slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val PsychHelpComposable15: @Composable () -> Unit =  {
                    Text("新建关注人档案", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
