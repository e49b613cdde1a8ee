/*
 * Draws a share icon sized to 20 dp. Its tint is a fixed opaque ARGB color rather than the ambient
 * content color, and 分享 (share) is its accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val PromotionCenterComposable4: @Composable () -> Unit = { Icon(Icons.Default.Share, "分享", modifier = Modifier.size(20.dp), tint = Color(0xFFFF6B35)) }
