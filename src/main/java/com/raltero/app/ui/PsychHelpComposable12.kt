/*
 * Draws the default send icon with 发送 (send) as its accessibility description. Its tint is fixed
 * to white instead of the ambient content color.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val PsychHelpComposable12: @Composable () -> Unit =  {
                            Icon(Icons.Default.Send, "发送", tint = Color.White)
                        }
