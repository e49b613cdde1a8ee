/*
 * Gives a 13 sp hint, 描述关注人的情况… (describe the person's situation), suited to a placeholder slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

val PsychHelpComposable11: @Composable () -> Unit =  {
                            Text("描述关注人的情况…", fontSize = 13.sp)
                        }
