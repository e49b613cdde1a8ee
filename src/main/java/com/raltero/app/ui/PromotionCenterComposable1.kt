/*
 * Renders the bold title 活动中心 (event center) as a plain composable lambda, suited to a title slot.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val PromotionCenterComposable1: @Composable () -> Unit =  {
                Text("活动中心", fontWeight = FontWeight.Bold)
            }
