/*
 * Draws the default back-arrow icon. Its content description 返回 (back) is the text accessibility
 * services announce for it.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val PromotionCenterComposable2: @Composable () -> Unit =  {
                Icon(Icons.Default.ArrowBack, "返回")
            }
