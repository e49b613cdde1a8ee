/*
 * Navigation icon button that calls onBack, with its icon supplied by PromotionCenterComposable2.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun PromotionBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = PromotionCenterComposable2)
}
