/*
 * Renders the 13 sp label 关注人称呼 (how to address the person of concern), suited to an input field's
 * label slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val PsychHelpComposable16: @Composable () -> Unit =  {
                        Text("关注人称呼", fontSize = 13.sp)
                    }
